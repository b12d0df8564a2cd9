package com.mivorio.dev680179.app792430;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class SerializablePalette implements Serializable {

    /**
     * Maps each key string to its target object, built once in the static block. Targets whose key
     * fields are all equal produce the same key, and the later put wins.
     */
    private static final Map<String, android.support.v7.d.c> swatchByKey = new HashMap();

    static {
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        swatchByKey.put(buildSwatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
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
    private static String buildSwatchKey(android.support.v7.d.c swatch) {
        StringBuilder b = new StringBuilder();
        b.append(swatch.j);
        b.append("_").append(swatch.i[2]);
        b.append("_").append(swatch.i[1]);
        b.append("_").append(swatch.h[0]);
        b.append("_").append(swatch.h[1]);
        b.append("_").append(swatch.h[2]);
        b.append("_").append(swatch.i[0]);
        b.append("_").append(swatch.g[0]);
        b.append("_").append(swatch.g[1]);
        b.append("_").append(swatch.g[2]);
        return b.toString();
    }

    android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }
}
