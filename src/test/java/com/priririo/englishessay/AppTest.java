/*
 * Base for the screen tests. Each @Before run resets the state the app keeps in statics and on the
 * Application, so a test never inherits another test's mute flag or database. A subclass can
 * override openDatabase to build EssayDatabase itself. The static helpers start a screen and drain
 * the main looper, read the intent a click launched, and lay out a RecyclerView before a row is
 * taken from it.
 */
package com.priririo.englishessay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.essay.EssayDatabase;
import settings.SoundSettings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared set-up: the app's database opened as LogoActivity opens it, AsyncTasks run in place, and
 * the media player accepts the app's sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected EssayDatabase database;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks then run on the calling thread, but any result they post to the main looper
        // still waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ShadowMediaPlayer refuses data sources it has no info for; here every source reports a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The flag is static, so without this a mute would carry over from an earlier test.
        SoundSettings.musicMuted = false;
        if (openDatabase()) {
            // Screens look the database up on the application, so it is stored there as well as in
            // the field that intValue reads.
            database = new EssayDatabase(app, true);
            ((UILApplication) app).essayDatabase = database;
        }
    }

    protected boolean openDatabase() {
        return true;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() runs create through resume, and idle then runs whatever those callbacks posted.
        idle();
        return activity;
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The drawable resource that the view's background was made from. */
    protected static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Lays the list out and gives the row view at that position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Returns a view only for positions that fit in the 4000 px tall layout; otherwise the
        // holder is null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int intValue(String sql) {
        // Reads only the first column of the first row, so a query that returns no rows makes
        // getInt throw.
        try (Cursor cursor = database.database.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Waits for work that the app runs on its own threads, such as the list filter. */
    protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 600 times, 10 ms apart (about six seconds), then returns without failing;
        // callers assert afterwards, so a timeout shows up as a failed assertion.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
