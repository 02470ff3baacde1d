// Stand-in for Minecraft's trunk vine decorator (intermediary class_4664).
package net.minecraft;

public abstract class class_4664 extends class_4662 {
}
