// Stand-in for Minecraft's noise generator settings (intermediary class_5284): only its surface rule.
package net.minecraft;

public record class_5284(class_6686.class_6708 comp_478) {
}
