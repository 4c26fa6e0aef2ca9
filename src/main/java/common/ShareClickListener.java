/*
 * Builds a plain-text send intent whose text is the share_text string, then a space, then this
 * package's store web link, and starts it through a chooser.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rennovik.TikttoSongs.R;

/**
 * Offers a share chooser for a text with this app's store link.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The null title leaves the chooser's heading to the system; the chooser wraps the send
        // intent, which DialogsTest unwraps from EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
