/*
 * Sets single class_2246.field_10597 blocks beside each position in context.method_43321(). There
 * is one check for each neighbour reached by method_10067, method_10078, method_10095 and
 * method_10072, and each block is faced through oriented. Unlike
 * AutumnCrimsonValleyLeaveDecorator, nothing is added below a placed block.
 */
package taldavik.world.features.treedecorators;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_4662;
import net.minecraft.class_4663;
import net.minecraft.class_4664;

public class AutumnCrimsonValleyTrunkDecorator extends class_4664 {
	/**
	 * No constructor is declared, so MapCodec.unit rebuilds instances with the implicit
	 * no-argument one and nothing comes from data.
	 */
	public static MapCodec<AutumnCrimsonValleyTrunkDecorator> CODEC = MapCodec.unit(AutumnCrimsonValleyTrunkDecorator::new);
	public static class_4663<?> DECORATOR_TYPE = new class_4663<>(CODEC);

	protected class_4663<?> method_28893() {
		return DECORATOR_TYPE;
	}

	@Override
	public void method_23469(class_4662.class_7402 context) {
		context.method_43321().forEach(blockpos -> {
			// A side is used only when method_43048(3) returns more than zero. Each of the four
			// checks draws again from the shared source in this fixed order, so reordering them
			// changes the result for a given seed.
			if (context.method_43320().method_43048(3) > 0) {
				class_2338 blockpos1 = blockpos.method_10067();
				if (context.method_43317(blockpos1)) {
					// The neighbour must pass method_43317 first, because method_43318 here sets
					// the block with no further test.
					context.method_43318(blockpos1, oriented(class_2246.field_10597.method_9564(), class_2350.field_11034));
				}
			}
			if (context.method_43320().method_43048(3) > 0) {
				class_2338 blockpos1 = blockpos.method_10078();
				if (context.method_43317(blockpos1)) {
					context.method_43318(blockpos1, oriented(class_2246.field_10597.method_9564(), class_2350.field_11039));
				}
			}
			if (context.method_43320().method_43048(3) > 0) {
				class_2338 blockpos1 = blockpos.method_10095();
				if (context.method_43317(blockpos1)) {
					context.method_43318(blockpos1, oriented(class_2246.field_10597.method_9564(), class_2350.field_11035));
				}
			}
			if (context.method_43320().method_43048(3) > 0) {
				class_2338 blockpos1 = blockpos.method_10072();
				if (context.method_43317(blockpos1)) {
					context.method_43318(blockpos1, oriented(class_2246.field_10597.method_9564(), class_2350.field_11043));
				}
			}
		});
	}

	/**
	 * Uses the same direction pairing as the leaf decorators. field_11043 and unlisted directions
	 * keep the state as given.
	 */
	private static class_2680 oriented(class_2680 blockstate, class_2350 direction) {
		return switch (direction) {
			case field_11035 -> blockstate.method_26186(class_2470.field_11464);
			case field_11034 -> blockstate.method_26186(class_2470.field_11463);
			case field_11039 -> blockstate.method_26186(class_2470.field_11465);
			default -> blockstate;
		};
	}
}
