/*
 * A grid layout manager that, on tablets, replaces the requested span count with the one whose
 * column width best matches the screen width divided by that count. On attach it holds the
 * RecyclerView weakly and recomputes the span count. If the view has no width yet,
 * computeSpanCount registers a one-shot global-layout listener that recomputes after layout.
 * setSpanCount records each value in spanCount, so later recomputations start from the latest
 * count.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {

    protected final class SpanUpdateListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private android.support.v7.widget.RecyclerView recyclerView;
        public SpanUpdateListener(android.support.v7.widget.RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * The listener removes itself first, so it runs once per registration; before JELLY_BEAN
         * the removal method has a different name.
         */
        public final void onGlobalLayout() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            else
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

           ((GridLayoutManager)this.recyclerView.getLayoutManager()).setSpanCount(computeSpanCount(spanCount));
        }
    }

    protected WeakReference<android.support.v7.widget.RecyclerView> recyclerView = new WeakReference<android.support.v7.widget.RecyclerView>(null);
    protected int spanCount;

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Example: RecyclerView width 1200, screen width 800, spanCount 4 give a target of 200. Four
     * columns give 300 (difference 100), five give 240 (40), six give 200 (0) and seven give 171
     * (29). The difference then grows, so the loop stops and returns 6.
     */
    protected final int computeSpanCount(int spanCount) {
        android.support.v7.widget.RecyclerView recyclerView = this.recyclerView.get();
        if (recyclerView != null)
        {
            // Zero width means the view has not been laid out, so the listener retries later and
            // the current count is returned for now.
            if (recyclerView.getWidth() != 0)
            {
                Context context = recyclerView.getContext();

                // On a non-tablet device the incoming count is returned unchanged.
                if (DeviceUtils.isTablet(context))
                {
                    int recyclerViewWidth = recyclerView.getWidth();
                    int targetWidth = DeviceUtils.getScreenWidth(context) / spanCount;

                    int bestDifference = Integer.MAX_VALUE;
                    int lastDifference = Integer.MAX_VALUE;
                    int bestCount = spanCount;

                    // At most nine counts are tried, from spanCount up to spanCount + 8. The
                    // search stops as soon as the difference grows compared with the previous
                    // step.
                    for (int index = 0; index < 9; ++index) {
                        int columnWidth = recyclerViewWidth / (spanCount + index);
                        int difference = Math.abs(columnWidth - targetWidth);

                        if (difference < bestDifference)
                        {
                            bestCount = spanCount + index;
                            bestDifference = difference;
                        }
                        else if (difference > lastDifference) {
                            break;
                        }
                        lastDifference = difference;
                    }
                    return bestCount;
                }
            }
            else
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new SpanUpdateListener(recyclerView));
        }
        return spanCount;
    }

    @Override
    public void onAttachedToWindow(android.support.v7.widget.RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = new WeakReference<android.support.v7.widget.RecyclerView>(view);

        setSpanCount(computeSpanCount(spanCount));
    }

    @Override
    public void onDetachedFromWindow(android.support.v7.widget.RecyclerView view, android.support.v7.widget.RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);

        // With the reference cleared, a pending listener or a later recompute finds null and keeps
        // the stored count.
        this.recyclerView = new WeakReference<android.support.v7.widget.RecyclerView>(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);

        this.spanCount = spanCount;
    }
}
