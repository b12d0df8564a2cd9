/*
 * Checks the launcher dashboard under Robolectric: its title and tiles, tile clicks, the Share,
 * About and Home menu items, how ColumnGridLayoutManager picks its column count on phones and
 * tablets, and what the grid does when detached. Each test builds a fresh dashboard from the
 * manifest's launcher intent through dashboard(), which ViewsTest also reuses.
 */
package com.mivorio.dev680179.app792430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Casts to MainActivity, so the test fails with a ClassCastException if the launcher is some
     * other activity.
     */
    static MainActivity dashboard() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (MainActivity) Robolectric.buildActivity(AppStartTest.launchedClass(launch), launch).setup().get();
    }

    private static ViewGroup grid(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void startsOnTheDashboardWithATilePerScreen() {
        MainActivity activity = dashboard();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertTrue(activity.getActionBar().isShowing());
        // One tile per array entry; the first shows Website, its manifest label.
        String[] screens = activity.getResources().getStringArray(R.array.activity_000_classes);
        assertEquals(screens.length, grid(activity).getChildCount());
        assertEquals("Website", ((TextView) grid(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingATileOpensThatScreen() {
        MainActivity activity = dashboard();
        grid(activity).getChildAt(0).performClick();
        // The first tile resolves its array entry to Website549502's full class name.
        assertEquals(Website549502.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAboutAndHome() {
        MainActivity activity = dashboard();
        RoboMenu menu = new RoboMenu(activity);
        // The menu is inflated by hand through RoboMenu, since nothing here opens the options
        // menu.
        activity.onCreateOptionsMenu(menu);
        assertEquals("Share", menu.findItem(R.id.share).getTitle().toString());

        // clickMenuItem reports the handler's return value, so true means Share was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("App 792430 https://play.google.com/store/apps/details?id=com.mivorio.dev680179.app792430", send.getStringExtra(Intent.EXTRA_TEXT));

        assertNotNull(menu.findItem(R.id.about));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        // The About dialog is read back as the latest one ShadowAlertDialog saw.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("App 792430", shadowOf(about).getTitle().toString());
        // about_version formatted with the build's version name.
        assertEquals("Version 1.0", shadowOf(about).getMessage().toString());

        // The dashboard has no Up target, so Home is left unhandled.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onAPhoneTheGridKeepsItsColumnCount() {
        ColumnGridLayoutManager manager = (ColumnGridLayoutManager) ((android.support.v7.widget.RecyclerView) grid(dashboard())).getLayoutManager();
        // 2 is COLUMNS from MivorioRecyclerActivity; on a phone computeSpanCount returns the count
        // it is given, unchanged.
        assertEquals(2, manager.spanCount);
        assertEquals(3, manager.computeSpanCount(3));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1200dp-h800dp-mdpi")
    public void onATabletTheColumnWidthFollowsTheScreen() {
        MainActivity activity = dashboard();
        // Screen 1200 with 3 columns aims at 400: a 1600-pixel grid takes 4, a 1000-pixel grid keeps 3.
        android.support.v7.widget.RecyclerView recycler = new DetachingRecyclerView(activity, null);
        ColumnGridLayoutManager manager = new ColumnGridLayoutManager(activity, 3);
        recycler.setLayoutManager(manager);
        ((ViewGroup) grid(activity).getParent()).addView(recycler, new LinearLayout.LayoutParams(1600, 400));
        // Still 3 right after adding; it becomes 4 only once the main looper has run its pending
        // work.
        assertEquals(3, manager.spanCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, manager.spanCount);

        // Laid out directly at 1000 wide, with no pass through the looper.
        recycler.layout(0, 0, 1000, 400);
        assertEquals(3, manager.computeSpanCount(3));
    }

    @Test
    public void theGridDropsItsAdapterAndTilesWhenItLeavesTheWindow() {
        MainActivity activity = dashboard();
        android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) grid(activity);
        ((ViewGroup) recycler.getParent()).removeView(recycler);
        // Removal from the window alone clears the adapter and the child views.
        assertNull(recycler.getAdapter());
        assertEquals(0, recycler.getChildCount());
    }
}
