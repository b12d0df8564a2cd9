// Stand-in for the support library's nested-scrolling child helper (j), under the shortened name
// the app uses. The framework's ViewParent nested-scrolling callbacks (API 21) do the work.
package android.support.v4.view;

import android.view.View;
import android.view.ViewParent;

public class j {

    /** Whether nested scrolling is on. */
    public boolean a;

    private final View view;
    private ViewParent parent;
    private final int[] location = new int[2];

    public j(View view) {
        this.view = view;
    }

    /** Turns nested scrolling on or off; turning it off ends a scroll under way. */
    public void a(boolean enabled) {
        if (!enabled) {
            b(0);
        }
        a = enabled;
    }

    /** Whether a nested scroll is under way. */
    public boolean a(int type) {
        return parent != null;
    }

    /** Starts a nested scroll with the nearest ancestor that accepts it. */
    public boolean a(int axes, int type) {
        if (parent != null) {
            return true;
        }
        if (a) {
            View child = view;
            for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
                if (p.onStartNestedScroll(child, view, axes)) {
                    parent = p;
                    p.onNestedScrollAccepted(child, view, axes);
                    return true;
                }
                if (p instanceof View) {
                    child = (View) p;
                }
            }
        }
        return false;
    }

    /** Stops the nested scroll under way. */
    public void b(int type) {
        if (parent != null) {
            parent.onStopNestedScroll(view);
            parent = null;
        }
    }

    /** Dispatches a scroll; offsetInWindow receives how far the view moved in its window. */
    public boolean a(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        if (!a || parent == null) {
            return false;
        }
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        markWindowOffset();
        parent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        windowOffset(offsetInWindow);
        return true;
    }

    /** Dispatches a pre-scroll; consumed receives what the ancestor took. */
    public boolean a(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        if (!a || parent == null) {
            return false;
        }
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        int[] taken = consumed != null ? consumed : new int[2];
        taken[0] = 0;
        taken[1] = 0;
        markWindowOffset();
        parent.onNestedPreScroll(view, dx, dy, taken);
        windowOffset(offsetInWindow);
        return taken[0] != 0 || taken[1] != 0;
    }

    /** Dispatches a pre-fling. */
    public boolean a(float velocityX, float velocityY) {
        return a && parent != null && parent.onNestedPreFling(view, velocityX, velocityY);
    }

    /** Dispatches a fling. */
    public boolean a(float velocityX, float velocityY, boolean consumed) {
        return a && parent != null && parent.onNestedFling(view, velocityX, velocityY, consumed);
    }

    private void markWindowOffset() {
        view.getLocationInWindow(location);
    }

    private void windowOffset(int[] offsetInWindow) {
        if (offsetInWindow != null) {
            int startX = location[0];
            int startY = location[1];
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] -= startX;
            offsetInWindow[1] -= startY;
        }
    }
}
