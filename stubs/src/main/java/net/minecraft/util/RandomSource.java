// Minecraft stand-in.
package net.minecraft.util;

import java.util.*;

/**
 * Minecraft's RandomSource is an interface, not a java.util.Random subclass; here the seed fixes
 * the whole sequence.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public float m_188501_() { return nextFloat(); }
    public double m_188500_() { return nextDouble(); }
}
