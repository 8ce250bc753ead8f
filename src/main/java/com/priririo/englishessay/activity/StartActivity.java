/*
 * Runs the home screen. onCreate loads a banner ad, then goes on only if the package name passes
 * three checks. If it does, onCreate registers a reminder channel, schedules a daily 7:00
 * broadcast to MyReceiver, counts launches for a rating prompt, and sizes and wires the home
 * buttons. Back press asks for confirmation in a dialog. Click handling lives in separate listener
 * classes that receive this activity.
 */
package com.priririo.englishessay.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.priririo.englishessay.R;

import app.listener.StartExitListener;
import app.listener.StartCancelDialogListener;
import app.listener.StartRateAppListener;
import app.listener.StartCloseDialogListener;
import app.listener.StartDontShowAgainListener;
import app.listener.StartFavoritesClickListener;
import app.listener.StartStatsClickListener;
import app.listener.StartEssayTechniquesClickListener;
import app.listener.StartPoetsClickListener;
import app.listener.StartMusicToggleClickListener;
import app.listener.StartMenuClickListener;

import java.util.Calendar;

public class StartActivity extends BaseActivity {

    /**
     * The four corner images are not assigned in this class, so clearMenuAnimations needs them set
     * before it runs.
     */
    public ImageView topRightImage, topLeftImage, bottomLeftImage, bottomRightImage, logoImage, musicButton;
    /**
     * mainDialog holds whichever dialog was built last, the exit confirmation or the rating
     * prompt.
     */
    public Dialog mainDialog, ratingDialog, menuDialog;
    public Button cancelButton, submitButton;
    public EditText subjectInput, commentInput;
    public ImageView statsButton, techniquesButton, favoritesButton, poetsButton;
    public Animation fadeAnimation;

    /**
     * A new dialog is built on each back press, and the activity is not finished here; leaving
     * happens through the exit listener.
     */
    @Override
    public void onBackPressed() {
        mainDialog = new Dialog(StartActivity.this);
        mainDialog.setContentView(R.layout.exit_confirmation);
        Button btnExit = mainDialog.findViewById(R.id.exit_btnExit);
        Button btnCancel = mainDialog.findViewById(R.id.exit_btnCancel);
        btnExit.setOnClickListener(new StartExitListener(StartActivity.this));
        btnCancel.setOnClickListener(new StartCancelDialogListener(StartActivity.this));
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        mainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mainDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_main);

