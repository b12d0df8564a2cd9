/*
 * Measures an ImageView so its drawable keeps its aspect ratio, optionally capping the available
 * size at a fraction of a chosen ancestor's size. The constructor reads the fit bits, the ancestor
 * id and both ratios from styled attributes once. onMeasure first takes the spec sizes minus
 * padding as limits and lets the ancestor step lower them. It then picks one of three fit modes
 * and passes new specs to ImageView.onMeasure. With no drawable, no fit bit, or a non-positive
 * intrinsic size on the side that is used, the incoming specs pass through unchanged.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    private final boolean fitWidth;
    private final boolean fitHeight;

    private final int parentId;
    private final double widthRatio;
    private final double heightRatio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray must be recycled after the last read, which the constructor does once all
        // values are taken.
        TypedArray types = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.AspectRatioImageView, defStyle, 0);

        // fit is a bit set. Bit 1 fits to width, bit 2 fits to height, and a value of 3 fits
        // inside both limits.
        fitWidth = (types.getInt(R.styleable.AspectRatioImageView_fit, 0) & 1) == 1;
        fitHeight = (types.getInt(R.styleable.AspectRatioImageView_fit, 0) & 2) == 2;

        // NO_ID means no ancestor is referenced.
        parentId = types.getResourceId(R.styleable.AspectRatioImageView_parentId, View.NO_ID);

        // Both ratios default to 1.0, and when both stay at 1.0 onMeasure skips the ancestor
        // lookup even if parentId is set.
        widthRatio = types.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1.0f);
        heightRatio = types.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1.0f);

        types.recycle();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();

        // These are limits for the content box, excluding padding; the ancestor step below can
        // only lower them, never raise them.
        double maxWidth = MeasureSpec.getSize(widthMeasureSpec) - hPad;
        double maxHeight = MeasureSpec.getSize(heightMeasureSpec) - vPad;

        if (parentId != View.NO_ID && (widthRatio != 1.0 || heightRatio != 1.0)) {
            View parent = (View)getParent();

            // The walk stops at the first ancestor whose id matches, even if that ancestor has no
            // layout params.
            while (parent != null) {
                if (parent.getId() == parentId) {
                    ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

                    if (layoutParams != null) {
                        double refWidth;

                        // A fixed pixel size in the layout params is preferred; MATCH_PARENT and
                        // WRAP_CONTENT are not positive, so the ancestor's measured size is used
                        // instead. Example: measured width 1000, widthRatio 0.5, horizontal
                        // padding 20 gives refWidth 480.
                        if (layoutParams.width > 0)
                            refWidth = layoutParams.width * widthRatio - hPad;
                        else
                            refWidth = parent.getMeasuredWidth() * widthRatio - hPad;

                        double refHeight;
                        if (layoutParams.height > 0)
                            refHeight = layoutParams.height * heightRatio - vPad;
                        else
                            refHeight = parent.getMeasuredHeight() * heightRatio - vPad;

                        // A non-positive reference is ignored, for example an ancestor measured as
                        // 0 gives 0 minus padding.
                        if (refHeight > 0 && maxHeight > refHeight)
                            maxHeight = refHeight;

                        if (refWidth > 0 && maxWidth > refWidth)
                            maxWidth = refWidth;
                    }
                    break;
                }
                parent = (View)parent.getParent();
            }
        }

        Drawable drawable = getDrawable();

        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // With both bits set, the smaller of the two scale factors is used so the image fits
        // inside both limits. Example: limits 300x300 with a 150x100 drawable give factors 2 and
        // 3, so ratio 2 and a 300x200 content size.
        if (fitWidth && fitHeight) {
            double origWidth = drawable.getIntrinsicWidth();
            double origHeight = drawable.getIntrinsicHeight();

            if (origWidth > 0 && origHeight > 0) {
                double ratio = Math.min(Math.abs(maxWidth / origWidth), Math.abs(maxHeight / origHeight));

                // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
                int finalWidth = (int)((origWidth * ratio) + 0.5);
                int finalHeight = (int)((origHeight * ratio) + 0.5);

                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(finalWidth + hPad, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(finalHeight + vPad, MeasureSpec.EXACTLY));
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } else if (fitWidth) {

            double origWidth = drawable.getIntrinsicWidth();

            if (origWidth > 0) {

                double origHeight = drawable.getIntrinsicHeight();

                // Width follows the incoming spec, capped like maxWidth, and height is derived from
                // it. Example: maxWidth 300 with a 150x100 drawable gives ratio 2 and height 200.
                double ratio = maxWidth / origWidth;

                int finalHeight = (int)((origHeight * ratio) + 0.5);

                // Width keeps the incoming mode with the capped size, while height is forced to
                // EXACTLY so the derived value is used as given.
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec((int) Math.round(maxWidth) + hPad, widthMode),
                        MeasureSpec.makeMeasureSpec(finalHeight + vPad, MeasureSpec.EXACTLY)
                );
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } else if (fitHeight) {

            double origHeight = drawable.getIntrinsicHeight();

            if (origHeight > 0) {
                double origWidth = drawable.getIntrinsicWidth();

                // This mirrors the width case. Example: maxHeight 200 with a 150x100 drawable
                // gives ratio 2 and width 300.
                double ratio = maxHeight / origHeight;

                int finalWidth = (int)((origWidth * ratio) + 0.5);

                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(finalWidth + hPad, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) Math.round(maxHeight) + vPad, heightMode)
                );
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
