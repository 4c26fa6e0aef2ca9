/*
 * Starts a view intent for the URI held in the privacy_policy string resource, so whichever app
 * handles that URI opens it. DialogsTest checks that the started intent's data equals that string.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennovik.TikttoSongs.R;

/**
 * Opens the privacy policy page.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy))));
    }
}
