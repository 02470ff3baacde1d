// Small replacement for DataFixerUpper's pair, equal when both values are.
package com.mojang.datafixers.util;

public record Pair<F, S>(F first, S second) {
}
