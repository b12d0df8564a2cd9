// Stand-in for the support library's GridLayoutManager, under the name the app's code uses: it
// lays the item views out in spanCount equal columns, row by row.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        // A span count below 1 becomes 1 here; the support library throws IllegalArgumentException
        // instead.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int measureChildren(RecyclerView view, int width) {
        int columnWidth = Math.max(0, width) / spanCount;
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spanCount == spanCount - 1 || i == view.getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        return height;
    }

    @Override
    void layoutChildren(RecyclerView view) {
        int columnWidth = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / spanCount;
        int top = view.getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            int left = view.getPaddingLeft() + (i % spanCount) * columnWidth;
            child.layout(left, top, left + columnWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spanCount == spanCount - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
