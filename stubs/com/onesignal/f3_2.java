// Stand-in for the OneSignal push SDK, which no registry here serves. It sets up no push channel.
package com.onesignal;

import android.content.Context;

public class f3_2 {
    /** Sets the SDK up. */
    public static void A(Context context) {
    }

    /** Sets the app id. */
    public static void P(String appId) {
    }
}
