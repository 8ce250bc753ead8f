/*
 * Not an assertion test: a launch driver that prints the view trees of the first two screens to
 * standard output. It polls because LogoActivity opens the next screen from posted or delayed
 * work. Each pass sleeps 30 ms and then idles the main looper so that work falling due gets run.
 */
package com.priririo.englishessay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priririo.englishessay.activity.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: does the launcher's part under Robolectric. It starts LogoActivity, keeps it
 * running until it opens the next screen, starts that screen, and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // This class does not extend AppTest, so it installs the same media info itself; without
        // it, setting a data source fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity logo = Robolectric.buildActivity(LogoActivity.class, launcher).setup().get();
        print(logo);
        Intent next;
        // Nothing stops this loop except the logo screen starting another activity.
        while ((next = shadowOf(logo).getNextStartedActivity()) == null) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The class is loaded by name from the started intent, so whatever screen comes next is
        // built with that same intent and its extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // Starting at android.R.id.content skips the window decor, so only the layout the activity
        // set is printed.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Depth-first with two spaces per level: class name, then the id's entry name, then the
        // text; Buttons extend TextView, so their labels print too.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
