// Stand-in for Fabric Loader's class loader. Set as the JVM's system class loader, it defines each
// class that comes from a class-path folder (the mod, stubs/ and tests) itself, with the mixins of
// fabric.mod.json applied; classes in jars and this package go to its parent.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
	static MixinClassLoader instance;
	private IMixinTransformer transformer;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
		instance = this;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				URL url = getParent().getResource(name.replace('.', '/') + ".class");
				if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName() + ".")) {
					return super.loadClass(name, resolve);
				}
				try (InputStream in = url.openStream()) {
					if (transformer == null) {
						transformer = MixinClassLoaderService.start();
					}
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					loaded = defineClass(name, bytes, 0, bytes.length);
				} catch (IOException | ReflectiveOperationException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
