// Stand-in for the support library's palette (b), under the shortened name the app uses. The app
// calls none of its members; it keeps one in a serializable field, so it is Serializable.
package android.support.v7.d;

import java.io.Serializable;

public class b implements Serializable {
}
