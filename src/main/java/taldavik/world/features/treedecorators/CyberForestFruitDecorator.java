/*
 * Adds class_2246.field_10302 blocks around the lowest trunk logs of a tree. One first draw
 * decides whether the tree gets any at all. Each kept log then gets one check per direction in
 * class_2350.class_2353.field_11062. Each placed block gets a random field_10779 value and a
 * field_11177 facing back toward its log.
 */
package taldavik.world.features.treedecorators;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_2246;
import net.minecraft.class_2282;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_4660;
import net.minecraft.class_4662;
import net.minecraft.class_4663;
import net.minecraft.class_5819;

public class CyberForestFruitDecorator extends class_4660 {
	public static MapCodec<CyberForestFruitDecorator> CODEC = MapCodec.unit(CyberForestFruitDecorator::new);
	public static class_4663<?> DECORATOR_TYPE = new class_4663<>(CODEC);

	public CyberForestFruitDecorator() {
		super(0.2f);
	}

	protected class_4663<?> method_28893() {
		return DECORATOR_TYPE;
	}

	@Override
	public void method_23469(class_4662.class_7402 context) {
		class_5819 randomsource = context.method_43320();
		// The negated test skips the whole tree when the first draw is 0.2f or more.
		if (!(randomsource.method_43057() >= 0.2f)) {
			ObjectArrayList<class_2338> logs = context.method_43321();
			if (!logs.isEmpty()) {
				// The first entry of method_43321() sets the base height, and logs lower than it
				// also pass the filter because their difference is negative. For example, with a
				// base of 64, logs at 64, 65 and 66 pass and 67 does not.
				int trunkBaseY = logs.getFirst().method_10264();
				// Only the lowest logs of the trunk get fruit
				logs.stream().filter(blockPos -> blockPos.method_10264() - trunkBaseY <= 2).forEach(blockPos -> {
					for (class_2350 direction : class_2350.class_2353.field_11062) {
						if (randomsource.method_43057() <= 0.25f) {
							class_2350 opposite = direction.method_10153();
							// Offsets by the opposite direction's x and z steps with no vertical
							// change. The block therefore sits on the side away from direction,
							// and its field_11177 value of direction points back at the log.
							class_2338 fruitPos = blockPos.method_10069(opposite.method_10148(), 0, opposite.method_10165());
							if (context.method_43317(fruitPos)) {
								context.method_43318(fruitPos, class_2246.field_10302.method_9564().method_11657(class_2282.field_10779, randomsource.method_43048(3)).method_11657(class_2282.field_11177, direction));
							}
						}
					}
				});
			}
		}
	}

	private static class_2680 oriented(class_2680 blockstate, class_2350 direction) {
		return switch (direction) {
			case field_11035 -> blockstate.method_26186(class_2470.field_11464);
			case field_11034 -> blockstate.method_26186(class_2470.field_11463);
			case field_11039 -> blockstate.method_26186(class_2470.field_11465);
			default -> blockstate;
		};
	}
}
