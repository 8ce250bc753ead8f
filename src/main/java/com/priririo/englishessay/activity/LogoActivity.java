/*
 * Startup screen that opens the essay database and stores it on the application for BaseActivity
 * screens. It registers a notification channel on newer Android versions, schedules a daily alarm
 * that broadcasts to MyReceiver at 7:00, and starts a background thread running
 * LogoProgressRunnable with the progress bar.
 */
package com.priririo.englishessay.activity;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.essay.EssayDatabase;

import com.priririo.englishessay.R;
import com.priririo.englishessay.UILApplication;

import app.listener.LogoProgressRunnable;

import java.util.Calendar;
import java.util.Date;

public class LogoActivity extends AppCompatActivity {

    public Handler handler = new Handler();
    public int progress = 0;
    public EssayDatabase essayDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        essayDatabase = new EssayDatabase(this, true);

        ((UILApplication)getApplication()).essayDatabase = essayDatabase;

        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notifyme", "Reminder channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("notify");
            NotificationManager notman = getSystemService(NotificationManager.class);
            notman.createNotificationChannel(channel);
        }
        // Example: opening at 08:30 schedules the first alarm for tomorrow at 07:00, while opening
        // at 06:15 schedules it for 07:00 today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Today's 7:00 has already passed: start the reminder tomorrow
        if(calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        Intent alarmintent = new Intent(getApplicationContext(), MyReceiver.class);
        // The fixed request code 0 with FLAG_UPDATE_CURRENT makes each launch reuse one pending
        // intent, so the repeating alarm is replaced rather than duplicated; FLAG_IMMUTABLE is
        // required from API 31.
        PendingIntent pendingintent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmman = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if(alarmman != null)
            alarmman.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingintent);


        final Drawable progressDrawable =  getResources().getDrawable(R.drawable.progressbar_circle);
        final ProgressBar my_progress = findViewById(R.id.progressBar);
        my_progress.setProgress(0);  // Main Progress
        // With max 100, a secondary progress of 100 draws the whole secondary track while the main
        // progress starts at 0.
        my_progress.setSecondaryProgress(100); // Secondary Progress
        my_progress.setMax(100); // Maximum Progress
        my_progress.setProgressDrawable(progressDrawable);
        new Thread(new LogoProgressRunnable(this,my_progress)).start();
    }
}
