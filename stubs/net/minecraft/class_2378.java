// Stand-in for Minecraft's registry (intermediary class_2378): values by id, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
	public final class_5321<? extends class_2378<T>> key;
	public final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		// A repeated id replaces the old entry here, where the game's registry refuses duplicate
		// keys.
		registry.entries.put(id, new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value));
		return value;
	}

	public Stream<T> method_10220() {
		return entries.values().stream().map(class_6880::comp_349);
	}

	public class_6880.class_6883<T> method_46747(class_5321<T> key) {
		class_6880.class_6883<T> reference = entries.get(key.value());
		if (reference == null) {
			throw new IllegalStateException("Missing key in " + this.key + ": " + key);
		}
		return reference;
	}
}
