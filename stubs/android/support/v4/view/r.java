// Stand-in for the support library's view helper (r), under the shortened name the app uses.
package android.support.v4.view;

import android.view.View;

public class r {

    /** Asks for a redraw on the next animation frame. */
    public static void c(View view) {
        view.postInvalidateOnAnimation();
    }
}
