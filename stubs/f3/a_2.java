// Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry here serves. A load
// answers at once as a loaded ad would; showing it shows nothing.
package f3;

import android.app.Activity;
import android.content.Context;

import v2.e_2;

public class a_2 {
    /** Loads an interstitial for the unit id and hands it to the callback. */
    public static void b(Context context, String unitId, e_2 request, b_2 callback) {
        callback.j(new a_2());
    }

    /** Shows the interstitial over the activity. */
    public void e(Activity activity) {
    }
}
