/*
 * Shifts two title views together so the second trails the first by exactly the first view's
 * width, which forms a continuous scrolling strip.
 */
package com.rennovik.TikttoSongs;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TitleSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView secondLine;
    public final TextView firstLine;

    public TitleSlideListener(TextView titleView1, TextView titleView2) {
        firstLine = titleView1;
        secondLine = titleView2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Example: a width of 300 and a value of 0.5 give 150 for the first view and -150 for the
        // second.
        float offset = firstLine.getWidth() * (float) animation.getAnimatedValue();
        firstLine.setTranslationX(offset);
        secondLine.setTranslationX(offset - firstLine.getWidth());
    }
}
