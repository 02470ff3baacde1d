// Stand-in for Minecraft's built-in registries (intermediary class_7923).
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_4663<?>> field_41153 = new class_2378<>(class_5321.method_29180(class_2960.method_60654("worldgen/tree_decorator_type")));
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
}
