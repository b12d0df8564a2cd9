/*
 * Drives the real launch path under Robolectric: the launcher intent comes from the package
 * manager, that activity is built through setup(), its tiles are printed, the first tile is
 * clicked, and the screen it requested is built the same way. Only the launcher's presence and the
 * WebView's loaded URL are asserted; the printed titles and entries are there to be read.
 */
package com.mivorio.dev680179.app792430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launcher intent, prints the dashboard,
 * taps its first entry and prints the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // setup() takes the activity through create, start and resume, so the grid has children to
        // read.
        Activity dashboard = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        System.out.println("Screen: " + dashboard.getTitle());
        ViewGroup grid = dashboard.findViewById(R.id.recyclerView);
        // Only children the grid has laid out are printed, and the click below needs at least one.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  entry: " + ((TextView) grid.getChildAt(i)).getText());
        }

        grid.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds that
        // screen itself.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(launchedClass(opened), opened).setup().get();
        WebView webView = screen.findViewById(R.id.webView1);
        System.out.println("Screen: " + screen.getTitle());
        System.out.println("  loaded: " + shadowOf(webView).getLastLoadedUrl());
        assertEquals(context.getString(R.string.Website549502_webview_content), shadowOf(webView).getLastLoadedUrl());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            // The component's class is loaded by name; a missing class fails the test as an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
