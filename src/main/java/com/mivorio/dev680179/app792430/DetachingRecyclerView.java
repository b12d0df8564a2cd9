/*
 * A RecyclerView that swaps its adapter for null when detached from the window, with
 * removeAndRecycleExistingViews true, so the current item views are removed and recycled.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.util.AttributeSet;

public class DetachingRecyclerView extends android.support.v7.widget.RecyclerView {

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        swapAdapter(null, true);
    }
}
