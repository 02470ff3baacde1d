// Stand-in for Minecraft's surface material rules (intermediary class_6686): each rule holds what it
// was built from.
package net.minecraft;

import java.util.List;

public class class_6686 {
	public interface class_6708 {
	}

	public interface Condition {
	}

	public record class_6710(List<class_6708> comp_209) implements class_6708 {
		@Override
		public String toString() {
			return "sequence" + comp_209;
		}
	}

	record Rule(String kind, List<?> args) implements class_6708, Condition {
		@Override
		public String toString() {
			return kind + args;
		}
	}

	/**
	 * No rules give an empty sequence here; Minecraft throws IllegalArgumentException for an empty
	 * sequence.
	 */
	public static class_6708 method_39050(class_6708... rules) {
		return new class_6710(List.of(rules));
	}

	public static class_6708 method_39049(Condition condition, class_6708 rule) {
		return new Rule("if", List.of(condition, rule));
	}

	@SafeVarargs
	public static Condition method_39055(class_5321<class_1959>... biomes) {
		return new Rule("biome", List.of(biomes));
	}

	public static Condition method_39473() {
		return new Rule("above_preliminary_surface", List.of());
	}

	public static Condition method_40023(int offset, boolean addSurfaceDepth, int secondaryDepthRange, class_5932 surfaceType) {
		return new Rule("stone_depth", List.of(offset, addSurfaceDepth, secondaryDepthRange, surfaceType));
	}

	public static Condition method_39046(int offset, int surfaceDepthMultiplier) {
		return new Rule("water", List.of(offset, surfaceDepthMultiplier));
	}

	public static class_6708 method_39047(class_2680 state) {
		return new Rule("block", List.of(state));
	}
}
