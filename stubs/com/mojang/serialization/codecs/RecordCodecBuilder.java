// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a codec that decodes a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.Function;

public final class RecordCodecBuilder<O> {
    private final Function<JsonObject, O> decoder;

    public RecordCodecBuilder(Function<JsonObject, O> decoder) {
        this.decoder = decoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O>> builder) {
        RecordCodecBuilder<O> record = builder.apply(new Instance<>());
        // A JSON value that is not an object throws here, where the library's parse returns an
        // error result.
        return input -> record.decoder.apply(input.getAsJsonObject());
    }

    public static final class Instance<O> {
        private Instance() {
        }
    }
}
