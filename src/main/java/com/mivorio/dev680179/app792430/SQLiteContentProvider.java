/*
 * An abstract ContentProvider holding a ThreadLocal flag, so each calling thread sees its own
 * transaction state.
 */
package com.mivorio.dev680179.app792430;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

    private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}
