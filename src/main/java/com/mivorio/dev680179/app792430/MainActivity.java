/*
 * Fills in the dashboard's hooks: the screen list comes from the activity_000_classes array, the
 * title from app_name, and the action bar and content ad are both kept.
 */
package com.mivorio.dev680179.app792430;

/**
 * The launcher screen: a dashboard of the app's screens, with its action bar and content-ad area.
 */
public class MainActivity extends DashboardActivity {

    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityName() {
        return "Dashboard";
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected boolean isCapabilityAvailable() {
        // The dashboard has no manifest parent, so no Up arrow is shown.
        return Navigation.getUpTarget(this) != null;
    }

    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected boolean showsContentAd() {
        return true;
    }
}
