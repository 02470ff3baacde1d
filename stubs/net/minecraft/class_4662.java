// Stand-in for Minecraft's tree decorator (intermediary class_4662) and its generator (class_7402),
// which works on a map of placed blocks where a missing position is air.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_4662 {
	protected abstract class_4663<?> method_28893();

	public abstract void method_23469(class_7402 context);

	public static class class_7402 {
		private final Map<class_2338, class_2680> world;
		private final class_5819 random;
		private final ObjectArrayList<class_2338> logs;
		private final ObjectArrayList<class_2338> leaves;
		public final Map<class_2338, class_2680> placed = new LinkedHashMap<>();

		public class_7402(Map<class_2338, class_2680> world, class_5819 random, ObjectArrayList<class_2338> logs, ObjectArrayList<class_2338> leaves) {
			this.world = world;
			this.random = random;
			this.logs = logs;
			this.leaves = leaves;
		}

		public ObjectArrayList<class_2338> method_43321() {
			return logs;
		}

		public ObjectArrayList<class_2338> method_43322() {
			return leaves;
		}

		public class_5819 method_43320() {
			return random;
		}

		/**
		 * Only a position missing from the map counts as air here, so a position mapped to an air
		 * state is not air; Minecraft tests the block state itself.
		 */
		public boolean method_43317(class_2338 pos) {
			return !world.containsKey(pos);
		}

		public void method_43318(class_2338 pos, class_2680 state) {
			world.put(pos, state);
			placed.put(pos, state);
		}
	}
}
