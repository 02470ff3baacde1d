/*
 * On initialization, loads the tab, item and biome setup classes in that order, then registers the
 * biome load that takes a server so it runs again as each server starts.
 */
package taldavik;

import taldavik.init.TaldavikModBiomes;
import taldavik.init.TaldavikModItems;
import taldavik.init.TaldavikModTabs;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

/**
 * The mod's main entrypoint, named in fabric.mod.json.
 */
public class TaldavikMod implements ModInitializer {
	@Override
	public void onInitialize() {
		TaldavikModTabs.load();
		TaldavikModItems.load();
		TaldavikModBiomes.load();
		ServerLifecycleEvents.SERVER_STARTING.register(TaldavikModBiomes::load);
	}
}
