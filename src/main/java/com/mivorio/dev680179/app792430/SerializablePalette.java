package com.mivorio.dev680179.app792430;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class SerializablePalette implements Serializable {

    /**
     * Maps each key string to its target object, built once in the static block. Targets whose key
     * fields are all equal produce the same key, and the later put wins.
     */
    private static final Map<String, Target> swatchByKey = new HashMap();

    static {
        swatchByKey.put(buildSwatchKey(Target.VIBRANT), Target.VIBRANT);
        swatchByKey.put(buildSwatchKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        swatchByKey.put(buildSwatchKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        swatchByKey.put(buildSwatchKey(Target.MUTED), Target.MUTED);
        swatchByKey.put(buildSwatchKey(Target.DARK_MUTED), Target.DARK_MUTED);
        swatchByKey.put(buildSwatchKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        swatchByKey.put(buildSwatchKey(ExtraTargets.first), ExtraTargets.first);
        swatchByKey.put(buildSwatchKey(ExtraTargets.second), ExtraTargets.second);
        swatchByKey.put(buildSwatchKey(ExtraTargets.third), ExtraTargets.third);
        swatchByKey.put(buildSwatchKey(ExtraTargets.fourth), ExtraTargets.fourth);
        swatchByKey.put(buildSwatchKey(ExtraTargets.fifth), ExtraTargets.fifth);
        swatchByKey.put(buildSwatchKey(ExtraTargets.sixth), ExtraTargets.sixth);
        swatchByKey.put(buildSwatchKey(ExtraTargets.seventh), ExtraTargets.seventh);
        swatchByKey.put(buildSwatchKey(ExtraTargets.eighth), ExtraTargets.eighth);
    }

    /**
     * Joins the fields with "_" in a fixed order. Reordering them changes every key, so keys built
     * before the change no longer find their entries.
     */
    private static String buildSwatchKey(Target swatch) {
        StringBuilder b = new StringBuilder();
        b.append(swatch.isExclusive());
        b.append("_").append(swatch.getPopulationWeight());
        b.append("_").append(swatch.getLightnessWeight());
        b.append("_").append(swatch.getMinimumLightness());
        b.append("_").append(swatch.getTargetLightness());
        b.append("_").append(swatch.getMaximumLightness());
        b.append("_").append(swatch.getSaturationWeight());
        b.append("_").append(swatch.getMinimumSaturation());
        b.append("_").append(swatch.getTargetSaturation());
        b.append("_").append(swatch.getMaximumSaturation());
        return b.toString();
    }

    Palette palette;

    public SerializablePalette(Palette palette) {
        this.palette = palette;
    }
}
