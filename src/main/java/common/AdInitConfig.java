package common;

import com.google.android.gms.ads.MobileAds;

/**
 * The listener handed to MobileAds when the ads SDK is set up. The app waits for nothing: ads are
 * requested right after, so the end of set-up needs no action.
 */
public final class AdInitConfig implements MobileAds.InitializationListener {
    public static final AdInitConfig config = new AdInitConfig();

    @Override
    public final void onInitialized() {
    }
}
