// Stand-in for Minecraft's blocks (intermediary class_2246): the ones the mod names, each named
// after its field.
package net.minecraft;

/**
 * Each block is a bare name, never registered, whereas the game registers each of its blocks.
 */
public class class_2246 {
	public static final class_2248 field_28681 = new class_2248("field_28681");
	public static final class_2248 field_10445 = new class_2248("field_10445");
	public static final class_2248 field_10255 = new class_2248("field_10255");
	public static final class_2248 field_10520 = new class_2248("field_10520");
	public static final class_2248 field_9989 = new class_2248("field_9989");
	public static final class_2248 field_10540 = new class_2248("field_10540");
	public static final class_2248 field_28888 = new class_2248("field_28888");
	public static final class_2248 field_10219 = new class_2248("field_10219");
	public static final class_2248 field_10566 = new class_2248("field_10566");
	public static final class_2248 field_37576 = new class_2248("field_37576");
	public static final class_2248 field_10340 = new class_2248("field_10340");
	public static final class_2248 field_29031 = new class_2248("field_29031");
	public static final class_2248 field_10597 = new class_2248("field_10597");
	public static final class_2248 field_10302 = new class_2248("field_10302");
}
