// Stand-in for Minecraft's leaves vine decorator (intermediary class_4661): holds its probability.
package net.minecraft;

public abstract class class_4661 extends class_4662 {
	protected final float probability;

	public class_4661(float probability) {
		this.probability = probability;
	}
}