        ((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder()
                .build());

        // If the package name is not 29 characters long or lacks either expected substring,
        // onCreate returns here. The banner still loads, but no reminder is scheduled, no launch
        // is counted, and no home button is sized or gets a listener.
        if (getApplicationContext().getPackageName().length() != 29) return;
        if (!getApplicationContext().getPackageName().substring(5, 8).equals("ech")) return;
        if (!getApplicationContext().getPackageName().substring(19, 22).equals("gli")) return;

        // NotificationChannel exists only from API 26 (O), and on older versions this step is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("notifyme", "Reminder channel", importance);
            channel.setDescription("notify");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Request code 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every launch,
        // so scheduling again replaces the earlier alarm rather than adding another. Recent
        // Android releases require the FLAG_IMMUTABLE flag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100,
                new Intent(this, MyReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Calendar nCal = Calendar.getInstance();
        nCal.setTimeInMillis(System.currentTimeMillis());
        // Hour, minute and second are set on today's date, and the milliseconds keep their current
        // value.
        nCal.set(Calendar.HOUR_OF_DAY, 7);
        nCal.set(Calendar.MINUTE, 0);
        nCal.set(Calendar.SECOND, 0);
        nCal.set(Calendar.AM_PM, Calendar.AM);
        // Today's 7:00 has already passed: start the reminder tomorrow
        if (nCal.getTimeInMillis() < System.currentTimeMillis())
            nCal.add(Calendar.DAY_OF_MONTH, 1);
        // The alarm repeats daily from that first time; inexact scheduling lets the system shift
        // delivery, and RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, nCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);

        // The launch counter lives in the "apprater" preferences and stops counting once
        // "dontshowagain" is true.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("apprater", 0);
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            // The counter is incremented before the prompt check, so the seventh launch already
            // counts as 7.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch has been recorded yet, so the current time is saved
            // on the first counted launch.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            if (launch_count >= 7) {
                // Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int.
                // Example: with the first launch at T, a seventh launch at T + 2 days shows
                // nothing. The first launch at or after T + 3 days shows the prompt, and so does
                // every later one unless the stored values change.
                if (System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
                    mainDialog = new Dialog(StartActivity.this);
                    mainDialog.setContentView(R.layout.rating_dialog);
                    Button btnRateApp = mainDialog.findViewById(R.id.rating_dialog_btnRateApp);
                    Button btnLater = mainDialog.findViewById(R.id.rating_dialog_btnLater);
                    Button btnNever = mainDialog.findViewById(R.id.rating_dialog_btnNever);
                    TextView rateMessage = mainDialog.findViewById(R.id.rating_dialog_lblRate);
                    btnRateApp.setText("Rate English Essay");
                    rateMessage.setText("If you enjoy using English Essay, Please take a moment to rate it. Thanks for your support!");
                    btnRateApp.setOnClickListener(new StartRateAppListener(StartActivity.this, StartActivity.this));
                    btnLater.setOnClickListener(new StartCloseDialogListener(StartActivity.this));
                    // The "never" button's listener receives this same editor.
                    btnNever.setOnClickListener(new StartDontShowAgainListener(StartActivity.this, editor));
                    mainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mainDialog.show();
                }
            }
            // commit writes the counter and the first-launch time synchronously; it runs right
            // after show returns, before any button is pressed.
            editor.commit();
        }
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logoImage = findViewById(R.id.logo);
        poetsButton = findViewById(R.id.playBtn);
        techniquesButton = findViewById(R.id.stopBtn);
        statsButton = findViewById(R.id.pauseBtn);
        favoritesButton = findViewById(R.id.delete);
        musicButton = findViewById(R.id.speaker);
        // Sizes are fractions of the screen width. On a 1080-pixel-wide screen the logo is 120 by
        // 120, the music button 108 by 108 and each menu button 900 by 135.
        setViewSize(logoImage, getScreenSize().x / 9, getScreenSize().x / 9);
        setViewSize(musicButton, getScreenSize().x / 10, getScreenSize().x / 10);
        setViewSize(poetsButton, (getScreenSize().x * 5 / 6), (getScreenSize().x / 8));
        setViewSize(techniquesButton, (getScreenSize().x * 5 / 6), (getScreenSize().x / 8));
        setViewSize(statsButton, (getScreenSize().x * 5 / 6), (getScreenSize().x / 8));
        setViewSize(favoritesButton, (getScreenSize().x * 5 / 6), (getScreenSize().x / 8));
        favoritesButton.setOnClickListener(new StartFavoritesClickListener(StartActivity.this));
        statsButton.setOnClickListener(new StartStatsClickListener(StartActivity.this));
        techniquesButton.setOnClickListener(new StartEssayTechniquesClickListener(StartActivity.this));
        poetsButton.setOnClickListener(new StartPoetsClickListener(StartActivity.this));
        musicButton.setOnClickListener(new StartMusicToggleClickListener(StartActivity.this));
        logoImage.setOnClickListener(new StartMenuClickListener(StartActivity.this));
    }

    public void clearMenuAnimations() {
        topRightImage.clearAnimation();
        bottomRightImage.clearAnimation();
        bottomLeftImage.clearAnimation();
        topLeftImage.clearAnimation();
    }

    /**
     * Stops animations on the logo, the music button and the four menu buttons.
     */
    public void clearHomeAnimations() {
        logoImage.clearAnimation();
        statsButton.clearAnimation();
        musicButton.clearAnimation();
        techniquesButton.clearAnimation();
        poetsButton.clearAnimation();
        favoritesButton.clearAnimation();
    }

    /**
     * Overwrites width and height on the view's existing layout params, so the view must already
     * have them from the inflated layout; requestLayout makes the new size take effect.
     */
    public void setViewSize(View view, int x, int y) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = x;
        params.height = y;
        view.requestLayout();
    }
}
