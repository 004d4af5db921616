/*
 * Checks with Robolectric that LmSplashAct shows a black "Loading app..." screen, hands over to
 * MainActivity exactly 2000 ms after it starts, and shows a toast for each push broadcast and for
 * push extras in its intents. Each test starts a fresh splash whose intent carries
 * PUSH_RECEIVE_EVENT "opened" and an empty UNREGISTER_EVENT, so the launch toast and the clearing
 * of the extra can be checked.
 */
package com.TelriRa.VideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import hd.video.ship.moviesvideos.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ActivityController<LmSplashAct> controller;
    private LmSplashAct splash;
    private long started;

    @Before
    public void start() {
        // Read before setup, because the splash's delay starts inside setup; the timing test
        // counts from here.
        started = SystemClock.uptimeMillis();
        // PUSH_RECEIVE_EVENT is handled at creation. UNREGISTER_EVENT is there to show that other
        // extras stay.
        controller = Robolectric.buildActivity(LmSplashAct.class, new Intent().putExtra("PUSH_RECEIVE_EVENT", "opened").putExtra("UNREGISTER_EVENT", "")).setup();
        splash = controller.get();
    }

    private void send(String action, String extra, String value) {
        ShadowToast.reset();
        // The action is the package name plus a suffix, as the splash's receivers expect. Delivery
        // is posted to the main looper, so idle() is needed before any check.
        splash.sendBroadcast(new Intent(splash.getPackageName() + action).putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsLoadingThenOpensMainActivity() {
        ViewGroup top = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        TextView loading = (TextView) top.getChildAt(0);
        assertEquals("Loading app...", loading.getText().toString().trim());
        assertEquals(Color.WHITE, loading.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) top.getBackground()).getColor());
        // If setup used 30 ms, this advances 1969 ms and stops at started + 1999, one ms before
        // the 2000 ms delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more ms reaches started + 2000. The delayed step then starts MainActivity and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityShowsAppName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Video Player", name.getText().toString());
    }

    @Test
    public void pushMessageShowsToast() {
        // The pw_data_json_string value is shown whole after "push message is".
        send(".action.PUSH_MESSAGE_RECEIVE", "pw_data_json_string", "{\"title\":\"hi\"}");
        assertEquals("push message is {\"title\":\"hi\"}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushEventsShowTheirToasts() {
        String action = ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION";
        // On the register action the extra's key decides the toast. PUSH_RECEIVE_EVENT shows its
        // value after "push message is".
        send(action, "PUSH_RECEIVE_EVENT", "news");
        assertEquals("push message is news", ShadowToast.getTextOfLatestToast());
        send(action, "UNREGISTER_EVENT", "");
        assertEquals("unregister", ShadowToast.getTextOfLatestToast());
        send(action, "UNREGISTER_ERROR_EVENT", "");
        assertEquals("unregister error", ShadowToast.getTextOfLatestToast());
        send(action, "REGISTER_EVENT", "");
        send(action, "REGISTER_ERROR_EVENT", "");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void notificationIntentShowsToastOnceAndIsCleared() {
        // This toast came from the launch intent during setup, with no broadcast.
        assertEquals("push message is opened", ShadowToast.getTextOfLatestToast());
        // Only the handled extra is removed.
        assertFalse(splash.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
        assertTrue(splash.getIntent().hasExtra("UNREGISTER_EVENT"));
        // A later intent through onNewIntent gets the same handling: a new toast, and the extra is
        // removed.
        controller.newIntent(new Intent().putExtra("PUSH_RECEIVE_EVENT", "again"));
        assertEquals("push message is again", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
    }

    @Test
    public void destroyReleasesReceivers() {
        // After destroy, both receivers are unregistered, so the sends below reach nothing and no
        // toast appears.
        controller.pause().stop().destroy();
        send(".action.PUSH_MESSAGE_RECEIVE", "pw_data_json_string", "late");
        send(".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION", "UNREGISTER_EVENT", "");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
