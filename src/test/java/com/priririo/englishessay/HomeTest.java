/*
 * Tests StartActivity, PrivacyActivity and the start listeners. Under the test, StartActivity's
 * onCreate stops at a package check and sets up only the banner. home() therefore fills in the
 * fields that onCreate would set later, and ratingPrompt builds the rating dialog the same way, so
 * that each listener can be constructed and clicked directly. Results are checked through the
 * intent started, the dialog state, SoundSettings, drawables, and the apprater shared preferences.
 */
package com.priririo.englishessay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;
import com.priririo.englishessay.activity.PrivacyActivity;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StartActivity;

import app.listener.StartCloseDialogListener;
import app.listener.StartDontShowAgainListener;
import app.listener.StartEssayTechniquesClickListener;
import app.listener.StartFavoritesClickListener;
import app.listener.StartMenuClickListener;
import app.listener.StartMusicToggleClickListener;
import app.listener.StartPoetsClickListener;
import app.listener.StartRateAppListener;
import app.listener.StartStatsClickListener;
import settings.SoundSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, its menu and dialogs, and the privacy page. */
public class HomeTest extends AppTest {

    /** StartActivity with what its onCreate sets past the package check: start_main's views and the fade. */
    private StartActivity home() {
        StartActivity home = start(StartActivity.class);
        // The view ids do not match the field names, so each pairing has to be kept as written, or
        // a listener test would act on the wrong view.
        home.fadeAnimation = AnimationUtils.loadAnimation(home, R.anim.fade_in);
        home.logoImage = home.findViewById(R.id.logo);
        home.poetsButton = home.findViewById(R.id.playBtn);
        home.techniquesButton = home.findViewById(R.id.stopBtn);
        home.statsButton = home.findViewById(R.id.pauseBtn);
        home.favoritesButton = home.findViewById(R.id.delete);
        home.musicButton = home.findViewById(R.id.speaker);
        return home;
    }

