/*
 * Eight fixed palette targets are built once, when the class loads, by one private helper from
 * three-value saturation and lightness ranges and a weight triple; afterwards they are only read.
 */
package com.mivorio.dev680179.app792430;

import android.support.v7.graphics.Target;

/**
 * Palette targets beyond the six shared ones, each with its own saturation, lightness and weights.
 */
final class ExtraTargets {

    /**
     * Read in the order saturation, lightness, population; the floats are passed by value into
     * each builder, so these shared arrays matter only while the constants are built.
     */
    private static final float[] WEIGHTS = {0.3f, 0.5f, 0.8f};
    private static final float[] LIGHTNESS_WEIGHTED = {0.2f, 0.7f, 0.6f};

    /**
     * The four exclusive targets cross high and low saturation with light and dark lightness,
     * using the population-heavy weights.
     */
    static final Target first = target(new float[] {0.6f, 0.85f, 1f}, new float[] {0.75f, 0.88f, 1f}, WEIGHTS, true);
    static final Target second = target(new float[] {0.6f, 0.85f, 1f}, new float[] {0f, 0.12f, 0.25f}, WEIGHTS, true);
    static final Target third = target(new float[] {0f, 0.1f, 0.2f}, new float[] {0.75f, 0.88f, 1f}, WEIGHTS, true);
    static final Target fourth = target(new float[] {0f, 0.1f, 0.2f}, new float[] {0f, 0.12f, 0.25f}, WEIGHTS, true);
    /**
     * The non-exclusive four weight lightness 0.7 instead of 0.5 and population 0.6 instead of
     * 0.8.
     */
    static final Target fifth = target(new float[] {0.6f, 0.85f, 1f}, new float[] {0.3f, 0.5f, 0.7f}, LIGHTNESS_WEIGHTED, false);
    static final Target sixth = target(new float[] {0f, 0.1f, 0.2f}, new float[] {0.3f, 0.5f, 0.7f}, LIGHTNESS_WEIGHTED, false);
    static final Target seventh = target(new float[] {0.2f, 0.5f, 0.8f}, new float[] {0.6f, 0.8f, 1f}, LIGHTNESS_WEIGHTED, false);
    static final Target eighth = target(new float[] {0.2f, 0.5f, 0.8f}, new float[] {0f, 0.2f, 0.4f}, LIGHTNESS_WEIGHTED, false);

    /** Builds a target from its saturation and lightness (minimum, target, maximum) and weights. */
    private static Target target(float[] saturation, float[] lightness, float[] weights, boolean exclusive) {
        // Each array needs elements 0, 1 and 2, or an ArrayIndexOutOfBoundsException stops the
        // class from initializing.
        return new Target.Builder()
                .setMinimumSaturation(saturation[0]).setTargetSaturation(saturation[1]).setMaximumSaturation(saturation[2])
                .setMinimumLightness(lightness[0]).setTargetLightness(lightness[1]).setMaximumLightness(lightness[2])
                .setSaturationWeight(weights[0]).setLightnessWeight(weights[1]).setPopulationWeight(weights[2])
                .setExclusive(exclusive)
                .build();
    }

    private ExtraTargets() {
    }
}
