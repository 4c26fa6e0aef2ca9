/*
 * Plays one bundled MP3 asset at a time through a single MediaPlayer, with a scrolling title, a
 * seek bar, play, next, previous, shuffle and repeat controls, and dialogs for sharing, privacy,
 * rating and leaving. onCreate wires the views and listeners and prepares the first asset without
 * starting it. playSong reloads the player for a file name, and playNext and the previous-button
 * branch choose the index that names both the asset in songFiles and the title in songs. While
 * playback runs, progressUpdater reposts itself on the handler every 100 ms to refresh the time
 * labels and the 0..10000 seek bar. The counters adCounter and clickCounter limit how often
 * maybeShowInterstitial gets past its check.
 */
package com.rennovik.TikttoSongs;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.f3_2;

import common.AdInitConfig;
import common.PlayClickListener;
import common.PlaybackCompletionListener;
import common.PrivacyClickListener;
import common.RateOkClickListener;
import common.SeekBarChangeListener;
import common.ShareClickListener;
import common.Song;
import common.SongCatalog;
import common.TimeFormatter;

import java.util.ArrayList;
import java.util.Random;

import v2.e_2;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    // medial player
    public MediaPlayer player;
    /**
     * Index of the asset loaded at start; onCreate copies it into currentIndex and currentFile, so
     * it must be a valid position in songFiles.
     */
    public static final int startIndex = 0;
    /**
     * Asset file names in play order. Shuffle and the wrap-around at either end treat length - 1
     * as the last index.
     */
    public String[] songFiles = new String[] { "m (1).mp3", "m (2).mp3",  "m (3).mp3", "m (4).mp3",  "m (5).mp3",  "m (6).mp3",  "m (7).mp3",  "m (8).mp3",  "m (9).mp3",  "m (10).mp3",  "m (11).mp3",  "m (12).mp3",  "m (13).mp3",  "m (14).mp3",  "m (15).mp3",  "m (16).mp3",  "m (17).mp3",  "m (18).mp3",  "m (19).mp3",  "m (20).mp3",  "m (21).mp3",  "m (22).mp3",  "m (23).mp3",   "m (24).mp3",  "m (25).mp3",  "m (26).mp3",  "m (27).mp3",  "m (28).mp3",  "m (29).mp3",  "m (30).mp3",  "m (31).mp3",  "m (32).mp3",  "m (33).mp3",  "m (34).mp3",  "m (35).mp3",  "m (36).mp3",  "m (37).mp3",  "m (38).mp3",  "m (39).mp3",  "m (40).mp3",  "m (41).mp3",  "m (42).mp3",  "m (43).mp3",  "m (44).mp3",  "m (45).mp3",  "m (46).mp3",  "m (47).mp3",  "m (48).mp3",  "m (49).mp3",  "m (50).mp3",  "m (51).mp3",  "m (52).mp3",  "m (53).mp3",  "m (54).mp3",  "m (55).mp3",  "m (56).mp3",  "m (57).mp3",  "m (58).mp3",  "m (59).mp3",  "m (60).mp3",  "m (61).mp3",  "m (62).mp3",  "m (63).mp3",   "m (64).mp3",   "m (65).mp3",  "m (66).mp3",  "m (67).mp3",  "m (68).mp3",  "m (69).mp3",  "m (70).mp3",  "m (71).mp3",  "m (72).mp3",  "m (73).mp3",  "m (74).mp3",  "m (75).mp3",  "m (76).mp3", "m (77).mp3"
    };
    public TextView currentDurationView;
    public TextView totalDurationView;
    public View parentView;
    public FloatingActionButton playButton;
    // handler for UI updates
    public Handler handler;
    public TimeFormatter timeFormatter;
    public AppCompatSeekBar seekBar;
    public RecyclerView songList;
    // shuffle and repeat modes
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    public ArrayList<Song> songs;
    /**
     * Field initializers run in textual order, so songFiles already exists here; currentFile and
     * currentIndex are set together so the file and the title refer to the same song.
     */
    public String currentFile = songFiles[0];
    public int currentIndex = 0;
    public TextView moreMusicView;
    public ImageButton rateButton;
    public ImageButton moreButton;
    public TextView firstLineView;
    public TextView secondLineView;
    /**
     * Counts calls to maybeShowInterstitial since its last pass; see that method for the cycle.
     */
    public int adCounter = 0;
    /**
     * Alternates between 0 and 1 in controlClick, so only every second control click reaches
     * maybeShowInterstitial.
     */
    public int clickCounter = 0;
    public AdView bannerAd;
    /**
     * Set by the first callback in loadInterstitial and set to null by the second one;
     * maybeShowInterstitial checks it for null before use.
     */
    public f3.a_2 interstitialAd;
    /**
     * A single request object built at construction and reused by the banner and by every
     * interstitial load.
     */
    public e_2 adRequest = new e_2(new e_2.a_2());

    /**
     * The runnable is created here but reads player, which onCreate assigns, so it must not be
     * posted before onCreate has run.
     */
    public MainActivity() {
        handler = new Handler();
        progressUpdater = new Runnable() {
            @Override
            public void run()
            {
                updateProgress();
                if (player.isPlaying())
                {
                    // Because it reschedules only while playing, a pause ends the loop; playSong
                    // posts it again to restart it.
                    handler.postDelayed(this, 100);
                }
            }
        };
    }

    @Override
    public void onClick(View view)
    {
        // Ids other than the three cases below fall through with no action.
        switch (view.getId()) {
            case
                    R.id.more: {
                // Each opening of this dialog also counts toward the interstitial cycle.
                maybeShowInterstitial();
                final Dialog dlg = new Dialog(this);
                dlg.setContentView(R.layout.custompopupads);
                ImageView btnPrivacy = dlg.findViewById(R.id.privacyluk);
                ImageView btnShare = dlg.findViewById(R.id.shareme);

                Button btnBack = dlg.findViewById(R.id.back);
                btnShare.setOnClickListener(new ShareClickListener(this));
                btnPrivacy.setOnClickListener(new PrivacyClickListener(this));
                // Back only cancels the dialog; the share and privacy listeners receive the
                // activity, not the dialog.
                btnBack.setOnClickListener(new DismissListener(dlg));
                dlg.show();
                break;
            }

            case R.id.takyyim: {
                maybeShowInterstitial();
                final Dialog dlg = new Dialog(this);
                dlg.setContentView(R.layout.costumpopup_rate);

                final TextView txtclose = dlg.findViewById(R.id.txtclose);
                Button btnFollow = dlg.findViewById(R.id.okBu);
                btnFollow.setOnClickListener(new RateOkClickListener(this));
                txtclose.setOnClickListener(new DismissListener(dlg));
                dlg.show();
                break;
            }
            case R.id.moremusic:
                // Tries the marketAccount URI first; if no installed activity can handle it, the
                // ActivityNotFoundException branch opens the urlMarkerAccount URI instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(getString(R.string.marketAccount))));
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.urlMarkerAccount))));
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView adView = new AdView(this);
        adView.setAdSize(v2.f_2.h);
        adView.setAdUnitId(getString(R.string.admob_banner));
        MobileAds.a(this, AdInitConfig.config);
        bannerAd = findViewById(R.id.adView);
        bannerAd.a(new e_2(new e_2.a_2()));
        loadInterstitial();

        bannerAd.a(adRequest);
        f3_2.A(this);
        f3_2.P(getString (R.string.ONESIGNAL_APP_ID));
        moreButton = findViewById(R.id.more);
        moreMusicView = findViewById(R.id.moremusic);
        rateButton = findViewById(R.id.takyyim);

        TextView titleView1 = findViewById(R.id.first);
        TextView titleView2 = findViewById(R.id.second);
        // Animates from 0 to 1 linearly over 15 s and repeats forever; TitleSlideListener turns
        // each value into a horizontal shift of both title views.
        ValueAnimator titleAnimation = ValueAnimator.ofFloat(0, 1);
        titleAnimation.setRepeatCount(ValueAnimator.INFINITE);
        titleAnimation.setInterpolator(new LinearInterpolator());
        titleAnimation.setDuration(15000L); // in ms
        titleAnimation.addUpdateListener(new TitleSlideListener(titleView1, titleView2));
        titleAnimation.start();
        moreButton.setOnClickListener(MainActivity.this);
        moreMusicView.setOnClickListener(MainActivity.this);
        rateButton.setOnClickListener(MainActivity.this);
        songList = findViewById(R.id.news_rv);
        // Titles are read by list position with songs.get(currentIndex), so entries must be added
        // in songFiles order, one per file.
        songs = new ArrayList<Song>();
        SongCatalog.add ("ربما.", 0, songs);
        SongCatalog.add ("سيد الغرام.", 1, songs);
        SongCatalog.add ("معقول.", 2, songs);
        SongCatalog.add ("قلبي جبرني.", 3, songs);
        SongCatalog.add ("كلمني.", 4, songs);
        SongCatalog.add ("قلبي الو.", 5, songs);
        SongCatalog.add ("شينوي.", 6, songs);
        SongCatalog.add ("اصعد للكمر.", 7, songs);
        SongCatalog.add ("الله لايوفقهم.", 8, songs);
        SongCatalog.add ("اتنسيت.", 9, songs);
        SongCatalog.add ("غلبان.", 10, songs);
        SongCatalog.add ("مغرومة بمين.", 11, songs);
        SongCatalog.add ("قمر و منور.", 12, songs);
        SongCatalog.add ("اوكسجين.", 13, songs);
        SongCatalog.add ("قالوا عليكي.", 14, songs);
        SongCatalog.add ("إبقى قابلني.", 15, songs);
        SongCatalog.add ("بالبنط العريض.", 16, songs);
        SongCatalog.add ("أديوس.", 17, songs);
        SongCatalog.add ("تعبت منك.", 18, songs);
        SongCatalog.add ("متخافيش ياما.", 19, songs);
        SongCatalog.add ("حاسد روحي.", 20, songs);
        SongCatalog.add ("عاشت ايدك ريمكس.", 21, songs);
        SongCatalog.add ("جيليبي بيبي.", 22, songs);
        SongCatalog.add ("امروف.", 23, songs);
        SongCatalog.add ("ملك الفبركة.", 24, songs);
        SongCatalog.add ("أدعج عيون.", 25, songs);
        SongCatalog.add ("ريموت التلفزيون.", 26, songs);
        SongCatalog.add ("بتوحشيني.", 27, songs);
        SongCatalog.add ("باقي.", 28, songs);
        SongCatalog.add ("يتاج عاراس.", 29, songs);
        SongCatalog.add ("دكابوطابل.", 30, songs);
        SongCatalog.add ("من أول دقيقة.", 31, songs);
        SongCatalog.add ("روح الروح.", 32, songs);
        SongCatalog.add ("انتى قلبى.", 33, songs);
        SongCatalog.add ("جننت قلبي.", 34, songs);
        SongCatalog.add ("بعشق روحك.", 35, songs);
        SongCatalog.add ("ست الكل.", 36, songs);
        SongCatalog.add ("عارف مين يحبك.", 37, songs);
        SongCatalog.add (" يا ستار.", 38, songs);
        SongCatalog.add ("بالأحلام.", 39, songs);
        SongCatalog.add ("انت قلب.", 40, songs);
        SongCatalog.add ("كرمال الحب.", 41, songs);
        SongCatalog.add ("تهيا.", 42, songs);
        SongCatalog.add ("قالت حبيبي.", 43, songs);
        SongCatalog.add ("بأمارة مين.", 44, songs);
        SongCatalog.add ("على هونج.", 45, songs);
        SongCatalog.add ("ادرينالين.", 46, songs);
        SongCatalog.add ("Wahchagh Cham.", 47, songs);
        SongCatalog.add ("قلي متى.", 48, songs);
        SongCatalog.add ("الحركه دي.", 49, songs);
        SongCatalog.add ("بيوحشني.", 50, songs);
        SongCatalog.add ("لو على قلبي.", 51, songs);
        SongCatalog.add ("حنين.", 52, songs);
        SongCatalog.add ("كڤو كيم.", 53, songs);
        SongCatalog.add ("أربعين خمسين.", 54, songs);
        SongCatalog.add ("انا وبس.", 55, songs);
        SongCatalog.add ("دلع واتدلع.", 56, songs);
        SongCatalog.add ("اكثر يوم.", 57, songs);
        SongCatalog.add (" قلبي حبك جداً.", 58, songs);
        SongCatalog.add ("أجر و عافية.", 69, songs);
        SongCatalog.add ("لمحته.", 60, songs);
        SongCatalog.add ("حته من قلبي.", 61, songs);
        SongCatalog.add ("الحلق.", 62, songs);
        SongCatalog.add ("Tuttur Dur.", 63, songs);
        SongCatalog.add ("يا حياة الروح.", 64, songs);
        SongCatalog.add ("جمالها استثنائي.", 65, songs);
        SongCatalog.add ("واحش الدنيا.", 66, songs);
        SongCatalog.add ("حبك سفاح.", 67, songs);
        SongCatalog.add ("ويش جابك.", 68, songs);
        SongCatalog.add ("Yaxsi Olar.", 69, songs);
        SongCatalog.add ("نمت ننه.", 70, songs);
        SongCatalog.add ("سكرين شوت.", 71, songs);
        SongCatalog.add ("يمكن خير.", 72, songs);
        SongCatalog.add ("حلوة الدنيا.", 73, songs);
        SongCatalog.add ("يا كذاب.", 74, songs);
        SongCatalog.add ("هرمون السعادة.", 75, songs);
        songs.add (new Song (" قلبي.", 76));
        // The adapter gets the activity and the shared songs list; the listener passed to it
        // declares no members.
        RecyclerView.Adapter adapter =
                new SongAdapter(MainActivity.this, songs, new SongAdapter.SongAdapterListener() {

                });
        songList.setAdapter(adapter);
        songList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // parentView must be found before the try block below, because its catch uses it as the
        // Snackbar anchor.
        parentView = findViewById(R.id.parent_view);
        seekBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);
        seekBar.setProgress(0);
        // A maximum of 10000 matches the scale updateProgress computes, so one step is a hundredth
        // of a percent.
        seekBar.setMax(10000);

        currentDurationView = findViewById(R.id.tv_song_current_duration);
        totalDurationView = findViewById(R.id.total_duration);
        // The first asset is prepared here but not started.
        currentFile = songFiles[startIndex];
        currentIndex = startIndex;
        player = new MediaPlayer();
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        try
        {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // openFd works only for assets stored uncompressed. The descriptor can be closed right
            // after setDataSource returns, because MediaPlayer does not need it open after that
            // call.
            AssetFileDescriptor afd = getAssets().openFd(currentFile);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
        }
        catch (Exception ex)
        {
            // Any failure while loading leaves the player unprepared and only shows a short
            // message; nothing else recovers here.
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }

        // timeFormatter has to exist before updateProgress runs, which is why it is created ahead
        // of the call below.
        timeFormatter = new TimeFormatter();
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        // Fills the labels and the seek bar once for the prepared but idle file; the repeating
        // updater is not posted here.
        updateProgress();


        // Both title views show the same text because they are the two halves of the sliding title
        // strip.
        titleView1.setText(songs.get(currentIndex).title);
        titleView2.setText(songs.get(currentIndex).title);
    }
    /**
     * Callback j stores the object it receives in interstitialAd, and callback h clears the field,
     * so after a failed load it stays null until the next call.
     */
    public final void loadInterstitial() {
        f3.a_2.b(this, getResources().getString(R.string.admob_interstitial), adRequest,
                new f3.b_2() {
                    @Override
                    public final void j(Object ad) {
                        interstitialAd = (f3.a_2) ad;
                    }

                    @Override
                    public final void h(v2.i_2 loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
    /**
     * reset puts the player back in the idle state, so a new data source can be set even if it was
     * playing or had failed. On success it starts playback at once, shows the pause icon, resets
     * the seek bar and posts progressUpdater; on any exception it only shows a Snackbar.
     */
    public final void playSong(String fileName)
    {
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = getAssets().openFd(fileName);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            playButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress(0);
            seekBar.setMax(10000);
            // Updating progress
            handler.post(progressUpdater);
        } catch (Exception ex) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }

    }
    /**
     * Passes its check on every fourth call: calls that find adCounter at 0, 1 or 2 only increment
     * it, and the call that finds 3 resets it to 0. The reset happens whether or not
     * interstitialAd is loaded, so a call that finds nothing loaded waits another full cycle.
     * After using a loaded object it calls loadInterstitial again to replace it.
     */
    public final void maybeShowInterstitial() {
        if (adCounter > 2) {
            if (interstitialAd != null) {
                interstitialAd.e(MainActivity.this);
                loadInterstitial();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            adCounter = 0;
        } else {
            adCounter++;
        }
    }


    /**
     * Reads both times in milliseconds from the player, so it must not run after player.release;
     * onDestroy removes the posted runnable first.
     */
    public final void updateProgress()
    {
        long totalDuration = player.getDuration();
        long currentDuration = player.getCurrentPosition();

        totalDurationView.setText(timeFormatter.format(totalDuration));
        currentDurationView.setText(timeFormatter.format(currentDuration));

        // progress on a 0..10000 scale
        int progress = (int) ((double) currentDuration / totalDuration * 10000.0);


        // Example: 30000 ms into a 120000 ms track gives 30000 / 120000 * 10000 = 2500. When both
        // values are 0 the division yields NaN, which the int cast turns into 0.
        seekBar.setProgress(progress);

    }

    /**
     * The selection state lives in a view tag keyed by the button's own id. With no tag it marks
     * the button selected, tints it yellow and returns true; otherwise it clears the tag, tints it
     * dark orange and returns false. Callers here ignore the return value and keep their own
     * boolean flags, which match the tint only because each flag change is paired with exactly one
     * toggle.
     */
    public final boolean toggleButtonTint(ImageButton imgButton) {
        if (imgButton.getTag(imgButton.getId()) == null) {
            imgButton.setTag(imgButton.getId(), "selected");
            imgButton.setColorFilter(getResources().getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
            return true;
        } else {
            imgButton.setTag(imgButton.getId(), null);
            imgButton.setColorFilter(getResources().getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
    }

    /**
     * Handles the shuffle, repeat, next and previous buttons; the two title views are looked up
     * again on every call.
     */
    public void controlClick(View v) {
        firstLineView = findViewById(R.id.first);

        secondLineView = findViewById(R.id.second);
        // Combined with the four-call cycle in maybeShowInterstitial, control clicks alone let it
        // pass on every eighth click.
        if (clickCounter > 0) {
            maybeShowInterstitial();
            clickCounter = 0;
        } else {
            clickCounter++;
        }
        switch (v.getId()) {
            // Shuffle and repeat exclude each other: turning one on turns the other off and
            // toggles its tint only if it was on, which keeps each tint in step with its flag.
            case R.id.btn_shuffle:
                if (shuffleEnabled) {
                    shuffleEnabled = false;
                    toggleButtonTint((ImageButton) v);
                } else {
                    shuffleEnabled = true;
                    ImageButton repeatButton = findViewById(R.id.btn_repeat);
                    // enable shuffle button
                    ImageButton shufflebutton = (ImageButton) v;
                    toggleButtonTint(shufflebutton);
                    if (repeatEnabled) {
                        toggleButtonTint(repeatButton);
                    }
                    repeatEnabled = false;
                }
                break;
            case R.id.btn_repeat:
                if (repeatEnabled) {
                    repeatEnabled = false;
                    toggleButtonTint((ImageButton) v);
                } else {
                    repeatEnabled = true;
                    // enable repeat button
                    ImageButton imgButton = (ImageButton) v;
                    toggleButtonTint(imgButton);
                    ImageButton shufflebutton = findViewById(R.id.btn_shuffle);
                    if (shuffleEnabled) {
                        toggleButtonTint(shufflebutton);
                    }
                    shuffleEnabled = false;
                }
                break;
            case R.id.btn_next:
                playNext();
                break;
            case R.id.btn_prev:
            {
                // The index-0 check comes first, so from the first song the previous button wraps
                // to the last one even with repeat or shuffle on. Repeat keeps the index and
                // replays the same file; shuffle may pick the current index again.
                if (currentIndex == 0)
                    currentIndex = songFiles.length - 1;
                else if (repeatEnabled == true)
                    ;
                else if (shuffleEnabled == true)
                {
                    Random rand = new Random();
                    // (length - 1) + 1 equals length, so with 77 files the result ranges from 0 to
                    // 76.
                    currentIndex = rand.nextInt((songFiles.length - 1) + 1);
                }
                else
                    currentIndex = currentIndex - 1;
                currentFile = songFiles[currentIndex];
                playSong(currentFile);
                firstLineView = findViewById(R.id.first);
                firstLineView.setText(songs.get(currentIndex).title);
                secondLineView = findViewById(R.id.second);
                secondLineView.setText(songs.get(currentIndex).title);
                break;
            }
        }
    }

    /**
     * The next button's rules, which the song-end listener follows too.
     */
    public final void playNext() {
        // Checked before repeat and shuffle, so from the last song next wraps to index 0 in any
        // mode; otherwise repeat keeps the index, shuffle draws 0 to length - 1 and the default
        // advances by one.
        if (currentIndex == (songFiles.length - 1))
            currentIndex = 0;
        else if (repeatEnabled == true)
            ;
        else if (shuffleEnabled == true)
        {
            Random rand = new Random();
            currentIndex = rand.nextInt((songFiles.length - 1) + 1);
        }
        else
            currentIndex = currentIndex + 1;
        currentFile = songFiles[currentIndex];
        playSong(currentFile);
        firstLineView = findViewById(R.id.first);
        firstLineView.setText(songs.get(currentIndex).title);
        secondLineView = findViewById(R.id.second);
        secondLineView.setText(songs.get(currentIndex).title);
        playSong(currentFile);
    }

    @Override
    public final void onBackPressed() {
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only the cancel or exit button closes it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.khrog);
        Button cancle = dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new DismissListener(dialog));
        Button exit = dialog.findViewById(R.id.exit);
        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity; the dialog is cancelled afterwards.
                finishAffinity();
                finish();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // stop Handler
        handler.removeCallbacks(progressUpdater);
        // Removing progressUpdater before release keeps a queued tick from reading positions from
        // a released player.
        player.release();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Home finishes the activity; any other item only shows its title. The super call
            // below runs in both cases.
            case android.R.id.home:
                this.finish();
                break;
            default:
                Snackbar.make(parentView, item.getTitle(), Snackbar.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Assigned in the constructor, posted by playSong, and removed in onDestroy.
     */
    public Runnable progressUpdater;

}
