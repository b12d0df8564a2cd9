/*
 * A LinearLayout that records the system window insets it receives and paints a foreground
 * drawable over the four inset bands after drawing its children. The drawable comes from the
 * insetForeground attribute. fitSystemWindows stores a copy of the insets, enables drawing only
 * when a drawable exists and requests a redraw on the next animation frame. The drawable's
 * callback points at this view while attached and is cleared on detach.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrimInsetsLinearLayout extends LinearLayout {

    /**
     * Reused for each band so that draw allocates no Rect.
     */
    private Rect tempBounds = new Rect();

    private Rect systemInsets;
    private Drawable insetScrim;

    private OnInsetsCallback insetsCallback;

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs, 0);
    }

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadAttributes(context, attrs, defStyle);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ScrimInsetsFrameLayout, defStyle, 0);

        if (attributes != null) {
            insetScrim = attributes.getDrawable(R.styleable.ScrimInsetsFrameLayout_insetForeground);
            attributes.recycle();

            // Drawing stays off until fitSystemWindows finds a drawable, so draw is not called
            // before insets exist.
            setWillNotDraw(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (systemInsets != null && insetScrim != null) {
            int saveCount = canvas.save();
            // Translating by the scroll offsets keeps the bands over the visible area rather than
            // the scrolled content.
            canvas.translate(getScrollX(), getScrollY());

            tempBounds.set(0, 0, width, systemInsets.top);
            insetScrim.setBounds(tempBounds);
            insetScrim.draw(canvas);

            tempBounds.set(0, height - systemInsets.bottom, width, height);
            insetScrim.setBounds(tempBounds);
            insetScrim.draw(canvas);

            // The side bands run between the top and bottom bands, so the corners are painted
            // once. Example: 1080x1920 with insets top 63, bottom 126 and left 0 gives a top band
            // 0 to 63, a bottom band 1794 to 1920 and an empty left band.
            tempBounds.set(0, systemInsets.top, systemInsets.left, height - systemInsets.bottom);
            insetScrim.setBounds(tempBounds);
            insetScrim.draw(canvas);

            tempBounds.set(width - systemInsets.right, systemInsets.top, width, height - systemInsets.bottom);
            insetScrim.setBounds(tempBounds);
            insetScrim.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Stores a copy, so later changes to the caller's Rect do not alter the stored insets.
        systemInsets = new Rect(insets);
        setWillNotDraw(insetScrim == null);

        ViewCompat.postInvalidateOnAnimation(this);
        // Returning true marks the insets as consumed, so they are not applied further down this
        // view's hierarchy.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The callback lets a drawable that changes state or animates invalidate this view;
        // clearing it on detach stops the drawable from holding the view.
        if (insetScrim != null)
            insetScrim.setCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (insetScrim != null)
            insetScrim.setCallback(null);
    }

    public void setOnInsetsCallback(OnInsetsCallback callback) {
        insetsCallback = callback;
    }

    public interface OnInsetsCallback {
    }
}
