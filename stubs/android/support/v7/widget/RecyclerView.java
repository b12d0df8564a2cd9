// Stand-in for the support library's RecyclerView, under the name the app's code uses: a framework
// ViewGroup that makes one item view per adapter position and lets its LayoutManager place them.
// It recycles nothing; only the members the app calls, and those its layout needs, are here.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    /**
     * This adapter has no change notifications, so item views are made only when an adapter is
     * set.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static final class Recycler {
    }

    public abstract static class LayoutManager {
        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }

        /** Measures the item views and returns the height they need at this width. */
        abstract int measureChildren(RecyclerView view, int width);

        /** Places the item views, already measured, inside the view. */
        abstract void layoutChildren(RecyclerView view);
    }

    private final Recycler recycler = new Recycler();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        swapAdapter(adapter, true);
    }

    /** Sets the adapter; with removeAndRecycleExistingViews the current item views go first. */
    @SuppressWarnings("unchecked")
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        if (removeAndRecycleExistingViews || adapter != null) {
            removeAllViews();
        }
        this.adapter = adapter;
        if (adapter != null) {
            for (int position = 0, count = adapter.getItemCount(); position < count; position++) {
                // Every position gets a view at once, with view type 0, and none is recycled; the
                // support library makes views only for visible positions and asks the adapter for
                // each position's type.
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null && isAttachedToWindow()) {
            this.layoutManager.onDetachedFromWindow(this, recycler);
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null && isAttachedToWindow()) {
            layoutManager.onAttachedToWindow(this);
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null) {
            layoutManager.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutManager != null) {
            layoutManager.onDetachedFromWindow(this, recycler);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = layoutManager == null ? 0
                : layoutManager.measureChildren(this, width - getPaddingLeft() - getPaddingRight());
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.layoutChildren(this);
        }
    }
}
