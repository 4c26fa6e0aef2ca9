// Stand-in for the Google Mobile Ads SDK's set-up entry, which no registry here serves. Set-up
// ends at once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface InitializationListener {
        void onInitialized();
    }

    /** Sets up the SDK. */
    public static void a(Context context, InitializationListener listener) {
        listener.onInitialized();
    }
}
