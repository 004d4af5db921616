/*
 * Checks with Robolectric how LmLaunchAds picks an ad from its "aperto" extra, and how the two
 * interstitials it can open behave. System.out goes to a buffer during each test, so the printed
 * lines can be searched afterwards. An ad runs only after the install time stored as "data" in the
 * cfg preferences is old enough, so tests that expect an ad call dayOld first.
 */
package com.TelriRa.VideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchAdsTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The real stream, saved so that release can restore it for later tests.
     */
    private final PrintStream stdout = System.out;

    /** What the app and the ad stand-ins print is kept. */
    @Before
    public void capture() {
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void release() {
        System.setOut(stdout);
    }

    private SharedPreferences prefs() {
        // The tests read and write the install time here, so this file name must match the one
        // LmLaunchAds uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.TelriRa.VideoPlayer.cfg", Context.MODE_PRIVATE);
    }

    /** An install that is a day old. */
    private void dayOld() {
        // 86400000 ms is 24 hours, and 60000 ms more puts the time one minute past a full day.
        // commit() writes synchronously, so the value is stored before the next launch.
        prefs().edit().putLong("data", System.currentTimeMillis() - 86400000L - 60000L).commit();
    }

    /** Starts LmLaunchAds with the "aperto" extra, none when null. */
    private ActivityController<LmLaunchAds> launch(String aperto) {
        Intent intent = new Intent();
        // A null aperto sends no extras at all. Otherwise linkBG and linkApp are only checked for
        // being passed on and are never loaded.
        if (aperto != null) intent.putExtra("aperto", aperto).putExtra("linkBG", "file:/bg.png").putExtra("linkApp", "market://details?id=x");
        return Robolectric.buildActivity(LmLaunchAds.class, intent).setup();
    }

    private static void touch(Activity activity) {
        // A lone ACTION_DOWN at (100, 300). In the two interstitials the ImageView does not
        // consume it, so it reaches the activity's onTouchEvent.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
    }

    private static ImageView image(Activity activity) {
        return (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void firstDayStoresTimeAndShowsNothing() {
        long before = System.currentTimeMillis();
        LmLaunchAds ads = launch("MioWall").get();
        assertTrue(prefs().getLong("data", 0) >= before);
        assertTrue(ads.isFinishing());
        // On the first day the launch only records the time: it finishes with Attiva false and
        // starts nothing.
        assertFalse(LmLaunchAds.Attiva);
        assertNull(shadowOf(ads).getNextStartedActivity());
    }

    @Test
    public void apertoChoosesTheAdAfterADay() {
        dayOld();
        Intent full = shadowOf(launch("MioFull").get()).getNextStartedActivity();
        assertEquals(LmFullInterstitial.class.getName(), full.getComponent().getClassName());
        assertEquals("file:/bg.png", full.getStringExtra("linkBG"));
        assertEquals("market://details?id=x", full.getStringExtra("linkApp"));
        assertTrue(LmLaunchAds.Attiva);
        LmLaunchAds wall = launch("MioWall").get();
        assertEquals(LmWallInterstitial.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
        // A missing or empty aperto, like an unknown one, finishes the activity without an ad.
        assertTrue(launch(null).get().isFinishing());
        assertTrue(launch("").get().isFinishing());
        LmLaunchAds unknown = launch("Other").get();
        assertTrue(unknown.isFinishing());
        // Attiva is static: MioFull left it true, and the unknown value sets it back to false.
        assertFalse(LmLaunchAds.Attiva);
        launch("AirPush");
        launch("AppNext");
        launch("StartApp");
        String printed = out.toString();
        assertTrue(printed.contains("AirPush: show smartwall interstitial"));
        assertTrue(printed.contains("AppNext: show interstitial"));
        // Printed by the listener in LmLaunchAds, which StartAppAd.loadAd calls straight away
        // here.
        assertTrue(printed.contains("Now is StartApp onReceiveAd"));
        // The suffix appears only when disableSplash ran before showAd.
        assertTrue(printed.contains("StartApp: show ad, splash disabled"));
    }

    @Test
    public void touchShowsAdMobAndCloses() {
        dayOld();
        ActivityController<LmLaunchAds> controller = launch("AdMob");
        // AdMob waits for a touch, and the activity stays open until then.
        assertFalse(controller.get().isFinishing());
        touch(controller.get());
        assertTrue(out.toString().contains("AdMob: show interstitial"));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        assertFalse(LmLaunchAds.Attiva);
    }

    @Test
    public void fullInterstitialShowsLinkBGAndOpensLinkApp() throws Exception {
        // A file: URI lets openStream read without a network. The path is relative to the working
        // directory.
        String linkBG = new File("src/main/res/drawable/wall_ad.png").toURI().toString();
        Intent intent = new Intent().putExtra("linkBG", linkBG).putExtra("linkApp", "market://details?id=x");
        LmFullInterstitial full = Robolectric.buildActivity(LmFullInterstitial.class, intent).setup().get();
        // Polls at most 100 times, 50 ms apart: the decode runs on its own thread, and idle() runs
        // the task it posts to the main looper.
        for (int i = 0; i < 100 && image(full).getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image(full).getDrawable());
        touch(full);
        Intent view = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=x", view.getDataString());
        assertTrue(full.isFinishing());
    }

    @Test
    public void wallInterstitialShowsImageAndTouchCloses() {
        LmWallInterstitial wall = Robolectric.buildActivity(LmWallInterstitial.class).setup().get();
        assertNotNull(image(wall).getDrawable());
        touch(wall);
        assertTrue(wall.isFinishing());
    }
}
