// Stand-in for Minecraft's random source (intermediary class_5819), seeded.
package net.minecraft;

import java.util.SplittableRandom;

public class class_5819 {
	private final SplittableRandom random;

	public class_5819(long seed) {
		random = new SplittableRandom(seed);
	}

	public int method_43048(int bound) {
		return random.nextInt(bound);
	}

	public float method_43057() {
		return random.nextFloat();
	}
}
