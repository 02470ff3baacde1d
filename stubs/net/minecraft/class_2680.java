// Stand-in for Minecraft's block state (intermediary class_2680): a block with the property values
// and rotation it was given.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public record class_2680(class_2248 block, Map<String, Object> properties) {
	public class_2680 method_11657(String property, Object value) {
		Map<String, Object> properties = new TreeMap<>(this.properties);
		properties.put(property, value);
		return new class_2680(block, properties);
	}

	/**
	 * Only records the rotation; Minecraft rotates the state's own properties.
	 */
	public class_2680 method_26186(class_2470 rotation) {
		return method_11657("rotation", rotation);
	}

	@Override
	public String toString() {
		return properties.isEmpty() ? block.toString() : block.name() + properties;
	}
}
