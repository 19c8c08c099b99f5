// Stand-in for the game's random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextFloat: a float in [0, 1) */
    float m_188501_();

    static RandomSource create(long seed) {
        return new Random(seed)::nextFloat;
    }
}
