/*
 * Wraps a Palette so it can travel through Java serialization. It also keeps a static table that
 * maps a text key, built from a palette Target's tuning values, back to that Target. The table is
 * filled once, when the class loads, with the six standard Targets and the eight from
 * ExtraTargets. Targets can therefore be found again by their settings rather than by object
 * identity.
 */
package com.mivorio.dev680179.app792430;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class SerializablePalette implements Serializable {

    /**
     * If two Targets produce the same key, the later put replaces the earlier entry, so each key
     * maps to exactly one Target.
     */
    private static final Map<String, Target> targetByKey = new HashMap();

    static {
        targetByKey.put(buildTargetKey(Target.VIBRANT), Target.VIBRANT);
        targetByKey.put(buildTargetKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        targetByKey.put(buildTargetKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        targetByKey.put(buildTargetKey(Target.MUTED), Target.MUTED);
        targetByKey.put(buildTargetKey(Target.DARK_MUTED), Target.DARK_MUTED);
        targetByKey.put(buildTargetKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        targetByKey.put(buildTargetKey(ExtraTargets.first), ExtraTargets.first);
        targetByKey.put(buildTargetKey(ExtraTargets.second), ExtraTargets.second);
        targetByKey.put(buildTargetKey(ExtraTargets.third), ExtraTargets.third);
        targetByKey.put(buildTargetKey(ExtraTargets.fourth), ExtraTargets.fourth);
        targetByKey.put(buildTargetKey(ExtraTargets.fifth), ExtraTargets.fifth);
        targetByKey.put(buildTargetKey(ExtraTargets.sixth), ExtraTargets.sixth);
        targetByKey.put(buildTargetKey(ExtraTargets.seventh), ExtraTargets.seventh);
        targetByKey.put(buildTargetKey(ExtraTargets.eighth), ExtraTargets.eighth);
    }

    /**
     * The key joins the exclusive flag and nine numeric settings with underscores. In order, these
     * are: population weight, lightness weight, min/target/max lightness, saturation weight, and
     * min/target/max saturation. The result has the shape "true_<population>_<lightness
     * weight>_...".
     */
    private static String buildTargetKey(Target target) {
        StringBuilder b = new StringBuilder();
        b.append(target.isExclusive());
        b.append("_").append(target.getPopulationWeight());
        b.append("_").append(target.getLightnessWeight());
        b.append("_").append(target.getMinimumLightness());
        b.append("_").append(target.getTargetLightness());
        b.append("_").append(target.getMaximumLightness());
        b.append("_").append(target.getSaturationWeight());
        b.append("_").append(target.getMinimumSaturation());
        b.append("_").append(target.getTargetSaturation());
        b.append("_").append(target.getMaximumSaturation());
        return b.toString();
    }

    /**
     * The constructor stores the palette reference exactly as given, including null.
     */
    Palette palette;

    public SerializablePalette(Palette palette) {
        this.palette = palette;
    }
}
