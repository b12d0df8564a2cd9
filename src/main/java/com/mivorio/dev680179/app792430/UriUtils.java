/*
 * Stateless URI helpers: scheme checks, tel: cleanup, decoding for display, and truncation to a
 * toast-sized length.
 */
package com.mivorio.dev680179.app792430;

import android.net.Uri;

final class UriUtils {

    /**
     * Longest text shortenForDisplay keeps, ellipsis included.
     */
    private static final int MAX_DISPLAY_LENGTH = 60;

    /**
     * The app's own scheme, mivorio://SCREEN/PAGE.
     */
    static boolean isAppUri(Uri uri) {
        // Compared case-sensitively with the constant first, so a null scheme gives false rather
        // than an exception.
        return "mivorio".equals(uri.getScheme());
    }

    static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /**
     * Gives a tel: URI as tel:NUMBER, without the slashes or spaces a page may write. Other URIs
     * are returned as they are.
     */
    static Uri normalize(Uri uri) {
        if (!"tel".equals(uri.getScheme())) {
            return uri;
        }
        String number = uri.getSchemeSpecificPart().replaceAll("\\s", "");
        while (number.startsWith("/")) {
            number = number.substring(1);
        }
        return Uri.parse("tel:" + number);
    }

    /**
     * The URI as a person reads it, with its escapes decoded.
     */
    static String toDisplayString(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /**
     * Cuts a long text short, ending it with an ellipsis, so that it fits a toast.
     */
    static String shortenForDisplay(String text) {
        if (text.length() <= MAX_DISPLAY_LENGTH) {
            return text;
        }
        // 59 characters plus the ellipsis make 60: a 61-character text loses its last two
        // characters, and a null text throws.
        return text.substring(0, MAX_DISPLAY_LENGTH - 1) + "\u2026";
    }
}
