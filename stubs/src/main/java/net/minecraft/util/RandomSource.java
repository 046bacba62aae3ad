// Stand-in for Minecraft's net.minecraft.util.RandomSource: a java.util.Random behind the game's names.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    /** Stand-in: a seeded source, for repeatable runs and tests. */
    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public boolean m_188499_() {
        return random.nextBoolean();
    }
}
