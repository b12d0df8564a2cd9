// Stand-in for the support library's alert dialog (c) and its builder (c.a), under the shortened
// names the app's code uses. android.app.AlertDialog does the work.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

    private final AlertDialog dialog;

    c(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** The builder's parameters, which callers may set directly. */
    public static class b {
        public Context a;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public DialogInterface.OnCancelListener p;
    }

    public static class a {
        public final b a = new b();

        public a(Context context) {
            a.a = context;
        }

        /** Sets the message. */
        public a b(CharSequence message) {
            a.h = message;
            return this;
        }

        /** Builds the dialog from the parameters. */
        public c a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setMessage(a.h);
            if (a.i != null) {
                builder.setPositiveButton(a.i, a.j);
            }
            if (a.k != null) {
                builder.setNegativeButton(a.k, a.l);
            }
            builder.setOnCancelListener(a.p);
            return new c(builder.create());
        }
    }
}
