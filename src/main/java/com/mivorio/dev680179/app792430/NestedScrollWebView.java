/*
 * A WebView that acts as a nested-scrolling child, so a vertical drag is offered to a
 * nested-scrolling parent before and after the view scrolls. onTouchEvent turns each move into
 * deltaY and dispatches a pre-scroll. It then works out how much of the rest the view's own scroll
 * position can take and dispatches the remainder. Finally it hands a copy of the event, shifted by
 * the parent's accumulated offsets, to WebView. The NestedScrollingChild methods delegate to a
 * NestedScrollingChildHelper, passing TYPE_TOUCH where the method takes a type. lastTouchY and
 * nestedOffsetY carry over between events of one gesture and are reset on ACTION_DOWN.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView with nested scrolling support.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    private int lastTouchY;

    /**
     * Created from every constructor through initChildHelper; each nested-scrolling method depends
     * on it.
     */
    private NestedScrollingChildHelper childHelper;

    /**
     * The helper writes into these reused buffers; index 1 holds the vertical distance the parent
     * consumed and the view's shift in the window.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    /**
     * The total window shift during the current gesture, applied to every copied event so WebView
     * sees coordinates that move with the view.
     */
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);

        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initChildHelper();
    }

    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The copy carries the offsets from the parent's consumption into WebView, leaving the
        // caller's event untouched.
        MotionEvent offsetEvent = MotionEvent.obtain(event);

        boolean returnValue = false;
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        int y = (int) event.getY();
        // Shifts the copy by how far the parent has consumed so far, keeping the coordinates in
        // this view's frame. y is read before this shift.
        offsetEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastTouchY 500 and y 480 give deltaY
                // 20.
                int deltaY = lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // Example: if the parent consumes 15 of 20 and moves this view up 15, deltaY
                    // drops to 5 and the copy and nestedOffsetY shift by -15.
                    deltaY -= scrollConsumed[1];
                    offsetEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                int oldY = getScrollY();
                // The stored position subtracts the view's shift, so the next delta does not count
                // the parent's move twice.
                lastTouchY = y - scrollOffset[1];

                // Only the top edge is clamped here. Example: oldY 10 and deltaY -25 give
                // newScrollY 0, consumed -10 and unconsumed -15, which is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastTouchY -= scrollOffset[1];
                    offsetEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                // dyConsumed is only reported to the parent; the scroll itself comes from WebView
                // handling the shifted event.
                returnValue = super.onTouchEvent(offsetEvent);
                break;

            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(offsetEvent);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // A second pointer going down or up also ends the nested scroll.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                stopNestedScroll();
                returnValue = super.onTouchEvent(offsetEvent);
                break;

            // Other actions are not passed to WebView, and the method returns false for them.
            default:
                break;
        }
        // Every path reaches this point, so the copy obtained at the top is always recycled.
        offsetEvent.recycle();

        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
}
