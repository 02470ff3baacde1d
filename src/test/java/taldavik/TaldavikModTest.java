/*
 * Checks the mod's registrations on the server that StartedServer starts. It covers five tree
 * decorator types whose codecs decode an empty JSON object, and the dagger with its recorded
 * settings and a repair tag that lists obsidian. It also checks that the dagger is the only entry
 * of one creative tab.
 */
package taldavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import taldavik.init.TaldavikModItems;
import taldavik.item.ObsidianDaggerItem;
import taldavik.world.features.treedecorators.AutumnCrimsonValleyLeaveDecorator;
import taldavik.world.features.treedecorators.AutumnCrimsonValleyTrunkDecorator;
import taldavik.world.features.treedecorators.CyberForestFruitDecorator;
import taldavik.world.features.treedecorators.CyberForestLeaveDecorator;
import taldavik.world.features.treedecorators.CyberForestTrunkDecorator;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9886;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TaldavikModTest {
	@BeforeAll
	static void start() {
		// Touching StartedServer initializes its class, which starts the server once for the whole
		// run; the returned server itself is not needed.
		StartedServer.server();
	}

	@Test
	void registersTheFiveTreeDecoratorTypesWithTheirCodecs() {
		Map<String, Class<?>> decorators = Map.of(
				"cyber_forest_tree_fruit_decorator", CyberForestFruitDecorator.class,
				"cyber_forest_tree_leave_decorator", CyberForestLeaveDecorator.class,
				"cyber_forest_tree_trunk_decorator", CyberForestTrunkDecorator.class,
				"autumn_crimson_valley_tree_leave_decorator", AutumnCrimsonValleyLeaveDecorator.class,
				"autumn_crimson_valley_tree_trunk_decorator", AutumnCrimsonValleyTrunkDecorator.class);
		// Equal sizes plus the five successful lookups below mean the registry holds exactly these
		// five ids.
		assertEquals(decorators.size(), class_7923.field_41153.entries.size());
		// A missing path gives null from get and a NullPointerException; otherwise the registered
		// type's codec decodes an empty object, and the result must be the paired class.
		decorators.forEach((path, type) -> assertInstanceOf(type, class_7923.field_41153.entries.get(class_2960.method_60655("taldavik", path)).comp_349().codec().decode(new JsonObject())));
	}

	@Test
	void registersTheDaggerWithItsSettings() throws Exception {
		class_1792 dagger = class_7923.field_41178.entries.get(class_2960.method_60655("taldavik", "obsidian_dagger")).comp_349();
		assertInstanceOf(ObsidianDaggerItem.class, dagger);
		Map<String, Object> settings = dagger.settings.values;
		// The stub settings store sword as [material, damage, speed], so elements 1 and 2 are the
		// 8 and -2 passed in.
		List<?> sword = (List<?>) settings.get("sword");
		class_9886 material = (class_9886) sword.get(0);
		assertEquals(List.of(8f, -2f), sword.subList(1, 3));
		assertEquals(List.of(8.0, -2.0, 2.0), ((class_9285) settings.get("attribute_modifiers")).modifiers().stream().map(entry -> entry.modifier().value()).toList());
		assertEquals(class_1814.field_8903, settings.get("rarity"));
		assertEquals(true, settings.get("fireproof"));
		class_2960 repairTag = material.repairItems().id();
		// The tag id maps to a class-path file: namespace a with path b gives
		// data/a/tags/item/b.json, and a missing file leaves tag null and fails.
		try (InputStream tag = Main.class.getClassLoader().getResourceAsStream("data/" + repairTag.namespace() + "/tags/item/" + repairTag.path() + ".json")) {
			assertTrue(new String(tag.readAllBytes()).contains("minecraft:obsidian"));
		}
	}

	@Test
	void listsTheDaggerInTheCombatTab() {
		assertEquals(List.of(TaldavikModItems.OBSIDIAN_DAGGER), Main.tabEntries(class_7706.field_40202));
	}
}
