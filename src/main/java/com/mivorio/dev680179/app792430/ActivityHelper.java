/*
 * Maps a short activity class name to a fully qualified one by searching string-array resources,
 * and routes action-bar menu selections to the navigation helpers.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class ActivityHelper {

    /**
     * Matching ignores case, but the result uses the array entry's own spelling after the package
     * name. For example, "website549502" matching the entry "Website549502" gives the package name
     * plus ".Website549502". When nothing matches, the result is an empty string rather than null,
     * so callers must test for empty.
     */
    static String resolveActivityClassName(Context ctx, String className) {
        int[] classArrayIds = new int[] {
                R.array.activity_000_classes
        };
        for (int classArrayId : classArrayIds) {
            String[] classNames = ctx.getResources().getStringArray(classArrayId);
            for (String candidateClass : classNames) {
                if (candidateClass.equalsIgnoreCase(className)) {
                    return ctx.getPackageName() + "." + candidateClass;
                }
            }
        }
        return "";
    }

    /**
     * Returns true only when the home or about item was handled, so the value can serve directly
     * as an onOptionsItemSelected result. Every other item id gives false.
     */
    static boolean handleOptionsItem(AppCompatActivity activity, MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                result = Navigation.navigateUp(activity);
                break;
            case R.id.about:
                result = Navigation.showAbout(activity);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
