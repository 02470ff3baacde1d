// Stand-in for Minecraft's tree decorator type (intermediary class_4663): holds its codec.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public record class_4663<P extends class_4662>(MapCodec<P> codec) {
}
