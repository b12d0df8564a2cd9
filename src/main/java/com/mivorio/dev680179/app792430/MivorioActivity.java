/*
 * onCreate runs a fixed sequence over abstract hooks: the subclass sets its content view, then the
 * title is applied, then the Up arrow is enabled when allowed.
 */
package com.mivorio.dev680179.app792430;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the content view and title, and shows the Up arrow when the
 * screen has somewhere to go up to.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * A value computed once, with a flag telling whether it has been.
     */
    public static class CachedBoolean {
        /**
         * Both start false, so read value only once isSet is true; a false value alone cannot tell
         * unset from computed.
         */
        public boolean isSet;
        public boolean value;
    }

    /**
     * The screens' class names relative to the app package, as in activity_000_classes.
     */
    public abstract String[] getActivityClasses();

    protected abstract String getActivityName();

    protected abstract String getActivityTitle();

    /**
     * Whether the screen shows the action bar's Up arrow.
     */
    protected abstract boolean isCapabilityAvailable();

    protected abstract void setUpContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subclasses that override onCreate and call super first find their content view already
        // set, which the recycler base relies on.
        super.onCreate(savedInstanceState);
        setUpContentView();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && isCapabilityAvailable()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
