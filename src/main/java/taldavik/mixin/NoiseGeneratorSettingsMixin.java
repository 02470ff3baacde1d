/*
 * Adds a per-instance field and setter to class_5284 through the
 * TaldavikModBiomes.TaldavikModNoiseGeneratorSettings interface. It also wraps the comp_478
 * accessor so the result passes through TaldavikModBiomes.adaptSurfaceRule. The setter must be
 * called before comp_478 is read; until then, or after setting null, comp_478 returns the
 * unwrapped value.
 */
package taldavik.mixin;

import taldavik.init.TaldavikModBiomes;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_2874;
import net.minecraft.class_5284;
import net.minecraft.class_6686;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_5284.class)
public class NoiseGeneratorSettingsMixin implements TaldavikModBiomes.TaldavikModNoiseGeneratorSettings {
	/**
	 * Starts null on each instance and is read again on every comp_478 call on that instance.
	 */
	@Unique
	private class_6880<class_2874> taldavik_dimensionTypeReference;

	// Adapts the surface rule only once a dimension type has been assigned
	@WrapMethod(method = "comp_478")
	public class_6686.class_6708 surfaceRule(Operation<class_6686.class_6708> original) {
		// The wrapped value is computed first and then adapted again on every call. Nothing is
		// cached, so a new reference takes effect on the next read.
		class_6686.class_6708 retval = original.call();
		if (taldavik_dimensionTypeReference != null) {
			retval = TaldavikModBiomes.adaptSurfaceRule(retval, taldavik_dimensionTypeReference);
		}
		return retval;
	}

	@Override
	public void setTaldavikDimensionTypeReference(class_6880<class_2874> reference) {
		this.taldavik_dimensionTypeReference = reference;
	}
}
