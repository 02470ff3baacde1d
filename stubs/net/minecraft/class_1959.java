// Stand-in for Minecraft's biome (intermediary class_1959): only its generation settings.
package net.minecraft;

public record class_1959(class_5485 generationSettings) {
}
