/*
 * Drives MainActivity under Robolectric through its dialogs, store links, back handling, menu
 * items and interstitial counting. Each test clicks real views by id, then reads what was started
 * from the shadow activity's queue of started intents, the showing dialog from ShadowDialog, or
 * the activity's public ad fields. onlyWebPagesOpen must run before any click, since it switches
 * intent resolution checking on for the rest of that test.
 */
package com.rennovik.TikttoSongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The store web link for this app's package, which the share text ends with and the rate
     * button falls back to.
     */
    static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.rennovik.TikttoSongs";
    MainActivity activity;

    @Before
    public void launch() {
        // Every media source reports a 200 000 ms duration, so the player MainActivity prepares
        // during setup has a length to report.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Dialog open(int id) {
        activity.findViewById(id).performClick();
        // The most recently created dialog, which the click on id is expected to have opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    Intent started() {
        // Takes the next intent from the queue, so each call returns the one after the previous
        // call's.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Only web pages can be opened: store URIs find no app. */
    void onlyWebPagesOpen() {
        // With checking on, starting an intent that resolves to no registered activity throws
        // ActivityNotFoundException, which the store links catch in order to fall back.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the account web page and WEB_PAGE get a resolver, so the market URIs still resolve
        // to nothing.
        for (String page : new String[] {activity.getString(R.string.urlMarkerAccount), WEB_PAGE}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
    }

    @Test
    public void moreDialogSharesOpensPrivacyAndGoesBack() {
        Dialog dialog = open(R.id.more);
        dialog.findViewById(R.id.shareme).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + WEB_PAGE));

        dialog.findViewById(R.id.privacyluk).performClick();
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getDataString());

        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogOpensTheStorePageAndCloses() {
        Dialog dialog = open(R.id.takyyim);
        dialog.findViewById(R.id.okBu).performClick();
        assertEquals("market://details?id=com.rennovik.TikttoSongs", started().getDataString());
        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMusicOpensTheStoreAccount() {
        activity.findViewById(R.id.moremusic).performClick();
        assertEquals(activity.getString(R.string.marketAccount), started().getDataString());
    }

    @Test
    public void storeLinksFallBackToWebPagesWhenNoAppOpensThem() {
        onlyWebPagesOpen();
        activity.findViewById(R.id.moremusic).performClick();
        assertEquals(activity.getString(R.string.urlMarkerAccount), started().getDataString());
        open(R.id.takyyim).findViewById(R.id.okBu).performClick();
        assertEquals(WEB_PAGE, started().getDataString());
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyItsButtonsCloseIt() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back on the dialog leaves it showing, so only the cancle and exit buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsAndEverySecondControlClickLeadToAnInterstitial() {
        // As this test counts them, four counted events make one show: opening more (1), opening
        // takyyim (2), the second shuffle click (3) and the second repeat click (4). A show loads
        // a new ad into the field.
        Object loaded = activity.interstitialAd;
        open(R.id.more);
        open(R.id.takyyim);
        activity.findViewById(R.id.btn_shuffle).performClick();
        activity.findViewById(R.id.btn_shuffle).performClick();
        activity.findViewById(R.id.btn_repeat).performClick();
        assertSame(loaded, activity.interstitialAd);
        activity.findViewById(R.id.btn_repeat).performClick();
        // shown, and the next one loaded
        assertNotSame(loaded, activity.interstitialAd);
    }

    @Test
    public void everyFourthCallShowsAndReloadsOrOnlyLogsWithNothingLoaded() {
        for (int round = 0; round < 2; round++) {
            Object loaded = activity.interstitialAd;
            for (int i = 0; i < 3; i++) {
                // Three calls only count. The fourth shows the ad and loads a fresh one, and the
                // second round checks that the count starts over.
                activity.maybeShowInterstitial();
            }
            assertSame(loaded, activity.interstitialAd);
            activity.maybeShowInterstitial();
            assertNotNull(activity.interstitialAd);
            assertNotSame(loaded, activity.interstitialAd);
        }
        // With no ad loaded, the fourth call only logs under tag TAG and still resets adCounter to
        // 0.
        activity.interstitialAd = null;
        for (int i = 0; i < 4; i++) {
            activity.maybeShowInterstitial();
        }
        assertNull(activity.interstitialAd);
        assertEquals(0, activity.adCounter);
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void homeFinishesAndOtherItemsShowTheirTitle() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.more).setTitle("Songs"));
        // Runs the posted work that puts the snackbar on screen, so its text view can be found.
        ShadowLooper.idleMainLooper();
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Songs", snackbar.getText().toString());
        assertFalse(activity.isFinishing());
        // The home item finishes the activity, unlike the item selected above.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
