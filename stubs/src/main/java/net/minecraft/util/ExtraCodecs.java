// Stand-in for the host type net.minecraft.util.ExtraCodecs.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class ExtraCodecs {
    /** Passes JSON through unchanged in both directions. */
    public static final Codec<JsonElement> JSON = Codec.of(DataResult::success, DataResult::success);

    private ExtraCodecs() {
    }
}
