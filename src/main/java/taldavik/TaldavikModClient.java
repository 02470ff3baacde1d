/*
 * Client entry point for the mod; its initializer is empty, so the client does no setup of its
 * own.
 */
package taldavik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TaldavikModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
