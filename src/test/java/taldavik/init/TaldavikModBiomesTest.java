/*
 * Checks how the mod rewrites dimension stems on the started server. Each of eight biomes gets two
 * overworld parameter points, and two tree features join one overworld feature list. A repeated
 * load changes nothing. The overworld surface rule gains eight biome rules in front, while the
 * nether keeps its own rule.
 */
package taldavik.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import taldavik.StartedServer;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3754;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_6544;
import net.minecraft.class_6686;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class TaldavikModBiomesTest {
	/**
	 * The order matters: the last test expects the biome surface rules in exactly this order.
	 */
	private static final List<String> BIOMES = List.of("cyber_forest", "autumn_crimson_valley", "frozen_volcanic_peaks", "lavender_grove", "scorched_wasteland", "cherry_oasis", "abyssal_chasm", "frostbite_crags");

	private static class_5363 stem(String dimension) {
		return StartedServer.server().method_30611().method_30530(class_7924.field_41224).entries.get(class_2960.method_60654(dimension)).comp_349();
	}

	private static List<Pair<class_6544.class_4762, class_6880<class_1959>>> points(String dimension) {
		return ((class_4766) stem(dimension).comp_1013().method_12098()).method_49506().method_38128();
	}

	private static class_6686.class_6708 surfaceRule(String dimension) {
		return ((class_3754) stem(dimension).comp_1013()).field_24774.comp_349().comp_478();
	}

	@Test
	void splicesTheBiomesIntoTheOverworldOnce() {
		List<Pair<class_6544.class_4762, class_6880<class_1959>>> points = points("overworld");
		// Eight biomes with two points each give 16, and the remaining 2 are the stem's other
		// points.
		assertEquals(2 + 16, points.size());
		for (String biome : BIOMES) {
			class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", biome));
			// Each biome must appear in exactly two points, whose depth minimums are 0 then 1 in
			// list order.
			assertEquals(List.of(0f, 1f), points.stream().filter(point -> point.second().method_40225(key)).map(point -> point.first().depth().min()).toList());
		}
		// Only the tenth feature list is checked, and it need only contain both trees.
		assertTrue(stem("overworld").comp_1013().field_39412.get().get(9).containsAll(List.of(class_2960.method_60654("taldavik:cyber_forest_tree"), class_2960.method_60654("taldavik:autumn_crimson_valley_tree"))));
		assertEquals(1, points("the_nether").size());
		// Running the server-starting load again must not splice the biomes in a second time.
		TaldavikModBiomes.load(StartedServer.server());
		assertEquals(points, points("overworld"));
	}

	@Test
	void putsTheBiomeSurfaceRulesBeforeTheOverworldRulesOnly() {
		class_6686.class_6708 overworldRule = surfaceRule("overworld");
		// The installed rule must equal a fresh adaptSurfaceRule result for the stock rule and the
		// overworld stem's comp_1012 value.
		assertEquals(TaldavikModBiomes.adaptSurfaceRule(Main.OVERWORLD_SURFACE, stem("overworld").comp_1012()), overworldRule);
		List<class_6686.class_6708> entries = ((class_6686.class_6710) overworldRule).comp_209();
		// From index 8 on come the stock sequence's own entries, spliced in flat after the biome
		// rules rather than nested.
		assertEquals(Main.OVERWORLD_SURFACE.comp_209(), entries.subList(8, entries.size()));
		assertSame(Main.NETHER_SURFACE, surfaceRule("the_nether"));
	}

	@Test
	void appendsARuleThatIsNotASequenceAndLeavesOtherDimensionsAlone() {
		class_6686.class_6708 stone = class_6686.method_39047(class_2246.field_10340.method_9564());
		List<class_6686.class_6708> entries = ((class_6686.class_6710) TaldavikModBiomes.adaptSurfaceRule(stone, stem("overworld").comp_1012())).comp_209();
		// A rule that is not a sequence stays one entry after the biome rules: 8 + 1 = 9.
		assertEquals(9, entries.size());
		for (int i = 0; i < BIOMES.size(); i++) {
			assertTrue(entries.get(i).toString().startsWith("if[biome[taldavik:" + BIOMES.get(i) + "]"), entries.get(i)::toString);
		}
		assertSame(stone, entries.get(8));
		// With the nether's comp_1012 value, the very same rule object comes back.
		assertSame(stone, TaldavikModBiomes.adaptSurfaceRule(stone, stem("the_nether").comp_1012()));
	}
}
