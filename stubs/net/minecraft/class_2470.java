// Stand-in for Minecraft's block rotation (intermediary class_2470).
package net.minecraft;

public enum class_2470 {
	/**
	 * Three values here; Minecraft's rotation has four.
	 */
	field_11463, field_11464, field_11465
}
