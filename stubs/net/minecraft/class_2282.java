// Stand-in for Minecraft's cocoa block (intermediary class_2282): the names of its age and facing
// properties.
package net.minecraft;

public class class_2282 {
	/**
	 * Strings here; in Minecraft these are property objects.
	 */
	public static final String field_10779 = "age";
	public static final String field_11177 = "facing";
}
