/*
 * Behaves like AutumnCrimsonValleyLeaveDecorator. For each position in context.method_43322(),
 * four separate checks may start a column of class_2246.field_10597 blocks on the neighbours from
 * method_10067, method_10078, method_10095 and method_10072. All draws share the context's random
 * source in a fixed order.
 */
package taldavik.world.features.treedecorators;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_4661;
import net.minecraft.class_4662;
import net.minecraft.class_4663;

public class CyberForestLeaveDecorator extends class_4661 {
	/**
	 * With no fields in MapCodec.unit, decoding always yields a new instance from the no-argument
	 * constructor.
	 */
	public static MapCodec<CyberForestLeaveDecorator> CODEC = MapCodec.unit(CyberForestLeaveDecorator::new);
	public static class_4663<?> DECORATOR_TYPE = new class_4663<>(CODEC);

	public CyberForestLeaveDecorator() {
		// This 0.25f is passed to the superclass only. The four thresholds below are independent
		// literals.
		super(0.25f);
	}

	protected class_4663<?> method_28893() {
		return DECORATOR_TYPE;
	}

	@Override
	public void method_23469(class_4662.class_7402 context) {
		context.method_43322().forEach(blockpos -> {
			// A new draw for each side lets a position gain zero to four columns. method_43317 is
			// tested here because addVine sets its first block without a test.
			if (context.method_43320().method_43057() < 0.25f) {
				class_2338 blockpos1 = blockpos.method_10067();
				if (context.method_43317(blockpos1)) {
					addVine(blockpos1, class_2350.field_11034, context);
				}
			}
			if (context.method_43320().method_43057() < 0.25f) {
				class_2338 blockpos1 = blockpos.method_10078();
				if (context.method_43317(blockpos1)) {
					addVine(blockpos1, class_2350.field_11039, context);
				}
			}
			if (context.method_43320().method_43057() < 0.25f) {
				class_2338 blockpos1 = blockpos.method_10095();
				if (context.method_43317(blockpos1)) {
					addVine(blockpos1, class_2350.field_11035, context);
				}
			}
			if (context.method_43320().method_43057() < 0.25f) {
				class_2338 blockpos1 = blockpos.method_10072();
				if (context.method_43317(blockpos1)) {
					addVine(blockpos1, class_2350.field_11043, context);
				}
			}
		});
	}

	// Places a vine and lets it hang down by up to four more blocks
	private static void addVine(class_2338 blockPos, class_2350 direction, class_4662.class_7402 context) {
		// The top vine and the hanging blocks below it are all turned to face the given direction,
		// back toward the leaves.
		context.method_43318(blockPos, oriented(class_2246.field_10597.method_9564(), direction));
		int i = 4;
		// Runs at most four times below the first block and stops earlier at the first position
		// failing method_43317. For example, with one position passing below, two blocks are set
		// in total.
		for (class_2338 hangingPos = blockPos.method_10074(); context.method_43317(hangingPos) && i > 0; i--) {
			context.method_43318(hangingPos, oriented(class_2246.field_10597.method_9564(), direction));
			hangingPos = hangingPos.method_10074();
		}
	}

	/**
	 * field_11043 and any unlisted direction reach default and keep the state unchanged.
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
