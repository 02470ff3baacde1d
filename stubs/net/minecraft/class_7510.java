// Stand-in for Minecraft's feature sorter (intermediary class_7510): per step, the features of all
// biomes, each once, in the order first met.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class class_7510 {
	/**
	 * Only merges in the order met; Minecraft orders features to keep every biome's order and
	 * throws on a cycle.
	 */
	public static <T> List<List<class_2960>> method_44210(List<T> biomes, Function<T, List<List<class_2960>>> features, boolean listBiomes) {
		List<Set<class_2960>> steps = new ArrayList<>();
		for (T biome : biomes) {
			List<List<class_2960>> biomeSteps = features.apply(biome);
			for (int step = 0; step < biomeSteps.size(); step++) {
				if (steps.size() <= step) {
					steps.add(new LinkedHashSet<>());
				}
				steps.get(step).addAll(biomeSteps.get(step));
			}
		}
		return steps.stream().map(List::copyOf).toList();
	}
}
