// Stand-in for DataFixerUpper's Products: a product of one decoded field.
package com.mojang.datafixers;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {
    public static final class P1<T1> {
        private final Function<JsonObject, T1> t1;

        public P1(Function<JsonObject, T1> t1) {
            this.t1 = t1;
        }

        public <R> RecordCodecBuilder<R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> function) {
            // Only decoding is built here; the library's record codecs also encode.
            return new RecordCodecBuilder<>(json -> function.apply(t1.apply(json)));
        }
    }
}
