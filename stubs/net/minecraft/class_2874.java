// Stand-in for Minecraft's dimension type (intermediary class_2874); its key tells the dimensions apart.
package net.minecraft;

/**
 * Holds nothing; Minecraft's dimension type carries its settings.
 */
public record class_2874() {
}
