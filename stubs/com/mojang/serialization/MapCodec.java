// Small replacement for DataFixerUpper's map codec: decodes a JSON object into a value.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

public interface MapCodec<A> {
	/**
	 * Returns the value itself, not a DataFixerUpper DataResult.
	 */
	A decode(JsonObject input);

	static <A> MapCodec<A> unit(Supplier<A> value) {
		return input -> value.get();
	}
}