    @Test
    public void homeShowsItsBannerAndStopsAtThePackageCheck() {
        // Seeds the rater's counters; afterwards the count is still 9 and no dialog is showing,
        // which shows that neither the counting nor the prompt ran.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 9).putLong("date_firstlaunch", 1).commit();
        StartActivity home = start(StartActivity.class);

        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        // A null animation and no listener on playBtn confirm that onCreate returned before it
        // wired up the buttons.
        assertNull(home.fadeAnimation);
        assertNull(shadowOf((View) home.findViewById(R.id.playBtn)).getOnClickListener());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(9, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }

    @Test
    public void backAsksBeforeLeaving() {
        StartActivity home = start(StartActivity.class);
        // Back does not finish the activity on its own: it opens an exit dialog, where cancel
        // keeps the screen and only the exit button finishes it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirPagesAndToggleMusic() {
        StartActivity home = home();
        new StartPoetsClickListener(home).onClick(home.poetsButton);
        // Every button starts a screen with its own pagename extra (poet, info, chapterread,
        // favorite); the stats intent is also checked to target QuescatActivity.
        assertEquals("poet", next(home).getStringExtra("pagename"));
        new StartEssayTechniquesClickListener(home).onClick(home.techniquesButton);
        assertEquals("info", next(home).getStringExtra("pagename"));
        new StartStatsClickListener(home).onClick(home.statsButton);
        Intent stats = next(home);
        assertEquals(QuescatActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("chapterread", stats.getStringExtra("pagename"));
        new StartFavoritesClickListener(home).onClick(home.favoritesButton);
        assertEquals("favorite", next(home).getStringExtra("pagename"));

        // One listener toggles in both directions, and the icon and the static flag must stay in
        // step: mutexml while muted, audioxml after unmuting, with the player running again.
        StartMusicToggleClickListener music = new StartMusicToggleClickListener(home);
        music.onClick(home.musicButton);
        assertTrue(SoundSettings.musicMuted);
        assertEquals(R.drawable.mutexml, background(home.musicButton));
        music.onClick(home.musicButton);
        assertFalse(SoundSettings.musicMuted);
        assertEquals(R.drawable.audioxml, background(home.musicButton));
        assertTrue(home.backgroundPlayer.isPlaying());
    }

    @Test
    public void muteOnHomeKeepsTheNextScreenQuiet() {
        StartActivity home = home();
        new StartMusicToggleClickListener(home).onClick(home.musicButton);
        // Because musicMuted is static, a screen started while muted creates no backgroundPlayer
        // at all, and the first screen started after unmuting plays.
        assertNull(start(PrivacyActivity.class).backgroundPlayer);
        new StartMusicToggleClickListener(home).onClick(home.musicButton);
        assertTrue(start(PrivacyActivity.class).backgroundPlayer.isPlaying());
    }

    /**
     * Each call shows the menu again through the logo listener, so every item is clicked on a
     * freshly shown dialog.
     */
    private Dialog menu(StartActivity home) {
        new StartMenuClickListener(home).onClick(home.logoImage);
        return home.menuDialog;
    }

    @Test
    public void menuOpensPrivacyRateShareAndSupport() {
        StartActivity home = home();
        menu(home).findViewById(R.id.menu_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(home).getComponent().getClassName());

        menu(home).findViewById(R.id.menu_rate).performClick();
        // Rate first targets the store app, using a market URI for the app's package.
        assertEquals("market://details?id=com.priririo.englishessay", next(home).getDataString());

        menu(home).findViewById(R.id.menu_share).performClick();
        // Share goes through a chooser, so the actual share intent is in its EXTRA_INTENT; its
        // text ends with the store details path.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.priririo.englishessay"));

        menu(home).findViewById(R.id.menu_support).performClick();
        // Support starts no activity; it opens the feedback form in mainDialog.
        assertTrue(home.mainDialog.isShowing());
        assertTrue(home.mainDialog.findViewById(R.id.first_input) instanceof EditText);
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStore() {
        StartActivity home = home();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.priririo.englishessay");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities(true), starting an intent that nothing resolves throws, so the
        // market URI fails and the code has to fall back to the web URI that the fake browser
        // registered above.
        shadowOf(app).checkActivities(true);

        menu(home).findViewById(R.id.menu_rate).performClick();
        assertEquals(web, next(home).getData());
        // The rating dialog's rate button has to take the same fallback as the menu item.
        ratingPrompt(home, app.getSharedPreferences("apprater", 0).edit()).findViewById(R.id.rating_dialog_btnRateApp).performClick();
        assertEquals(web, next(home).getData());
    }

    @Test
    public void feedbackNeedsSubjectAndCommentThenMailsThem() {
        StartActivity home = home();
        menu(home).findViewById(R.id.menu_support).performClick();
        // The subject is checked first, and the comment only once the subject is filled; no intent
        // leaves until both are set.
        home.submitButton.performClick();
        assertEquals("Subject cannot be Empty", home.subjectInput.getError().toString());
        home.subjectInput.setText("Ideas");
        home.submitButton.performClick();
        assertEquals("Comment cannot be Empty", home.commentInput.getError().toString());
        assertNull(next(home));

        home.commentInput.setText("More essays please");
        home.submitButton.performClick();
        Intent mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ideas", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body is built as the comment, three line breaks, then the app name.
        assertEquals("More essays please\n\n\nEnglish Essay", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending the feedback also finishes the home activity.
        assertTrue(home.isFinishing());

        // A fresh home is built because the first one is finishing; cancel closes the form and
        // sends nothing.
        StartActivity again = home();
        menu(again).findViewById(R.id.menu_support).performClick();
        again.cancelButton.performClick();
        assertFalse(again.mainDialog.isShowing());
        assertNull(next(again));
    }

    /** The rating dialog as onCreate builds it past the package check. */
    private Dialog ratingPrompt(StartActivity home, SharedPreferences.Editor editor) {
        // The dialog is stored in mainDialog because the listeners receive only home and an
        // editor, and each button is expected to close this very dialog.
        home.mainDialog = new Dialog(home);
        home.mainDialog.setContentView(R.layout.rating_dialog);
        home.mainDialog.findViewById(R.id.rating_dialog_btnRateApp).setOnClickListener(new StartRateAppListener(home, home));
        home.mainDialog.findViewById(R.id.rating_dialog_btnLater).setOnClickListener(new StartCloseDialogListener(home));
        // The editor passed in is what the never button writes dontshowagain through, so its
        // commit lands in the preferences the test reads.
        home.mainDialog.findViewById(R.id.rating_dialog_btnNever).setOnClickListener(new StartDontShowAgainListener(home, editor));
        home.mainDialog.show();
        return home.mainDialog;
    }

    @Test
    public void ratingPromptRatesDefersOrStopsAsking() {
        StartActivity home = home();
        SharedPreferences prefs = app.getSharedPreferences("apprater", 0);
        Dialog prompt = ratingPrompt(home, prefs.edit());
        prompt.findViewById(R.id.rating_dialog_btnRateApp).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=com.priririo.englishessay", next(home).getDataString());

        // A new dialog is built for each button because every button closes the one before. Later
        // leaves dontshowagain false; never sets it to true.
        prompt = ratingPrompt(home, prefs.edit());
        prompt.findViewById(R.id.rating_dialog_btnLater).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(prefs.getBoolean("dontshowagain", false));

        prompt = ratingPrompt(home, prefs.edit());
        prompt.findViewById(R.id.rating_dialog_btnNever).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void privacyShowsThePolicyUnderItsActionBarAndCloses() {
        PrivacyActivity privacy = start(PrivacyActivity.class);
        ActionBar bar = privacy.getSupportActionBar();
        assertEquals("Privacy Policy", bar.getTitle().toString().trim());
        // Masking out the single flag means the other display options do not affect the check.
        assertEquals(ActionBar.DISPLAY_SHOW_HOME, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME);
        assertTrue(((TextView) privacy.findViewById(R.id.cver1)).getText().toString().startsWith("We are the sole owners"));
        // The up button and back each finish the page; both paths are checked.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());

        PrivacyActivity again = start(PrivacyActivity.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
