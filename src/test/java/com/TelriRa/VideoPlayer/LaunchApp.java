/*
 * Follows the launch path without asserting anything. The test fails only if something throws, for
 * example when there is no launcher activity or the next intent names a class that cannot be
 * loaded.
 */
package com.TelriRa.VideoPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): does the phone launcher's part. It starts the manifest's
 * MAIN/LAUNCHER activity, prints what it shows, lets the splash's 2000 ms pass and prints the
 * activity that opens next and what that one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest has no MAIN/LAUNCHER activity; start then throws
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when the splash started nothing within the 2000 ms, and the run then stops after
        // the first screen.
        if (next != null) start(next);
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component by name. asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started " + type.getName() + ", it shows:");
        print(activity.findViewById(android.R.id.content));
        return activity;
    }

    private static void print(View view) {
        // isShown skips views that are hidden or sit under a hidden parent. The recursion is
        // depth-first, so lines come out in layout order.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
