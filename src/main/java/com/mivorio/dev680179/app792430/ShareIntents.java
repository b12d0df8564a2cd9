/*
 * Builds or starts intents that leave the current screen: SMS links, the app's own mivorio links,
 * web links and a share chooser; buildIntent and createShareIntent only build, while launchUri and
 * openLink start an activity themselves.
 */
package com.mivorio.dev680179.app792430;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class ShareIntents {

    /**
     * Extra key carrying the link's path, leading slash included.
     */
    static final String NAVIGATION_PAGE = "com.mivorio.dev680179.app792430.NAVIGATION_PAGE";

    /**
     * Opens the messaging app at the URI's number: ACTION_SENDTO for smsto:, ACTION_VIEW for sms:.
     * The URI's body parameter, when there is one, becomes the message text.
     */
    static Intent buildIntent(Uri uri, String scheme) {
        // For smsto:555%201234?body=Hi%20there, part is 555%201234?body=Hi%20there, query is 10,
        // and the number stays encoded as 555%201234.
        String part = uri.getEncodedSchemeSpecificPart();
        int query = part.indexOf('?');
        String number = query < 0 ? part : part.substring(0, query);
        // Any scheme other than smsto, not only sms, gets ACTION_VIEW.
        String action = "smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW;
        Intent intent = new Intent(action, Uri.parse(scheme + ":" + number));
        if (query >= 0) {
            // Parsing just ?body=Hi%20there lets getQueryParameter decode the body to Hi there.
            String body = Uri.parse(part.substring(query)).getQueryParameter("body");
            if (body != null) {
                intent.putExtra("sms_body", body);
            }
        }
        return intent;
    }

    /**
     * Opens the app's screen a mivorio://SCREEN/PAGE link names, at PAGE when there is one.
     * Returns false when no screen matches or it cannot start.
     */
    static boolean launchUri(Activity activity, Uri uri) {
        String screen = uri.getHost();
        // A hostless URI gets the empty name, so the same isEmpty check rejects it.
        String className = screen == null ? "" : ActivityHelper.resolveActivityClassName(activity, screen);
        if (className.isEmpty()) {
            return false;
        }
        Intent intent = new Intent().setClassName(activity, className);
        String page = uri.getPath();
        if (page != null && !page.isEmpty()) {
            intent.putExtra(NAVIGATION_PAGE, page);
        }
        // Any exception from the start, such as ActivityNotFoundException, becomes false.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the URL in the app that views it. ActivityNotFoundException goes to the caller.
     */
    static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the platform
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A chooser for sharing the app's name and store page as text.
     */
    static Intent createShareIntent(Activity activity) {
        // The app name, a space, then the store page for this package; DashboardTest checks the
        // exact text.
        String text = activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, activity.getString(R.string.options_menu_share));
    }
}
