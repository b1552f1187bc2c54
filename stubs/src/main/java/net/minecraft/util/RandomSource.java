// Stand-in for Minecraft's RandomSource (not the real game): a seeded random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** Host: a source with this seed. */
    static RandomSource create(long seed) {
        return new Seeded(seed);
    }

    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextDouble */
    double m_188500_();

    /** nextFloat */
    float m_188501_();

    /** nextBoolean */
    boolean m_188499_();

    final class Seeded implements RandomSource {
        private final Random random;

        Seeded(long seed) {
            this.random = new Random(seed);
        }

        @Override
        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public double m_188500_() {
            return random.nextDouble();
        }

        @Override
        public float m_188501_() {
            return random.nextFloat();
        }

        @Override
        public boolean m_188499_() {
            return random.nextBoolean();
        }
    }
}
