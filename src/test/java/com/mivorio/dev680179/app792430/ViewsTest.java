/*
 * Robolectric tests for the app's custom views and helpers, each driven directly and without an
 * activity where possible: AspectRatioImageView measuring, the ScrimInsets layouts' painted
 * strips, texture-limit recording, nested scrolling from NestedScrollWebView, the audio broadcast
 * receiver, Glide setup, PaletteTarget, SerializablePalette and StringUtils. Drawing is observed
 * through RecordingCanvas, which keeps each drawn rectangle and can claim hardware acceleration.
 * Several tests set static fields directly before acting, such as TextureLimits and
 * InterstitialHelperBase's waiting state.
 */
package com.mivorio.dev680179.app792430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.graphics.Palette;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Insets of 10 left, 20 top, 30 right and 40 bottom, shared by the scrim tests.
     */
    private static final WindowInsets INSETS = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the rectangles drawn on it; optionally claims to be a hardware canvas. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Each rectangle is copied, so a drawer that reuses one Rect for every strip still leaves
         * distinct records.
         */
        final List<Rect> rects = new ArrayList<>();
        final boolean hardware;

        RecordingCanvas(boolean hardware) {
            this.hardware = hardware;
        }

        @Override public void drawRect(Rect rect, Paint paint) {
            rects.add(new Rect(rect));
        }

        @Override public boolean isHardwareAccelerated() {
            return hardware;
        }

        /**
         * Two different fixed sizes, 4096 by 2048, let the texture test see exactly which value
         * went into which field.
         */
        @Override public int getMaximumBitmapWidth() {
            return 4096;
        }

        @Override public int getMaximumBitmapHeight() {
            return 2048;
        }
    }

    /**
     * The bitmap sets the intrinsic size the view fits, and fit takes flag text such as
     * width|height.
     */
    private AspectRatioImageView image(String fit, int width, int height) {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fit, fit).build();
        AspectRatioImageView view = new AspectRatioImageView(context, attrs);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        return view;
    }

    private static String measure(View view, int maxWidth, int maxHeight) {
        // Both specs are EXACTLY, yet the view may report a smaller size, which the returned WxH
        // text shows.
        view.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void aspectRatioImageFitsWidthHeightOrBoth() {
        // 100x200 in 300x400 scales by the smaller of 3 and 2, giving 200x400.
        assertEquals("200x400", measure(image("width|height", 100, 200), 300, 400));
        // Fitting width only: 150 wide becomes 300, so a scale of 2 makes the height 200.
        assertEquals("300x200", measure(image("width", 150, 100), 300, 400));
        // Fitting height only: 200 high becomes 400, so the width doubles to 100.
        assertEquals("100x400", measure(image("height", 50, 200), 300, 400));
    }

    @Test
    public void aspectRatioImageIsCappedByAFractionOfTheReferencedAncestor() {
        // The ancestor is never measured or laid out; only its 600x1000 layout params give it a
        // size, and the view sits one level below it.
        FrameLayout ancestor = new FrameLayout(context);
        ancestor.setId(R.id.contentAdLayout);
        ancestor.setLayoutParams(new ViewGroup.LayoutParams(600, 1000));
        FrameLayout middle = new FrameLayout(context);
        ancestor.addView(middle);
        // The cap limits the fitted side too: 300 wide, 200 high.
        for (Map.Entry<String, String> fit : Map.of("width|height", "200x200", "width", "300x300", "height", "200x200").entrySet()) {
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fit, fit.getKey())
                    .addAttribute(R.attr.parentId, "@id/contentAdLayout").addAttribute(R.attr.widthRatio, "0.5")
                    .addAttribute(R.attr.heightRatio, "0.2").build();
            // With a square bitmap, fitting width takes the 300 cap and copies it to the height,
            // while fitting height or both takes the smaller 200 on each side.
            AspectRatioImageView view = new AspectRatioImageView(context, attrs);
            view.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            // Emptied each round so the view under test is the middle layout's only child; map
            // order varies, so the failure message names the fit.
            middle.removeAllViews();
            middle.addView(view);
            assertEquals(fit.getKey(), fit.getValue(), measure(view, 1000, 1000));
        }
    }

    @Test
    public void scrimIsPaintedOnTheInsetStripsOnly() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#80000000").build();
        // All three scrim layouts share the same attributes and must paint the same strips.
        List<View> layouts = List.of(new ScrimInsetsFrameLayout(context, attrs), new ScrimInsetsLinearLayout(context, attrs),
                new ScrimInsetsRelativeLayout(context, attrs));
        for (View layout : layouts) {
            // Laid out at 100x200 before drawing, so the strips have a size.
            layout.layout(0, 0, 100, 200);
            RecordingCanvas before = new RecordingCanvas(false);
            layout.draw(before);
            // Before any insets arrive, nothing is painted.
            assertTrue(before.rects.isEmpty());
            layout.dispatchApplyWindowInsets(INSETS);
            RecordingCanvas canvas = new RecordingCanvas(false);
            layout.draw(canvas);
            // Top 0 to 20 across, bottom from 200-40=160, left 10 wide, right from 100-30=70; the
            // side strips span only 20 to 160, and the order is top, bottom, left, right.
            assertEquals(List.of(new Rect(0, 0, 100, 20), new Rect(0, 160, 100, 200), new Rect(0, 20, 10, 160), new Rect(70, 20, 100, 160)), canvas.rects);
        }

        // The dashboard's root has no scrim: insets paint nothing.
        ScrimInsetsLinearLayout scrimLayout = (ScrimInsetsLinearLayout) DashboardTest.dashboard().findViewById(R.id.recyclerView).getParent();
        scrimLayout.dispatchApplyWindowInsets(INSETS);
        RecordingCanvas canvas = new RecordingCanvas(false);
        scrimLayout.draw(canvas);
        assertTrue(canvas.rects.isEmpty());
    }

    @Test
    public void textureLimitsAreRecordedOnTheFirstHardwareDraw() {
        // The website screen's WebView sits directly in this layout, which starts out willing to
        // draw.
        MaxTextureSizeLinearLayout root = (MaxTextureSizeLinearLayout) WebsiteTest.website().webView.getParent();
        assertFalse(root.willNotDraw());
        root.onDraw(new RecordingCanvas(true));
        assertEquals(4096, TextureLimits.maxWidth);
        assertEquals(2048, TextureLimits.maxHeight);
        // After recording, the layout stops drawing itself.
        assertTrue(root.willNotDraw());

        MaxTextureSizeLinearLayout software = new MaxTextureSizeLinearLayout(context, null);
        // A marker value: a software canvas must leave it as it is, yet drawing is still switched
        // off.
        TextureLimits.maxWidth = 1;
        software.onDraw(new RecordingCanvas(false));
        assertEquals(1, TextureLimits.maxWidth);
        assertTrue(software.willNotDraw());
    }

    @Test
    public void aDragIsSharedWithANestedScrollingAncestor() {
        List<String> calls = new ArrayList<>();
        // Records every nested-scroll callback it receives and accepts every scroll started below
        // it.
        FrameLayout ancestor = new FrameLayout(context) {
            @Override public boolean onStartNestedScroll(View child, View target, int axes) {
                calls.add("start " + axes);
                return true;
            }

            @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
                calls.add("pre-scroll " + dy);
                if (dy > 0) {
                    // Takes 5 and moves the web view up by as much.
                    consumed[1] = 5;
                    getChildAt(0).offsetTopAndBottom(-5);
                }
            }

            @Override public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
                calls.add("scroll " + dyConsumed + " " + dyUnconsumed);
            }

            @Override public void onStopNestedScroll(View target) {
                calls.add("stop");
            }
        };
        NestedScrollWebView webView = new NestedScrollWebView(context);
        // The web view sits in a middle layout, so the start request has to climb past it to reach
        // the ancestor.
        ancestor.addView(new FrameLayout(context));
        ((ViewGroup) ancestor.getChildAt(0)).addView(webView);
        // Set as an activity's content so the views are attached to a window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(ancestor);
        long now = SystemClock.uptimeMillis();
        webView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 500, 0));
        // Moving from 500 to 480 is a 20-pixel upward drag; the ancestor takes 5 and the web view
        // scrolls the other 15.
        webView.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 0, 480, 0));
        // Dragging back down at the top: nothing is consumed, all 15 are left over.
        MotionEvent back = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 0, 500, 0);
        webView.onTouchEvent(back);
        // The event passed in keeps its original coordinates.
        assertEquals(500, back.getY(), 0);
        webView.onTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 0, 500, 0));
        // Axis 2 is the vertical axis; the second move gives -15 rather than -20 because the last
        // position is shifted by the 5 pixels the web view was moved.
        assertEquals(List.of("start 2", "pre-scroll 20", "scroll 15 0", "pre-scroll -15", "scroll 0 -15", "stop"), calls);
    }

    @Test
    public void aPausedBroadcastWhileWaitingTakesItsItemOnce() {
        Parcel parcel = Parcel.obtain();
        // An item created from an empty parcel is written and read back, so it goes through the
        // Parcelable round trip.
        parcel.writeParcelable(AudioItem.CREATOR.createFromParcel(parcel), 0);
        parcel.setDataPosition(0);
        AudioItem item = parcel.readParcelable(AudioItem.class.getClassLoader());
        assertTrue(item instanceof AudioItem);
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        // The action and both extras are named "" in the code, so the item's key holds the state name.
        Intent paused = new Intent("").putExtra("", "Paused");

        // The static waiting state is set directly, since the receiver reads it from there.
        InterstitialHelperBase.waitingForPause = true;
        InterstitialHelperBase.lastAudioItem = item;
        receiver.onReceive(context, paused);
        // While waiting, Paused clears both the flag and the stored item.
        assertFalse(InterstitialHelperBase.waitingForPause);
        assertNull(InterstitialHelperBase.lastAudioItem);

        // Once no longer waiting, the same broadcast leaves the item in place.
        InterstitialHelperBase.lastAudioItem = item;
        receiver.onReceive(context, paused);
        assertSame(item, InterstitialHelperBase.lastAudioItem);

        // A missing state extra and an unknown state name both throw instead of being ignored.
        assertThrows(NullPointerException.class, () -> receiver.onReceive(context, new Intent("")));
        assertThrows(IllegalArgumentException.class, () -> receiver.onReceive(context, new Intent("").putExtra("", "Stopped")));
    }

    @Test
    public void glideFindsTheModuleInTheManifestAndPrefersArgb8888() throws Exception {
        // Glide's private decodeFormat field is read by reflection from the singleton that
        // Glide.get builds.
        Field decodeFormat = Glide.class.getDeclaredField("decodeFormat");
        decodeFormat.setAccessible(true);
        assertEquals(DecodeFormat.PREFER_ARGB_8888, decodeFormat.get(Glide.get(context)));
    }

    @Test
    public void paletteTargetAsksForTheOriginalSizeAndHandsThePaletteOn() {
        List<Palette> loaded = new ArrayList<>();
        // Palettes handed on are collected through the method reference.
        PaletteTarget target = new PaletteTarget(loaded::add);
        int[] size = new int[2];
        target.getSize((width, height) -> {
            size[0] = width;
            size[1] = height;
        });
        // SIZE_ORIGINAL on both sides asks Glide for the image at its own size.
        assertEquals(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, size[0]);
        assertEquals(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, size[1]);

        // A single red swatch with population 1 is enough to make a Palette.
        Palette palette = Palette.from(Collections.singletonList(new Palette.Swatch(Color.RED, 1)));
        target.onResourceReady(palette, null);
        assertEquals(List.of(palette), loaded);
        // A null consumer must not throw when the palette arrives.
        new PaletteTarget(null).onResourceReady(palette, null);
    }

    @Test
    public void serializablePaletteGoesThroughSerializationAndBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A null palette is written out and read back as null.
            out.writeObject(new SerializablePalette(null));
        }
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertNull(((SerializablePalette) back).palette);

        Field swatches = SerializablePalette.class.getDeclaredField("targetByKey");
        swatches.setAccessible(true);
        // The key map is static, hence get(null), and it holds 14 entries.
        assertEquals(14, ((Map<?, ?>) swatches.get(null)).size());
    }

    @Test
    public void onlyNullAndTheEmptyStringAreEmpty() {
        assertTrue(StringUtils.isNullOrEmpty(null));
        assertTrue(StringUtils.isNullOrEmpty(""));
        // A single space is not empty, because no trimming happens.
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }
}
