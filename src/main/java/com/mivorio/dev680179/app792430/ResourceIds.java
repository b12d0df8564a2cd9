/*
 * Aliases two generated styleable arrays as constants, set when the nested class initializes.
 */
package com.mivorio.dev680179.app792430;

/**
 * The resource arrays the app's views read their attributes with.
 */
final class ResourceIds {

    static final class Styleable {
        static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
        static final int[] ScrimInsetsFrameLayout = R.styleable.ScrimInsetsFrameLayout;
    }
}
