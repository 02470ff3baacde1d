// Stand-in for Minecraft's multi-noise biome source (intermediary class_4766): its parameter list.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public record class_4766(class_6544.class_6547<class_6880<class_1959>> method_49506) implements class_1966 {
	public static class_4766 method_49501(class_6544.class_6547<class_6880<class_1959>> parameters) {
		return new class_4766(parameters);
	}

	@Override
	public Set<class_6880<class_1959>> method_28443() {
		return method_49506.method_38128().stream().map(Pair::second).collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
