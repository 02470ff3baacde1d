/*
 * Registers five tree decorator types and adds the mod's biomes and surface rules to a running
 * server's world generation. load() puts the decorator types into a registry under the taldavik
 * namespace. load(server) walks the level stems and, for the one dimension type it tests, appends
 * two parameter points per biome to a class_4766 biome source, then replaces the generator's
 * source and its cached supplier. It also hands that dimension type to the noise settings through
 * TaldavikModNoiseGeneratorSettings. The mixin that implements the interface then calls
 * adaptSurfaceRule, which puts one surface rule per biome ahead of the existing rules, but only
 * for that same dimension type.
 */
package taldavik.init;

import taldavik.world.features.treedecorators.AutumnCrimsonValleyLeaveDecorator;
import taldavik.world.features.treedecorators.AutumnCrimsonValleyTrunkDecorator;
import taldavik.world.features.treedecorators.CyberForestFruitDecorator;
import taldavik.world.features.treedecorators.CyberForestLeaveDecorator;
import taldavik.world.features.treedecorators.CyberForestTrunkDecorator;

import com.google.common.base.Suppliers;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3754;
import net.minecraft.class_4663;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5485;
import net.minecraft.class_5932;
import net.minecraft.class_6544;
import net.minecraft.class_6686;
import net.minecraft.class_6880;
import net.minecraft.class_7134;
import net.minecraft.class_7510;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class TaldavikModBiomes {
	/**
	 * Registers the five decorator types and needs no server, unlike the overload below; each id
	 * becomes taldavik:<name>, e.g. taldavik:cyber_forest_tree_fruit_decorator.
	 */
	public static void load() {
		register("cyber_forest_tree_fruit_decorator", CyberForestFruitDecorator.DECORATOR_TYPE);
		register("cyber_forest_tree_leave_decorator", CyberForestLeaveDecorator.DECORATOR_TYPE);
		register("cyber_forest_tree_trunk_decorator", CyberForestTrunkDecorator.DECORATOR_TYPE);
		register("autumn_crimson_valley_tree_leave_decorator", AutumnCrimsonValleyLeaveDecorator.DECORATOR_TYPE);
		register("autumn_crimson_valley_tree_trunk_decorator", AutumnCrimsonValleyTrunkDecorator.DECORATOR_TYPE);
	}

	/**
	 * Every id goes under the "taldavik" namespace, so the registry name passed in is only the
	 * path part.
	 */
	private static void register(String registryname, class_4663<?> treeDecoratorType) {
		class_2378.method_10230(class_7923.field_41153, class_2960.method_60655("taldavik", registryname), treeDecoratorType);
	}
	/**
	 * Edits the world generation of a running server in place, taking the level stem and biome
	 * registries from the server through method_30611, so it can only run once those registries
	 * exist. Level stems with any other dimension type are left untouched.
	 */
	public static void load(MinecraftServer server) {
		class_2378<class_5363> levelStemRegistry = server.method_30611().method_30530(class_7924.field_41224);
		class_2378<class_1959> biomeRegistry = server.method_30611().method_30530(class_7924.field_41236);
		// The stream is collected into a list first; each stem's generator is then changed in
		// place rather than replaced in the registry.
		for (class_5363 levelStem : levelStemRegistry.method_10220().toList()) {
			class_6880<class_2874> dimensionType = levelStem.comp_1012();
			// This is the same dimension-type test as in adaptSurfaceRule, so the biome points and
			// the surface rules are only added together, for that one dimension type.
			if (dimensionType.method_40225(class_7134.field_37666)) {
				class_2794 chunkGenerator = levelStem.comp_1013();
				// Only a class_4766 biome source gets the new points; for any other source this
				// block is skipped, but the settings step below can still run.
				if (chunkGenerator.method_12098() instanceof class_4766 noiseSource) {
					// Copies the source's current entries into a mutable list so the new points
					// are appended after them; the source itself stays as it is until it is
					// replaced below.
					List<Pair<class_6544.class_4762, class_6880<class_1959>>> parameters = new ArrayList<>(noiseSource.method_49506().method_38128());
					// Every biome is added as two points that match except for the fifth
					// parameter, which is built from a single value: 0 in the first point and 1 in
					// the second. All points use six ranges and a final offset of 0, and the biome
					// holder is looked up in the server's biome registry by the key
					// taldavik:cyber_forest.
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.1F, 0.4F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-0.3F, 0.3F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cyber_forest")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.1F, 0.4F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-0.3F, 0.3F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cyber_forest")))));
					// autumn_crimson_valley differs from cyber_forest only in the third range (0.2
					// to 0.7 instead of 0.1 to 0.4) and in the sixth range (-1.0 to 1.0 instead of
					// -0.3 to 0.3).
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.2F, 0.7F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-1.0F, 1.0F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "autumn_crimson_valley")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.2F, 0.7F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-1.0F, 1.0F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "autumn_crimson_valley")))));
					// frozen_volcanic_peaks shares autumn_crimson_valley's sixth range of -1.0 to
					// 1.0, with its third range moved up to 0.7 through 1.0001.
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.7F, 1.0001F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-1.0F, 1.0F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frozen_volcanic_peaks")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.7F, 1.0001F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-1.0F, 1.0F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frozen_volcanic_peaks")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.2007F,  1.0001F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-0.1996F, 0.4F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "lavender_grove")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.2007F,  1.0001F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-0.1996F, 0.4F), 0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "lavender_grove")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.2F, 0.6F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-0.4F, 0.4F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "scorched_wasteland")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.2F, 0.6F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-0.4F, 0.4F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "scorched_wasteland")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.1F, 0.2F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-0.2F, 0.2F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cherry_oasis")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.1F, 0.2F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-0.2F, 0.2F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cherry_oasis")))));
					// abyssal_chasm is the only biome whose sixth range lies wholly above zero,
					// from 0.8 to 1.4.
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.3F, 1.0F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(0.8F, 1.4F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "abyssal_chasm")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(0.3F, 1.0F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(0.8F, 1.4F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "abyssal_chasm")))));
					// frostbite_crags has the highest third range, 1.0 to 1.5, which starts where
					// abyssal_chasm's third range ends.
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(1.0F, 1.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(0),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frostbite_crags")))));
					addParameterPoint(parameters, new Pair<>(new class_6544.class_4762(
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38121(1.0F, 1.5F),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),
							class_6544.class_6546.method_38120(1),
							class_6544.class_6546.method_38121(-0.5F, 0.5F),0),
							biomeRegistry.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frostbite_crags")))));
					// Swaps in a new class_4766 built from the combined list, so the existing
					// biomes keep their points alongside the sixteen new ones, or fewer if
					// addParameterPoint skipped duplicates.
					chunkGenerator.field_12761 =class_4766.method_49501(new class_6544.class_6547(parameters));
					// The cached supplier is rebuilt so that its lambda reads field_12761 on first
					// use, by which time the field holds the new source. Each of the new source's
					// biomes is mapped through field_39413 and method_30983, and memoize keeps the
					// result after that first computation.
					chunkGenerator.field_39412 = Suppliers.memoize(() -> class_7510.method_44210(List.copyOf(chunkGenerator.field_12761.method_28443()), (biome) -> chunkGenerator.field_39413.apply(biome).method_30983(), true));
				}
				// The dimension type is given to the noise settings, so NoiseGeneratorSettingsMixin
				// can call adaptSurfaceRule with it to decide whether to inject rules.
				if (chunkGenerator instanceof class_3754 noiseGenerator) {
					((TaldavikModNoiseGeneratorSettings) (Object) noiseGenerator.field_24774.comp_349()).setTaldavikDimensionTypeReference(dimensionType);
				}
			}
		}
	}
	/**
	 * Only the dimension type decides the result: for the one type tested here the custom rules
	 * are added, and for any other type the given rule is returned unchanged.
	 */
	public static class_6686.class_6708 adaptSurfaceRule(class_6686.class_6708 currentRuleSource, class_6880<class_2874> dimensionType) {
		if (dimensionType.method_40225(class_7134.field_37666)) {
			return injectOverworldSurfaceRules(currentRuleSource);
		}
		return currentRuleSource;
	}
	/**
	 * Builds one rule per biome, eight in total, and places them in front of the existing rules in
	 * a new sequence, so for these biomes they come before any existing rule. All eight rules use
	 * the same underwater block, class_2246.field_10255.
	 */
	private static class_6686.class_6708 injectOverworldSurfaceRules(class_6686.class_6708 currentRuleSource) {
		List<class_6686.class_6708> customSurfaceRules = new ArrayList<>();
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cyber_forest")), class_2246.field_28681.method_9564(), class_2246.field_10445.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "autumn_crimson_valley")), class_2246.field_10520.method_9564(),class_2246.field_9989.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frozen_volcanic_peaks")), class_2246.field_10540.method_9564(),class_2246.field_28888.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "lavender_grove")), class_2246.field_10219.method_9564(),class_2246.field_10566.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "scorched_wasteland")), class_2246.field_37576.method_9564(),class_2246.field_10340.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "cherry_oasis")), class_2246.field_10219.method_9564(),class_2246.field_10566.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "abyssal_chasm")), class_2246.field_28888.method_9564(),class_2246.field_29031.method_9564(), class_2246.field_10255.method_9564()));
		customSurfaceRules.add(preliminarySurfaceRule(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("taldavik", "frostbite_crags")), class_2246.field_10219.method_9564(),class_2246.field_10340.method_9564(), class_2246.field_10255.method_9564()));

		// A sequence is flattened so its child rules follow the custom ones directly instead of
		// being nested; for example, a sequence of 3 rules yields one sequence of 11.
		if (currentRuleSource instanceof class_6686.class_6710 sequenceRuleSource) {
			customSurfaceRules.addAll(sequenceRuleSource.comp_209());
			return class_6686.method_39050(customSurfaceRules.toArray(class_6686.class_6708[]::new));
		}
		// Any rule that is not a sequence is appended whole as the last entry, giving a sequence
		// of 9.
		customSurfaceRules.add(currentRuleSource);
		return class_6686.method_39050(customSurfaceRules.toArray(class_6686.class_6708[]::new));
	}
	/**
	 * Nests the checks: the biome key, then method_39473, then a sequence of two branches built
	 * from method_40023, one with the boolean false and one with true. The false branch places
	 * groundBlock when method_39046(-1, 0) holds and otherwise falls back to underwaterBlock; the
	 * true branch places undergroundBlock.
	 */
	private static class_6686.class_6708 preliminarySurfaceRule(class_5321<class_1959> biomeKey, class_2680 groundBlock, class_2680 undergroundBlock, class_2680 underwaterBlock) {
		return class_6686.method_39049(class_6686.method_39055(biomeKey), class_6686.method_39049(class_6686.method_39473(), class_6686.method_39050(class_6686.method_39049(class_6686.method_40023(0, false, 0, class_5932.field_29314), class_6686.method_39050(class_6686.method_39049(class_6686.method_39046(-1, 0), class_6686.method_39047(groundBlock)), class_6686.method_39047(underwaterBlock))), class_6686.method_39049(class_6686.method_40023(0, true, 0, class_5932.field_29314), class_6686.method_39047(undergroundBlock)))));
	}
	/**
	 * Appends the point only when contains finds no equal pair already in the list. For example,
	 * calling load(server) again on a source that already holds these points leaves the list at
	 * its original size, provided the pairs' parts compare equal.
	 */
	private static void addParameterPoint(List<Pair<class_6544.class_4762, class_6880<class_1959>>> parameters, Pair<class_6544.class_4762, class_6880<class_1959>> point) {
		if (!parameters.contains(point)) {
			parameters.add(point);
		}
	}
	/**
	 * NoiseGeneratorSettingsMixin implements this on the noise generator settings object; the cast
	 * in load(server) relies on it.
	 */
	public interface TaldavikModNoiseGeneratorSettings {
		void setTaldavikDimensionTypeReference(class_6880<class_2874> dimensionType);
	}
}
