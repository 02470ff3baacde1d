// Stand-in for Minecraft's block (intermediary class_2248): a name.
package net.minecraft;

import java.util.Map;

/**
 * Equal by name, unlike Minecraft's blocks, which compare by identity.
 */
public record class_2248(String name) {
	public class_2680 method_9564() {
		return new class_2680(this, Map.of());
	}

	@Override
	public String toString() {
		return name;
	}
}
