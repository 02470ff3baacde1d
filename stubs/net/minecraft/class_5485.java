// Stand-in for Minecraft's biome generation settings (intermediary class_5485): placed feature ids per step.
package net.minecraft;

import java.util.List;

public record class_5485(List<List<class_2960>> method_30983) {
}
