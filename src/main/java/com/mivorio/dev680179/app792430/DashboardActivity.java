/*
 * A base activity for dashboard screens, where subclasses decide whether the action bar is hidden
 * and whether a content ad is loaded. onCreate also finds this activity's position in
 * getActivityClasses() by matching its fully qualified class name. The options menu adds an
 * always-shown share action that starts the intent from ShareIntents. Other items go to
 * ActivityHelper first, then to the superclass.
 */
package com.mivorio.dev680179.app792430;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends MivorioRecyclerActivity {

    private ImageView imageView;
    /**
     * -1 means this activity's class was not found in getActivityClasses().
     */
    int activityIndex = -1;

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldHideActionBar()) {
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null)
                actionBar.hide();
        } else if (activityIndex == -1) {
            String[] classNames = getActivityClasses();
            String className = getClass().getName();
            String packagePrefix =  getPackageName()+".";

            int index = -1;

            for(int i = 0, c = classNames.length; i < c; ++i) {
                if (className.equals(packagePrefix + classNames[i])) {
                    index = i;
                    break;
                }
            }
            // The first match wins, so duplicate entries are ignored; with no match the index
            // stays -1.
            activityIndex = index;
        }

        if (showsContentAd()) {
            findViewById(R.id.contentAdLayout);
            AdManager.loadContentAd();
        }

        AdManager.initialize();
    }

    protected abstract boolean shouldHideActionBar();
    protected abstract boolean showsContentAd();

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        MenuInflater inflater = getMenuInflater();

        if (inflater != null)
            inflater.inflate(R.menu.dashboard_options_menu, optionsMenu);

        // The share item is added in code after inflating the XML menu, so the menu holds both.
        MenuItem shareItem = optionsMenu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);

        if (shareItem != null)
        {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }

        return super.onCreateOptionsMenu(optionsMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case R.id.share:
               startActivity(ShareIntents.createShareIntent(this));
                result = true;
                break;
            default:
                // The superclass is asked only when ActivityHelper returns false.
                result = ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing both drawables and the field means the view no longer holds them once the
        // activity is destroyed.
        if (imageView != null)
        {
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
            imageView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
