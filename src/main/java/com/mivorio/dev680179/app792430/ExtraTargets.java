package com.mivorio.dev680179.app792430;

import android.support.v7.d.c;

/**
 * Palette targets beyond the six shared ones, each with its own saturation, lightness and weights.
 */
final class ExtraTargets {

    private static final float[] WEIGHTS = {0.3f, 0.5f, 0.8f};
    private static final float[] LIGHTNESS_WEIGHTED = {0.2f, 0.7f, 0.6f};

    static final c first = new c(new float[] {0.6f, 0.85f, 1f}, new float[] {0.75f, 0.88f, 1f}, WEIGHTS, true);
    static final c second = new c(new float[] {0.6f, 0.85f, 1f}, new float[] {0f, 0.12f, 0.25f}, WEIGHTS, true);
    static final c third = new c(new float[] {0f, 0.1f, 0.2f}, new float[] {0.75f, 0.88f, 1f}, WEIGHTS, true);
    static final c fourth = new c(new float[] {0f, 0.1f, 0.2f}, new float[] {0f, 0.12f, 0.25f}, WEIGHTS, true);
    static final c fifth = new c(new float[] {0.6f, 0.85f, 1f}, new float[] {0.3f, 0.5f, 0.7f}, LIGHTNESS_WEIGHTED, false);
    static final c sixth = new c(new float[] {0f, 0.1f, 0.2f}, new float[] {0.3f, 0.5f, 0.7f}, LIGHTNESS_WEIGHTED, false);
    static final c seventh = new c(new float[] {0.2f, 0.5f, 0.8f}, new float[] {0.6f, 0.8f, 1f}, LIGHTNESS_WEIGHTED, false);
    static final c eighth = new c(new float[] {0.2f, 0.5f, 0.8f}, new float[] {0f, 0.2f, 0.4f}, LIGHTNESS_WEIGHTED, false);

    private ExtraTargets() {
    }
}
