// Stand-in for Minecraft's vertical surface type (intermediary class_5932).
package net.minecraft;

public enum class_5932 {
	field_29314
}
