/*
 * Static helpers behind action-bar items: Up navigation to the manifest parent and an About
 * dialog, both returning whether the item was handled.
 */
package com.mivorio.dev680179.app792430;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

final class Navigation {

    /**
     * The screen's parent from the manifest, or null when it has none.
     */
    static Intent getUpTarget(Activity activity) {
        return activity.getParentActivityIntent();
    }

    /**
     * Goes to the Up target. Returns false when there is none.
     */
    static boolean navigateUp(Activity activity) {
        Intent upTarget = getUpTarget(activity);
        // With no parent nothing happens and false is returned, which DashboardTest checks leaves
        // Home unhandled.
        if (upTarget == null) {
            return false;
        }
        activity.navigateUpTo(upTarget);
        return true;
    }

    /**
     * Shows a dialog with the app's label and version name.
     */
    static boolean showAbout(Activity activity) {
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The dialog still opens, with an empty version argument.
            versionName = "";
        }
        // The OK button has no listener, so it only dismisses; the title is the application label.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(activity.getString(R.string.about_version, versionName))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Always true, whatever the version lookup did.
        return true;
    }
}
