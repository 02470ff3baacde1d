// Stand-in for Minecraft's dedicated server start. It does the host's part and no more: loads the mod
// from fabric.mod.json, builds the biomes (a few vanilla ones and the mod's data) and two dimensions,
// fires SERVER_STARTING, then prints what the mod's jobs did.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3754;
import net.minecraft.class_4662;
import net.minecraft.class_4766;
import net.minecraft.class_5284;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_5485;
import net.minecraft.class_5819;
import net.minecraft.class_6544;
import net.minecraft.class_6686;
import net.minecraft.class_6880;
import net.minecraft.class_7134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Main {
	public static final class_6686.class_6710 OVERWORLD_SURFACE = (class_6686.class_6710) class_6686.method_39050(class_6686.method_39049(class_6686.method_39473(), class_6686.method_39047(class_2246.field_10219.method_9564())), class_6686.method_39047(class_2246.field_10340.method_9564()));
	public static final class_6686.class_6708 NETHER_SURFACE = class_6686.method_39047(new class_2248("minecraft:netherrack").method_9564());
	public static final long SAMPLE_TREE_SEED = 15;

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		System.out.println("Tree decorator types: " + class_7923.field_41153.entries.keySet());
		class_7923.field_41178.entries.forEach((id, item) -> System.out.println("Item " + id + ": " + item.comp_349().settings.values));
		System.out.println("Combat tab: " + tabEntries(class_7706.field_40202).stream().map(Main::itemId).toList());
		server.method_30611().method_30530(class_7924.field_41224).entries.forEach((id, stem) -> {
			class_2794 generator = stem.comp_349().comp_1013();
			System.out.println(id + " biomes: " + generator.method_12098().method_28443().stream().map(biome -> ((class_6880.class_6883<class_1959>) biome).key()).toList());
			System.out.println(id + " feature steps: " + generator.field_39412.get());
			System.out.println(id + " surface rule: " + ((class_3754) generator).field_24774.comp_349().comp_478());
		});
		for (Map.Entry<class_2960, JsonObject> feature : data("worldgen/configured_feature").entrySet()) {
			if (feature.getValue().get("type").getAsString().equals("minecraft:tree")) {
				System.out.println(feature.getKey() + " on a sample tree placed: " + decorate(feature.getValue()));
			}
		}
	}

	public static MinecraftServer start() throws Exception {
		// Only the main entrypoints run here; a Fabric dedicated server also runs the server
		// entrypoints after them.
		for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		class_2378<class_1959> biomes = new class_2378<>(class_7924.field_41236);
		for (String vanilla : List.of("plains", "forest", "nether_wastes")) {
			// These vanilla biomes get no features at all, unlike Minecraft's, so the printed
			// feature steps come only from the mod's biomes.
			class_2378.method_10230(biomes, class_2960.method_60654(vanilla), new class_1959(new class_5485(List.of())));
		}
		for (Map.Entry<class_2960, JsonObject> biome : data("worldgen/biome").entrySet()) {
			List<List<class_2960>> features = new ArrayList<>();
			for (JsonElement step : biome.getValue().getAsJsonArray("features")) {
				features.add(step.getAsJsonArray().asList().stream().map(id -> class_2960.method_60654(id.getAsString())).toList());
			}
			class_2378.method_10230(biomes, biome.getKey(), new class_1959(new class_5485(features)));
		}
		class_2378<class_5363> stems = new class_2378<>(class_7924.field_41224);
		class_2378.method_10230(stems, class_2960.method_60654("overworld"), stem(class_7134.field_37666, OVERWORLD_SURFACE, biomes, "plains", "forest"));
		class_2378.method_10230(stems, class_2960.method_60654("the_nether"), stem(class_5321.method_29179(class_7924.field_41241, class_2960.method_60654("the_nether")), NETHER_SURFACE, biomes, "nether_wastes"));
		// This registry manager holds only the biome and dimension registries, where Minecraft's
		// holds every dynamic registry, so asking it for any other key throws.
		MinecraftServer server = new MinecraftServer(new class_5455(biomes, stems));
		ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.onServerStarting(server));
		return server;
	}

	private static class_5363 stem(class_5321<class_2874> type, class_6686.class_6708 surfaceRule, class_2378<class_1959> biomes, String... biomeIds) {
		List<Pair<class_6544.class_4762, class_6880<class_1959>>> points = new ArrayList<>();
		class_6544.class_6546 range = class_6544.class_6546.method_38121(-1, 1);
		for (String id : biomeIds) {
			points.add(new Pair<>(new class_6544.class_4762(class_6544.class_6546.method_38120(points.size()), range, range, range, range, range, 0), biomes.method_46747(class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(id)))));
		}
		return new class_5363(new class_6880.class_6883<>(type, new class_2874()), new class_3754(class_4766.method_49501(new class_6544.class_6547<>(points)), new class_6880.class_6883<>(null, new class_5284(surfaceRule))));
	}

	public static List<class_1792> tabEntries(class_5321<class_1761> tab) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	private static class_2960 itemId(class_1792 item) {
		return class_7923.field_41178.entries.entrySet().stream().filter(entry -> entry.getValue().comp_349() == item).findFirst().orElseThrow().getKey();
	}

	/**
	 * Runs a tree feature's decorators, made by their types' codecs, on a trunk of five logs with a
	 * blob of leaves around its top, and returns the blocks they placed.
	 */
	public static Map<class_2338, class_2680> decorate(JsonObject feature) {
		JsonObject config = feature.getAsJsonObject("config");
		class_2680 log = state(config, "trunk_provider");
		class_2680 leaf = state(config, "foliage_provider");
		Map<class_2338, class_2680> world = new HashMap<>();
		ObjectArrayList<class_2338> logs = new ObjectArrayList<>();
		ObjectArrayList<class_2338> leaves = new ObjectArrayList<>();
		// The sample tree is a fixed five-log trunk with a leaf blob and a fixed seed, not one
		// grown by the feature's trunk and foliage placers, so only the decorators' work differs
		// from one feature to the next.
		for (int y = 0; y < 5; y++) {
			logs.add(new class_2338(0, y, 0));
			world.put(logs.getLast(), log);
		}
		for (int y = 3; y < 6; y++) {
			for (int x = -2; x <= 2; x++) {
				for (int z = -2; z <= 2; z++) {
					class_2338 pos = new class_2338(x, y, z);
					if (!world.containsKey(pos) && Math.abs(x) + Math.abs(z) < 4) {
						leaves.add(pos);
						world.put(pos, leaf);
					}
				}
			}
		}
		class_4662.class_7402 context = new class_4662.class_7402(world, new class_5819(SAMPLE_TREE_SEED), logs, leaves);
		for (JsonElement decorator : config.getAsJsonArray("decorators")) {
			class_2960 type = class_2960.method_60654(decorator.getAsJsonObject().get("type").getAsString());
			class_7923.field_41153.method_46747(class_5321.method_29179(class_7923.field_41153.key, type)).comp_349().codec().decode(decorator.getAsJsonObject()).method_23469(context);
		}
		return context.placed;
	}

	private static class_2680 state(JsonObject config, String provider) {
		return new class_2248(config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString()).method_9564();
	}

	private static JsonObject modJson() throws Exception {
		try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	/**
	 * The JSON files of a folder under data/<mod id>/, by id, in file name order.
	 */
	public static Map<class_2960, JsonObject> data(String folder) throws Exception {
		String modId = modJson().get("id").getAsString();
		Map<class_2960, JsonObject> files = new LinkedHashMap<>();
		URL url = Main.class.getClassLoader().getResource("data/" + modId + "/" + folder);
		try (Stream<Path> paths = Files.list(Path.of(url.toURI())).sorted()) {
			for (Path path : paths.toList()) {
				String name = path.getFileName().toString().replaceFirst("\\.json$", "");
				files.put(class_2960.method_60655(modId, name), JsonParser.parseString(Files.readString(path)).getAsJsonObject());
			}
		}
		return files;
	}
}
