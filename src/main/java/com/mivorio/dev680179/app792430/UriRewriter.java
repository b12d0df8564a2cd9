/*
 * Both methods return the very Uri object they receive, so callers get back the same instance.
 */
package com.mivorio.dev680179.app792430;

import android.net.Uri;

final class UriRewriter {

    /**
     * The URI to hand to another app. Each caller passes a code per kind of target; the URI goes
     * on as given.
     */
    static Uri rewrite(Uri uri, int code) {
        return uri;
    }

    /**
     * The custom-scheme link as another app opens it.
     */
    static Uri toExternal(Uri uri) {
        return uri;
    }
}
