/*
 * Adds the obsidian dagger from TaldavikModItems to the entries of one existing creative item
 * group through Fabric's item-group event.
 */
package taldavik.init;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

public class TaldavikModTabs {
	public static void load() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(tabData -> {
			tabData.method_45421(TaldavikModItems.OBSIDIAN_DAGGER);
		});
	}
}
