/*
 * Click listener that cancels the one dialog it was given; used for close and back buttons.
 */
package com.rennovik.TikttoSongs;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
