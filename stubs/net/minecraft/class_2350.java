// Stand-in for Minecraft's direction (intermediary class_2350): the four horizontal ones.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
	/**
	 * Four values, none vertical; the game's direction has six.
	 */
	field_11043(0, -1), field_11035(0, 1), field_11039(-1, 0), field_11034(1, 0);

	private final int offsetX;
	private final int offsetZ;

	class_2350(int offsetX, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
	}

	public class_2350 method_10153() {
		return values()[ordinal() ^ 1];
	}

	public int method_10148() {
		return offsetX;
	}

	public int method_10165() {
		return offsetZ;
	}

	public enum class_2353 implements Iterable<class_2350> {
		field_11062;

		@Override
		public Iterator<class_2350> iterator() {
			return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
		}
	}
}
