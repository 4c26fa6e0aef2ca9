// Stand-in for the Google Mobile Ads SDK's interstitial load callback, which no registry here
// serves.
package f3;

import v2.i_2;

public abstract class b_2 {
    /** The ad loaded. */
    public abstract void j(Object ad);

    /** The ad failed to load. */
    public abstract void h(i_2 loadAdError);
}
