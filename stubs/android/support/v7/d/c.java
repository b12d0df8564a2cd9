// Stand-in for the support library's palette target (c), under the shortened name the app uses:
// the ranges a swatch is scored against. Values here are this stand-in's own.
package android.support.v7.d;

public final class c {

    private static final float[] VIVID = {0.35f, 1f, 1f};
    private static final float[] SOFT = {0f, 0.3f, 0.4f};
    private static final float[] LIGHT = {0.55f, 0.74f, 1f};
    private static final float[] MID = {0.3f, 0.5f, 0.7f};
    private static final float[] DARK = {0f, 0.26f, 0.45f};
    private static final float[] WEIGHTS = {0.24f, 0.52f, 1f};

    public static final c a = new c(VIVID, LIGHT, WEIGHTS, true);
    public static final c b = new c(VIVID, MID, WEIGHTS, true);
    public static final c c = new c(VIVID, DARK, WEIGHTS, true);
    public static final c d = new c(SOFT, LIGHT, WEIGHTS, true);
    public static final c e = new c(SOFT, MID, WEIGHTS, true);
    public static final c f = new c(SOFT, DARK, WEIGHTS, true);

    /** Saturation: minimum, target, maximum. */
    public final float[] g;
    /** Lightness: minimum, target, maximum. */
    public final float[] h;
    /** Weights of saturation, lightness and population. */
    public final float[] i;
    /** Whether a swatch chosen for this target is kept from the others. */
    public final boolean j;

    public c(float[] saturation, float[] lightness, float[] weights, boolean exclusive) {
        g = saturation.clone();
        h = lightness.clone();
        i = weights.clone();
        j = exclusive;
    }
}
