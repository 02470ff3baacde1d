// Stand-in for Minecraft's registry manager (intermediary class_5455): the server's registries by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_5455 {
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	public class_5455(class_2378<?>... registries) {
		for (class_2378<?> registry : registries) {
			this.registries.put(registry.key, registry);
		}
	}

	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		// A missing registry throws NullPointerException here, where Minecraft throws
		// IllegalStateException.
		return (class_2378<E>) Objects.requireNonNull(registries.get(key), key::toString);
	}
}
