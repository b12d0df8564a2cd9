/*
 * Provides a string test that treats null the same as empty.
 */
package com.mivorio.dev680179.app792430;

final public class StringUtils {
    public static boolean isNullOrEmpty(String aValue) {
        return aValue == null || aValue.isEmpty();
    }
}
