// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It takes a
// size, a unit id and requests, and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import v2.e_2;
import v2.f_2;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String unitId) {
    }

    /** Requests a banner; this stand-in loads none. */
    public void a(e_2 request) {
    }
}
