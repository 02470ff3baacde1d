/*
 * Registers one item, taldavik:obsidian_dagger, built by passing a fresh settings object to
 * ObsidianDaggerItem's constructor, and keeps it in OBSIDIAN_DAGGER, which stays null until load
 * runs.
 */
package taldavik.init;

import taldavik.item.ObsidianDaggerItem;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Registers this mod's items under the "taldavik" namespace.
 */
public class TaldavikModItems {
	public static class_1792 OBSIDIAN_DAGGER;

	public static void load() {
		OBSIDIAN_DAGGER = class_1802.method_51348(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("taldavik", "obsidian_dagger")), ObsidianDaggerItem::new, new class_1792.class_1793());
	}
}
