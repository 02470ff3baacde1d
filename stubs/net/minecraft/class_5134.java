// Stand-in for Minecraft's entity attributes (intermediary class_5134): the ones the mod names, as ids
// after their fields.
package net.minecraft;

public class class_5134 {
	public static final class_2960 field_23721 = class_2960.method_60654("field_23721");
	public static final class_2960 field_23723 = class_2960.method_60654("field_23723");
	public static final class_2960 field_23725 = class_2960.method_60654("field_23725");
}
