/*
 * Drives the app's start-up path under Robolectric. Launching LogoActivity must create the essay
 * database, register the notification channel, schedule a daily alarm at seven for MyReceiver, and
 * hand over to StartActivity once its count reaches 100. MyReceiver must post a notification
 * naming one stored essay that opens NotifyActivity. That screen shows a stored essay, returns to
 * LogoActivity on close and copes with an empty table.
 */
package com.priririo.englishessay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priririo.englishessay.activity.LogoActivity;
import com.priririo.englishessay.activity.MyReceiver;
import com.priririo.englishessay.activity.NotifyActivity;
import com.priririo.englishessay.activity.StartActivity;

import app.essay.EssayDatabase;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** The launch, the daily reminder and the screen its notification opens. */
public class StartupTest extends AppTest {
    @Override
    protected boolean openDatabase() {
        return false;
    }

    @Test
    public void launchCopiesTheDatabaseSchedulesTheReminderAndOpensHome() throws Exception {
        // The file must be absent before launch, so its presence afterwards shows that the launch
        // made it.
        File file = app.getDatabasePath("essay.db");
        assertFalse(file.exists());
        LogoActivity logo = start(LogoActivity.class);

        assertTrue(file.exists());
        // A count of 4 shows that the file holds data, not just that it exists.
        assertEquals(4, ((UILApplication) app).essayDatabase.getCategories().size());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("notifyme"));
        // The shadow records alarms rather than firing them, so the alarm the launch set can be
        // read back.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the hour is checked, in the default time zone: 07:00 today or 07:00 tomorrow both
        // pass.
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(MyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The main thread stays busy until the count is done, so every bar update is still queued.
        while (logo.progress < 100) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        // idle runs the queued bar updates and the hand-off, so the checks below see their
        // results.
        idle();
        assertTrue(logo.isFinishing());
        assertEquals(100, ((ProgressBar) logo.findViewById(R.id.progressBar)).getProgress());
        assertEquals(StartActivity.class.getName(), next(logo).getComponent().getClassName());
        // A second next gives null: the launch starts StartActivity and nothing more.
        assertNull(next(logo));
    }

    @Test
    public void reminderPostsARandomEssayThatOpensTheNotifyScreen() {
        new MyReceiver().onReceive(app, new Intent());
        idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Today's Essay", notification.extras.getString(Notification.EXTRA_TITLE));
        String title = notification.extras.getString(Notification.EXTRA_TEXT);
        database = new EssayDatabase(app, true);
        // Doubled single quotes keep the literal intact: It's becomes 'It''s'. A count of 1 means
        // exactly one essay has that name.
        assertEquals(1, intValue("select count(*) from tblessay where NAME = '" + title.replace("'", "''") + "'"));
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the one checked, as a PendingIntent may hold a stack whose
        // final entry is the screen to open.
        assertEquals(NotifyActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void notifyScreenShowsARandomEssayAndClosesToTheLauncher() {
        NotifyActivity notify = start(NotifyActivity.class);
        database = notify.essayDatabase;

        String title = ((TextView) notify.findViewById(R.id.content)).getText().toString();
        String text = ((TextView) notify.findViewById(R.id.header)).getText().toString();
        // The title comes from the view with id content and the text from header, and both must
        // match the same row.
        assertEquals(1, intValue("select count(*) from tblessay where NAME = '" + title.replace("'", "''")
                + "' and DESCRIPTION = '" + text.replace("'", "''") + "'"));
        assertNotNull(notify.findViewById(R.id.ad_template));

        notify.findViewById(R.id.close).performClick();
        assertEquals(LogoActivity.class.getName(), next(notify).getComponent().getClassName());
        assertTrue(notify.isFinishing());

        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("essay.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Rows are removed through a separate plain connection, so the next NotifyActivity meets
        // an empty table and must show an empty title.
        file.execSQL("delete from tblessay");
        file.close();
        NotifyActivity empty = start(NotifyActivity.class);
        assertEquals("", ((TextView) empty.findViewById(R.id.content)).getText().toString());
    }
}
