// Stand-in for the support library's ActionBar, under the shortened name the app's code uses.
// It wraps the framework's android.app.ActionBar, which does the work.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the title. */
    public void a() {
        bar.setDisplayShowTitleEnabled(true);
    }

    /** Shows or hides the Up arrow. */
    public void a(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Shows or hides the bar. */
    public void b(boolean show) {
        if (show) {
            bar.show();
        } else {
            bar.hide();
        }
    }

    /** Shows the bar. */
    public void c() {
        bar.show();
    }
}
