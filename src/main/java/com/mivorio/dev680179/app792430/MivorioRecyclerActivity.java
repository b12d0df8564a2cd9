/*
 * After the base onCreate installs recycler_main, onCreate finds the RecyclerView and gives it a
 * two-column ColumnGridLayoutManager and an adapter over getActivityClasses(). Each tile is a
 * padded TextView; binding resolves the entry to a full class name, shows that screen's manifest
 * label and sets a click listener that starts the class by name. The adapter keeps the array it
 * was created with, so the tile count is fixed at that point.
 */
package com.mivorio.dev680179.app792430;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of screens whose content is a grid with a tile for each screen in getActivityClasses().
 * A tap on a tile opens that screen.
 */
public abstract class MivorioRecyclerActivity extends MivorioActivity {

    private static final int COLUMNS = 2;

    static final class TileHolder extends RecyclerView.ViewHolder {
        TileHolder(TextView itemView) {
            super(itemView);
        }
    }

    private final class TileAdapter extends RecyclerView.Adapter<TileHolder> {
        private final String[] classNames;

        TileAdapter(String[] classNames) {
            this.classNames = classNames;
        }

        @Override
        public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tile = new TextView(parent.getContext());
            // 24dp in pixels, truncated by the cast: 48 at density 2.0, 36 at 1.5.
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            tile.setPadding(padding, padding, padding, padding);
            return new TileHolder(tile);
        }

        @Override
        public void onBindViewHolder(TileHolder holder, int position) {
            // The listener is replaced on every bind, so a recycled tile opens the screen for its
            // new position.
            final String className = ActivityHelper.resolveActivityClassName(MivorioRecyclerActivity.this, classNames[position]);
            ((TextView) holder.itemView).setText(getScreenLabel(className));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not caught here, unlike launchUri, so a failed start propagates out of the
                    // click.
                    startActivity(new Intent().setClassName(MivorioRecyclerActivity.this, className));
                }
            });
        }

        @Override
        public int getItemCount() {
            return classNames.length;
        }
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.recycler_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up only after super.onCreate, which has already set the content view.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new ColumnGridLayoutManager(this, COLUMNS));
        recyclerView.setAdapter(new TileAdapter(getActivityClasses()));
    }

    /**
     * The screen's label from the manifest.
     */
    private CharSequence getScreenLabel(String className) {
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getActivityInfo(new ComponentName(this, className), 0).loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the class is not in the manifest; the tile then shows the class name
            // itself.
            return className;
        }
    }
}
