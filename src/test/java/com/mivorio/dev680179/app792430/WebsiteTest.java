/*
 * Robolectric tests for the Website549502 screen, which is built from the intent that the
 * dashboard's first tile starts after a normal app launch. Most tests call the WebView's
 * registered clients and listeners directly, as the WebView would, and check the intents, toasts,
 * loads and callback answers that follow. Started intents queue on the activity's shadow, and
 * getNextStartedActivity takes them one at a time, so a test drains one intent per handled link.
 */
package com.mivorio.dev680179.app792430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    /**
     * Asset folder of the screen's pages; every expected URL below is built on it.
     */
    private static final String PAGES = "file:///android_asset/Website549502";

    /** The intent the dashboard, started from the launcher, sends when its Website tile is tapped. */
    static Intent websiteIntentFromStart() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the dashboard to resumed, so its tiles exist. The click goes to child 0,
        // so this works only while the Website tile is first, and it returns null if nothing
        // starts.
        MainActivity dashboard = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((ViewGroup) dashboard.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * A saved Bundle goes to creation and restore, as when the system recreates the screen.
     */
    static Website549502 website(Intent intent, Bundle saved) {
        ActivityController<Website549502> controller = Robolectric.buildActivity(Website549502.class, intent);
        return (saved == null ? controller.setup() : controller.setup(saved)).get();
    }

    static Website549502 website() {
        return website(websiteIntentFromStart(), null);
    }

    private static ShadowWebView webViewOf(Website549502 activity) {
        return shadowOf(activity.webView);
    }

    /**
     * Called as the WebView does when a link is followed: true means the screen dealt with the
     * URL, and false leaves the WebView to load it.
     */
    private static boolean open(Website549502 activity, String url) {
        return webViewOf(activity).getWebViewClient().shouldOverrideUrlLoading(activity.webView, url);
    }

    @Test
    public void opensWithItsTitleAndPageOrTheNavigationPageOrSavedHistory() {
        Website549502 activity = website();
        assertEquals("Website", activity.getTitle().toString());
        assertEquals(PAGES + "/index.html", webViewOf(activity).getLastLoadedUrl());

        // The extra's path, slash included, is appended to PAGES in place of /index.html.
        Intent withPage = websiteIntentFromStart().putExtra(ShareIntents.NAVIGATION_PAGE, "/contact.html");
        assertEquals(PAGES + "/contact.html", webViewOf(website(withPage, null)).getLastLoadedUrl());

        // Both pushed entries must survive save and restore, with the last one pushed as the
        // current URL.
        webViewOf(activity).pushEntryToHistory(PAGES + "/a.html");
        webViewOf(activity).pushEntryToHistory(PAGES + "/b.html");
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved);
        Website549502 recreated = website(websiteIntentFromStart(), saved);
        assertEquals(2, recreated.webView.copyBackForwardList().getSize());
        assertEquals(PAGES + "/b.html", recreated.webView.getUrl());
    }

    @Test
    public void linksAreHandedToTheAppsThatOpenThem() {
        Website549502 activity = website();

        // Spaces and the slashes after tel: are dropped, giving tel:5550100.
        assertTrue(open(activity, "tel:// 555 01 00"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // The query leaves the data, and body=Hello%20there becomes the decoded sms_body extra;
        // smsto goes out as SENDTO without it.
        assertTrue(open(activity, "sms:5550100?body=Hello%20there"));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:5550100", sms.getDataString());
        assertEquals("Hello there", sms.getStringExtra("sms_body"));
        assertTrue(open(activity, "smsto:5550100"));
        Intent smsTo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, smsTo.getAction());
        assertFalse(smsTo.hasExtra("sms_body"));

        for (String url : new String[] {"mailto:info@example.com", "geo:52.5,13.4", "market://details?id=x", "vnd.youtube:abc"}) {
            assertTrue(open(activity, url));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        // An app-scheme link with host WEBSITE549502 opens this screen again, with its path
        // /contact.html passed as the NAVIGATION_PAGE extra.
        assertTrue(open(activity, "mivorio://WEBSITE549502/contact.html"));
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website549502.class.getName(), screen.getComponent().getClassName());
        assertEquals("/contact.html", screen.getStringExtra(ShareIntents.NAVIGATION_PAGE));

        // https stays in the WebView and the empty URL is swallowed; the null below shows that
        // neither started anything.
        assertFalse(open(activity, "https://example.com/"));
        assertTrue(open(activity, ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutBlankGoesBackToTheLastHandledUrl() {
        Website549502 activity = website();
        open(activity, "tel:5550100");
        shadowOf(activity).getNextStartedActivity();
        assertTrue(open(activity, "about:blank"));
        assertEquals("tel:5550100", shadowOf(activity).getNextStartedActivity().getDataString());

        // This https URL, though left to the WebView, is remembered too, so about:blank loads it
        // again instead of starting an app.
        open(activity, "https://example.com/page");
        assertTrue(open(activity, "about:blank"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://example.com/page", webViewOf(activity).getLastLoadedUrl());
    }

    @Test
    public void aLinkNoAppTakesShowsAToast() {
        Website549502 activity = website();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // matches, and none does for the links here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // Each failure still returns true and shows a toast: its own text for dialing, a generic
        // one for other schemes, and the decoded URL for an app link.
        assertTrue(open(activity, "tel:5550100"));
        assertEquals(activity.getString(R.string.dialer_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(open(activity, "sms:5550100"));
        assertEquals(activity.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
        assertTrue(open(activity, "mivorio://nowhere/a%20b.html"));
        assertEquals("Could not open mivorio://nowhere/a b.html", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadGoesToAViewerOrOpensAsALink() {
        Website549502 activity = website();
        String url = "https://example.com/menu.pdf";
        // The arguments are the URL, an empty user agent and content disposition, the MIME type
        // and a length of 10; with no activity checks, the typed viewer intent starts at once.
        webViewOf(activity).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // The filter has CATEGORY_DEFAULT, which implicit starts need, but no MIME type, so the
        // intent typed application/x-unknown fails and the download falls back to an untyped link.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, links);
        webViewOf(activity).getDownloadListener().onDownloadStart(url, "", "", "application/x-unknown", 10);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, link.getDataString());
        assertNull(link.getType());
    }

    @Test
    public void locationIsRefusedAndAPendingPromptIsAnsweredOnce() throws Exception {
        Website549502 activity = website();
        List<Boolean> answers = new ArrayList<>();
        // With geolocation off, the prompt is refused at once and no permission is requested.
        webViewOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> answers.add(allow));
        assertEquals(List.of(false), answers);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The code keeps geolocation off; switched on here to reach the pending-prompt answer.
        Website549502 located = website();
        // The field is looked up by name at run time, so renaming it fails this test with
        // NoSuchFieldException.
        java.lang.reflect.Field enabled = Website549502.class.getDeclaredField("geolocationEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(activity, true);
        enabled.setBoolean(located, true);
        answers.clear();
        webViewOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> answers.add(allow));
        // With geolocation on, the prompt waits on a permission request with code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // One denial answers the waiting prompt false; the second result finds no prompt waiting,
        // so nothing is added.
        activity.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(false), answers);

        webViewOf(located).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> answers.add(allow));
        // On the second screen, with every permission granted, the waiting prompt is answered
        // true.
        located.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(false, true), answers);
    }

    @Test
    public void aStorageQuotaRequestGetsTwiceItsEstimate() {
        long[] quota = new long[1];
        // The new quota is twice the estimated size: 2 × 5,000,000 = 10,000,000.
        webViewOf(website()).getWebChromeClient().onExceededDatabaseQuota("https://example.com", "db", 1000, 5_000_000, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10_000_000, quota[0]);
    }

    @Test
    public void refreshIsDisabledWhileLoadingAndReloads() {
        Website549502 activity = website();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.refresh);
        WebViewClient client = webViewOf(activity).getWebViewClient();

        client.onPageStarted(activity.webView, PAGES + "/index.html", null);
        assertFalse(refresh.isEnabled());
        client.onPageFinished(activity.webView, PAGES + "/index.html");
        assertTrue(refresh.isEnabled());
        // A menu made during a load starts with refresh off, so the screen keeps the loading state
        // itself.
        client.onPageStarted(activity.webView, PAGES + "/index.html", null);
        RoboMenu menuWhileLoading = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menuWhileLoading);
        assertFalse(menuWhileLoading.findItem(R.id.refresh).isEnabled());

        // Refresh is selected while the page still counts as loading and reloads anyway, so the
        // handler does not block on loading.
        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals(1, webViewOf(activity).getReloadInvocations());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        Website549502 activity = website();
        // setCanGoBack decides what the WebView reports; with history, Back goes back one page and
        // the screen stays open.
        webViewOf(activity).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, webViewOf(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        webViewOf(activity).setCanGoBack(false);
        // Down and up are both needed because the framework's default Back acts on a tracked key
        // up; with no history, the screen finishes without calling goBack.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, webViewOf(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /** Also the dashboard's job: Up from the Website screen comes back to the dashboard. */
    @Test
    public void upGoesToTheDashboard() {
        Website549502 activity = website();
        // The system carries out navigateUpTo; this stand-in for it records the target.
        Intent[] up = new Intent[1];
        IActivityClientController system = (IActivityClientController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IActivityClientController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigateUpTo")) {
                        up[0] = (Intent) args[1];
                        return true;
                    }
                    // Defaults for boolean and int returns let the proxy's answers unbox;
                    // navigateUpTo's second argument is the target intent.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                });
        // The controller is a static shared by the whole process, so finally restores it for later
        // tests.
        IActivityClientController previous = ActivityClient.setActivityClientController(system);
        try {
            // Up must hand navigateUpTo an intent naming MainActivity.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        } finally {
            ActivityClient.setActivityClientController(previous);
        }
        assertEquals(MainActivity.class.getName(), up[0].getComponent().getClassName());
    }
}
