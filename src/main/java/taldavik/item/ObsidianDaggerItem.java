/*
 * Configures every instance of this class_1792 subclass in its constructor, using one static
 * material shared by all instances. Callers supply only the base class_1792.class_1793 properties.
 */
package taldavik.item;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9886;

public class ObsidianDaggerItem extends class_1792 {
	/**
	 * Built once when the class loads. The values 1500, 9f, 0 and 12, and the tag read from
	 * registry class_7924.field_41197 under the single string
	 * "taldavik:obsidian_dagger_repair_items", are set only here.
	 */
	private static final class_9886 TOOL_MATERIAL = new class_9886(class_3481.field_49926, 1500, 9f, 0, 12, class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("taldavik:obsidian_dagger_repair_items")));

	public ObsidianDaggerItem(class_1792.class_1793 properties) {
		// The list passed to method_57348 uses the 8f and -2f already passed to method_66333, so
		// change both places together. Its third entry adds 2 under the id built from "taldavik"
		// and "obsidian_dagger_0". All three entries use operation field_6328 and slot
		// field_49217.
		super(properties
				.method_66333(TOOL_MATERIAL, 8f, -2f)
				.method_7894(class_1814.field_8903)
				.method_24359()
				.method_57348(
						class_9285.method_57480()
								.method_57487(class_5134.field_23721, new class_1322(field_8006, 8f, class_1322.class_1323.field_6328), class_9274.field_49217)
								.method_57487(class_5134.field_23723, new class_1322(field_8001, -2f, class_1322.class_1323.field_6328), class_9274.field_49217)
								.method_57487(class_5134.field_23725, new class_1322(class_2960.method_60655("taldavik", "obsidian_dagger_0"), 2, class_1322.class_1323.field_6328), class_9274.field_49217)
								.method_57486()));
	}
}
