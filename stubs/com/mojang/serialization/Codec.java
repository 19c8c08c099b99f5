// Stand-in for DataFixerUpper's Codec: here a codec only decodes a JSON value into its object.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A parse(JsonElement input);
}
