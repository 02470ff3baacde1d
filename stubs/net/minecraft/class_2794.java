// Stand-in for Minecraft's chunk generator (intermediary class_2794), with its members as the mod's
// access widener leaves them.
package net.minecraft;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class class_2794 {
	public class_1966 field_12761;
	public Supplier<List<List<class_2960>>> field_39412;
	public final Function<class_6880<class_1959>, class_5485> field_39413 = biome -> biome.comp_349().generationSettings();

	protected class_2794(class_1966 biomeSource) {
		field_12761 = biomeSource;
		// Built anew on every get, while Minecraft memoizes this supplier and computes it once.
		field_39412 = () -> class_7510.method_44210(List.copyOf(biomeSource.method_28443()), biome -> field_39413.apply(biome).method_30983(), true);
	}

	public class_1966 method_12098() {
		return field_12761;
	}
}
