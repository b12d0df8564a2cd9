/*
 * A LinearLayout that uses its first draw to record the canvas's maximum bitmap size in
 * TextureLimits' static fields, then turns its own drawing off. Only hardware-accelerated canvases
 * on ICE_CREAM_SANDWICH or later report the limits; otherwise the fields keep their previous
 * values.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing must be enabled, or onDraw would not be called for a layout without a
        // background.
        setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && canvas.isHardwareAccelerated()) {
            TextureLimits.maxWidth = canvas.getMaximumBitmapWidth();
            TextureLimits.maxHeight = canvas.getMaximumBitmapHeight();
        }

        // Don't ever let this fire again
        setWillNotDraw(true);
    }
}
