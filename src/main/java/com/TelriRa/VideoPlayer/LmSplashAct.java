/*
 * Shows a black loading screen for two seconds, then opens MainActivity and finishes, while
 * setting up push messaging alongside. onCreate builds the layout, schedules the hand-off,
 * registers two receivers and starts PushManager, then checks the launch intent for a push event.
 * Events arriving by broadcast, by the launch intent or through onNewIntent all go through
 * checkMessage. checkMessage toasts some of them and strips the event extra from the current
 * intent. onDestroy unregisters both receivers.
 */
package com.TelriRa.VideoPlayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;

import hd.video.ship.moviesvideos.MainActivity;

public class LmSplashAct extends Activity 
{
    /**
     * Milliseconds before the hand-off runnable in onCreate fires.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000; 
    private String PW01, PW02, PW03, PW04, PW05, PW06, PWSUM;

	/**
	 * Receives registration broadcasts and routes each one through checkMessage.
	 */
	BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver(){public void onRegisterActionReceive(Context context, Intent intent) {checkMessage(intent);}};
    /**
     * Toasts the JSON payload of each incoming push message.
     */
    private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {@Override protected void onMessageReceive(Intent intent) {showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));}};

	private void checkMessage(Intent intent) {
		// Only the first matching extra is handled; REGISTER_EVENT and REGISTER_ERROR_EVENT are
		// matched but show nothing.
		if (null != intent)
		{
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			}
			else if (intent.hasExtra("REGISTER_EVENT")) {}
			else if (intent.hasExtra("UNREGISTER_EVENT")) {showMessage("unregister");}
			else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {}
			else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {showMessage("unregister error");}
			// Runs even when no extra matched, since it only removes an extra that is present.
			resetIntentValues();
		}
	}
	
	/**
	 * Works on the activity's current intent, not on the one passed to checkMessage, and removes
	 * only the first event extra found, in the same order checkMessage tests them.
	 */
	private void resetIntentValues() {
		Intent mainAppIntent = getIntent();
		if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");}
		else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {mainAppIntent.removeExtra("REGISTER_EVENT");}
		else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {mainAppIntent.removeExtra("UNREGISTER_EVENT");}
		else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");}
		else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");}
		setIntent(mainAppIntent);
	}
	
	private void showMessage(String message) {Toast.makeText(this, message, Toast.LENGTH_LONG).show();}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		checkMessage(intent);
		// Swapping in an empty intent after handling keeps the same event from being read again
		// through getIntent().
		setIntent(new Intent());
	}
	
	public void registerReceivers() {
		// Both action strings are built from the package name.
		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
		registerReceiver(mReceiver, intentFilter);
		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "." + "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}
	
	public void unregisterReceivers() {
		// Each unregister has its own try block, so one failure does not skip the other.
		try 
		{
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			// Throws exception if handler is not registered
		}
		try
		{
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PWSUM joins the six PW parts in order and is passed as PushManager's third argument.
        PW01 = "00"; PW02 = "00"; PW03 = "00"; PW04 = "00"; PW05 = "00"; PW06 = "00"; PWSUM = PW01 + PW02 + PW03 + PW04 + PW05 + PW06;
        System.out.println("Now is initialization of PushWoosh");
    	LinearLayout topView = new LinearLayout (this);
    	topView.setOrientation (LinearLayout.VERTICAL);
    	topView.setBackgroundColor (Color.BLACK);
    	
    	TextView loading = new TextView (this);
    	loading.setTextAppearance (this, android.R.style.TextAppearance_Medium);
    	loading.setText ("\n\n\n\n\nLoading app...");
    	loading.setTextColor (Color.WHITE);
    	loading.setGravity (Gravity.CENTER);
    	topView.addView (loading);
    	setContentView(topView);

    	final Handler handler = new Handler();
        // After SPLASH_DISPLAY_LENGTH ms this opens MainActivity and finishes the splash, which
        // leads to onDestroy and unregisters the receivers.
        handler.postDelayed(new Runnable() {public void run() {Intent mainIntent = new Intent(LmSplashAct.this, MainActivity.class); LmSplashAct.this.startActivity(mainIntent); LmSplashAct.this.finish();}}, SPLASH_DISPLAY_LENGTH);

        registerReceivers();        
		PushManager pushManager = new PushManager(this, "YOUR_PUSHWOOSH_APP_ID", PWSUM);
		pushManager.onStartup(this);
		// Handles a push event carried by the launching intent itself, not only ones that arrive
		// later by broadcast.
		checkMessage(getIntent());
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }
}
