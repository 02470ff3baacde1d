/*
 * Tests the tree decorators two ways. End to end, the mod's sample configured features are
 * decorated through Main. Directly, each decorator runs on a tiny hand-built world of LOG and
 * LEAVES states. The tree helper gives the decorator the logs sorted by height and the leaves. The
 * passing source makes random choices predictable, and real seeds are used where the spread of
 * outcomes matters. Results are read from the generator's placed map.
 */
package taldavik.world.features.treedecorators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import taldavik.StartedServer;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4662;
import net.minecraft.class_5819;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class TreeDecoratorsTest {
	/**
	 * The tree helper compares states by identity, so only these exact state objects count as logs
	 * or leaves.
	 */
	private static final class_2680 LOG = new class_2248("log").method_9564();
	private static final class_2680 LEAVES = new class_2248("leaves").method_9564();

	private static Set<class_2248> decorateSampleTree(String feature) throws Exception {
		StartedServer.server();
		Map<class_2338, class_2680> placed = Main.decorate(Main.data("worldgen/configured_feature").get(class_2960.method_60655("taldavik", feature)));
		// Only the set of distinct blocks is kept, so the sample tests check which blocks appear,
		// not where or how many.
		return placed.values().stream().map(class_2680::block).collect(Collectors.toSet());
	}

	/**
	 * A generator over the given blocks, with its logs and leaves taken from them.
	 */
	private static class_4662.class_7402 tree(Map<class_2338, class_2680> world, class_5819 random) {
		// Sorted by rising y so the lowest log comes first; leaf order follows the HashMap and is
		// unspecified.
		ObjectArrayList<class_2338> logs = new ObjectArrayList<>(world.keySet().stream().filter(pos -> world.get(pos) == LOG).sorted(Comparator.comparingInt(class_2338::y)).toList());
		ObjectArrayList<class_2338> leaves = new ObjectArrayList<>(world.keySet().stream().filter(pos -> world.get(pos) == LEAVES).toList());
		return new class_4662.class_7402(world, random, logs, leaves);
	}

	/**
	 * A random source whose every roll passes.
	 */
	private static class_5819 passing() {
		return new class_5819(0) {
			@Override
			public int method_43048(int bound) {
				// The highest allowed value, for example 3 for bound 4.
				return bound - 1;
			}

			@Override
			public float method_43057() {
				// The lowest float, so a check that the roll is below a positive chance passes.
				return 0f;
			}
		};
	}

	@Test
	void cyberForestTreesGetVinesAndCocoa() throws Exception {
		assertEquals(Set.of(class_2246.field_10597, class_2246.field_10302), decorateSampleTree("cyber_forest_tree"));
	}

	@Test
	void autumnCrimsonValleyTreesGetVines() throws Exception {
		assertEquals(Set.of(class_2246.field_10597), decorateSampleTree("autumn_crimson_valley_tree"));
	}

	@Test
	void vinesGoOnlyIntoAir() {
		for (class_4662 decorator : List.of(new CyberForestTrunkDecorator(), new CyberForestLeaveDecorator(), new AutumnCrimsonValleyTrunkDecorator(), new AutumnCrimsonValleyLeaveDecorator())) {
			// Leaves on all four sides of the lower log, so each side of a log and of a leaf touches the tree
			Map<class_2338, class_2680> world = new HashMap<>(Map.of(new class_2338(0, 5, 0), LOG, new class_2338(0, 6, 0), LOG, new class_2338(1, 5, 0), LEAVES, new class_2338(-1, 5, 0), LEAVES, new class_2338(0, 5, 1), LEAVES, new class_2338(0, 5, -1), LEAVES));
			Set<class_2338> tree = Set.copyOf(world.keySet());
			class_4662.class_7402 context = tree(world, passing());
			decorator.method_23469(context);
			// Asserted first so the overlap check below cannot pass with nothing placed.
			assertFalse(context.placed.isEmpty());
			assertTrue(context.placed.keySet().stream().noneMatch(tree::contains), decorator::toString);
		}
	}

	@Test
	void leafVinesHangAtMostFiveBlocksAndStopAtTheFirstBlock() {
		for (class_4662 decorator : List.of(new CyberForestLeaveDecorator(), new AutumnCrimsonValleyLeaveDecorator())) {
			Map<class_2338, class_2680> world = new HashMap<>(Map.of(new class_2338(0, 10, 0), LEAVES, new class_2338(-1, 7, 0), LOG));
			class_4662.class_7402 context = tree(world, passing());
			decorator.method_23469(context);
			// Vines beside the leaves at x -1 fill y 10, 9 and 8, then meet the log at y 7: three
			// blocks.
			assertEquals(3, context.placed.keySet().stream().filter(pos -> pos.x() == -1 && pos.z() == 0).count());
			// The open z -1 side gets the full five, y 10 down to 6.
			assertEquals(5, context.placed.keySet().stream().filter(pos -> pos.x() == 0 && pos.z() == -1).count());
		}
	}

	@Test
	void leafVinesFaceTheLeavesTheyHangFrom() {
		class_2680 vine = class_2246.field_10597.method_9564();
		// Expected vine for each side, keyed by its x and z offset from the leaves; only the z +1
		// side has no rotation.
		Map<List<Integer>, class_2680> facingTheLeaves = Map.of(List.of(-1, 0), vine.method_26186(class_2470.field_11463), List.of(1, 0), vine.method_26186(class_2470.field_11465), List.of(0, -1), vine.method_26186(class_2470.field_11464), List.of(0, 1), vine);
		for (class_4662 decorator : List.of(new CyberForestLeaveDecorator(), new AutumnCrimsonValleyLeaveDecorator())) {
			class_4662.class_7402 context = tree(new HashMap<>(Map.of(new class_2338(0, 10, 0), LEAVES)), passing());
			decorator.method_23469(context);
			// Four open sides of one leaf block with five vines each: 4 × 5 = 20.
			assertEquals(20, context.placed.size());
			context.placed.forEach((pos, state) -> assertEquals(facingTheLeaves.get(List.of(pos.x(), pos.z())), state, pos::toString));
		}
	}

	@Test
	void cocoaGrowsFacingTheThreeLowestLogLevels() {
		Set<Integer> levels = new HashSet<>();
		Set<Object> ages = new HashSet<>();
		// Real seeds, so the union over 200 runs covers every level and age the decorator picks.
		for (long seed = 0; seed < 200; seed++) {
			Map<class_2338, class_2680> world = new HashMap<>();
			// Six logs at y 4 to 9, so the three lowest levels are 4, 5 and 6.
			for (int y = 4; y < 10; y++) {
				world.put(new class_2338(0, y, 0), LOG);
			}
			class_4662.class_7402 context = tree(world, new class_5819(seed));
			new CyberForestFruitDecorator().method_23469(context);
			context.placed.forEach((pos, state) -> {
				class_2350 facing = (class_2350) state.properties().get(class_2282.field_11177);
				// One step along the pod's facing must reach the trunk column at the pod's height,
				// so each pod faces a log.
				assertEquals(new class_2338(0, pos.y(), 0), pos.method_10069(facing.method_10148(), 0, facing.method_10165()));
				levels.add(pos.y());
				ages.add(state.properties().get(class_2282.field_10779));
			});
		}
		// Only levels 4, 5 and 6 may get pods, and across the seeds each of them must.
		assertEquals(Set.of(4, 5, 6), levels);
		assertEquals(Set.of(0, 1, 2), ages);
	}

	@Test
	void aTreeWithNoLogsGetsNoFruit() {
		for (long seed = 0; seed < 50; seed++) {
			class_4662.class_7402 context = tree(new HashMap<>(), new class_5819(seed));
			new CyberForestFruitDecorator().method_23469(context);
			// An empty world gives empty log and leaf lists; no seed may place anything or throw.
			assertTrue(context.placed.isEmpty());
		}
	}
}
