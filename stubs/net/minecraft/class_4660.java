// Stand-in for Minecraft's cocoa decorator (intermediary class_4660): holds its probability.
package net.minecraft;

public abstract class class_4660 extends class_4662 {
	protected final float probability;

	public class_4660(float probability) {
		this.probability = probability;
	}
}
