// Stand-in for the support library's menu-item helper (g), under the shortened name the app uses.
package android.support.v4.view;

import android.view.MenuItem;

public class g {

    /** Enables the item. */
    public static void a(MenuItem item) {
        item.setEnabled(true);
    }

    /** Disables the item. */
    public static void b(MenuItem item) {
        item.setEnabled(false);
    }
}
