// Stand-in for the support library's AppCompatActivity, under the name the app's code uses.
// The framework Activity does the work; only the members the app calls are here.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The window's action bar, wrapped; null when the window has none. */
    public ActionBar getSupportActionBar() {
        // This makes a new wrapper on each call, where the support library returns the same bar.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
