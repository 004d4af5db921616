/*
 * Shows one ad, chosen by the "aperto" extra, but only after a set delay since the first recorded
 * launch. onCreate sets up the AdConfig/Main pair and starts loading an AdMob interstitial. It
 * then reads or stores the first-launch time in shared preferences and compares it with the
 * current time. If the delay has passed and the extra names a known network, it opens a local
 * interstitial activity or asks that network's SDK to show an ad; otherwise it finishes at once.
 * The AdMob case is shown only later, when the user touches the screen. The static Attiva flag is
 * true while the activity is live.
 */
package com.TelriRa.VideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appnext.ads.interstitial.Interstitial;
import com.arbpsc.msnffn69030.AdConfig;
import com.arbpsc.msnffn69030.AdListener;
import com.arbpsc.msnffn69030.Main;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Date;

public class LmLaunchAds extends Activity implements AdListener {
	/**
	 * Shared across instances; set in onCreate, and cleared in onStop and on the early exits for
	 * an unknown name or a delay not yet passed.
	 */
	public static boolean Attiva=false;
	private Context ctx; 
	private Main main;
	private InterstitialAd mInterstitialAd;
	/**
	 * Starts as an empty string so the field is non-null before the extra is read.
	 */
	private String aperto = "";
	private SharedPreferences settings;
	private String configurazione = "com.TelriRa.VideoPlayer.cfg";
	/**
	 * dataatt holds the stored first-launch time and oggi the current time, both in epoch
	 * milliseconds.
	 */
	private Long dataatt, oggi;
	private int DopoGiorni = 0;
	/**
	 * Delay in days, kept as text and parsed into DopoGiorni in onCreate.
	 */
	private String DP = "1";
    private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	    System.out.println("Now is ViewAds called");
	    Attiva=true;
		ctx = this;
        DopoGiorni=Integer.parseInt(DP);

        AdConfig.setAppId(12345);
        AdConfig.setApiKey("YOUR_API_KEY");
        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
        // Main receives this activity both as its context and as its AdListener, whose callbacks
        // below are empty.
        main = new Main(this, this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts here so the interstitial may already be ready when onTouchEvent tries to
        // show it.
        mInterstitialAd.loadAd(adRequest);

	    // The stored "data" value is the first-launch time in epoch milliseconds.
	    settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
	    dataatt = settings.getLong("data",0L);
	    // First launch: remember the install time
	    if (dataatt==0L) {
		      Date oggi1 = new Date(System.currentTimeMillis());
		      settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		      SharedPreferences.Editor editor = settings.edit();
		      dataatt = oggi1.getTime();
		      editor.putLong("data", dataatt);
		      editor.commit();
	    }	    
	    // With DP "1", d is the stored time plus 1 × 86,400,000 ms. For example, a stored
	    // 1,000,000 gives d = 87,400,000, so ads run only once the clock passes that value.
	    Long d = dataatt + DopoGiorni*86400000; 
	    oggi = System.currentTimeMillis();
	    if(oggi > d){ 
	    System.out.println("Now is spent one day");
    	// getExtras() is null when the intent carries no extras; the catch turns that exception
    	// into an empty name.
    	try {aperto = getIntent().getExtras().getString("aperto");} catch (Exception e) {aperto = "";}
    	if (aperto==null || aperto.equals("")) {finish();} else {
    		// Only these six names are handled; any other value clears Attiva and finishes.
    		if (aperto.equals("MioFull") || aperto.equals("MioWall") || aperto.equals("AdMob") || aperto.equals("AirPush") || aperto.equals("StartApp") || aperto.equals("AppNext")) {
    			// Any exception from the branches below is swallowed, and the activity stays open.
    			try{
    				if (aperto.equals("MioFull")) {
    					System.out.println("Now is launched MioFull in ViewAds");
    					String linkBG = getIntent().getExtras().getString("linkBG");
    					String linkApp = getIntent().getExtras().getString("linkApp");
    					// The class is loaded by name, so a missing class throws
    					// ClassNotFoundException, which the outer catch absorbs.
    					Class<?> ourClass = Class.forName("com.TelriRa.VideoPlayer.LmFullInterstitial");
    					Intent ourIntent = new Intent(getApplicationContext(), ourClass);
    					ourIntent.putExtra("linkBG",linkBG);
    					ourIntent.putExtra("linkApp",linkApp);
    					startActivity(ourIntent);}

    				if (aperto.equals("MioWall")) {
    					System.out.println("Now is launched MioWall in ViewAds");
    					Class<?> ourClass = Class.forName("com.TelriRa.VideoPlayer.LmWallInterstitial");
    					Intent ourIntent = new Intent(getApplicationContext(), ourClass);
    					startActivity(ourIntent);}

    				if (aperto.equals("AirPush")) {
    					System.out.println("Now is launched AP in ViewAds");						
    					try {
    						// Caching is turned off and a fresh Main is built before the smartwall
    						// request; if anything throws, the catch falls back to a 360 banner on
    						// whichever Main is current.
    						AdConfig.setCachingEnabled(false);
    						main = new Main(this, this);
    						main.startInterstitialAd(AdConfig.AdType.smartwall, this);
    				        System.out.println("Now is AirPush smartwall 360 called");
    					} catch (Exception e) {
    						main.start360BannerAd(this);
    				        System.out.println("Now is AirPush banner 360 called");
    					}
    				}
    				
					// Nothing is shown here; the preloaded mInterstitialAd is shown from
					// onTouchEvent.
					if (aperto.equals("AdMob")) {
    					System.out.println("Now is launched AM in ViewAds");
					}
						
					if (aperto.equals("AppNext")) {
    					System.out.println("Now is launched AN in ViewAds");
    					final Interstitial interstitial_Ad = new Interstitial(this, "YOUR_PLACEMENT_ID");
    			        interstitial_Ad.loadAd();
    					// showAd is called straight after loadAd, without waiting for a load
    					// callback.
    					interstitial_Ad.showAd();
					}					
					
					if (aperto.equals("StartApp")) {
    					System.out.println("Now is launched SA in ViewAds");
    					StartAppSDK.init(this, "YOUR_APP_ID", true);
    					StartAppAd.disableSplash();    					
					    // The listener only logs, and StartAppAd.showAd below does not wait for
					    // it.
					    startAppAd.loadAd(new AdEventListener(){
							@Override
							public void onFailedToReceiveAd(Ad arg0) {
					            System.out.println("Now is StartApp onFailedToReceiveAd");
							}
	
							@Override
							public void onReceiveAd(Ad arg0) {
					            System.out.println("Now is StartApp onReceiveAd");
							}
					    });
						StartAppAd.showAd(this);
					}
					
    			} catch (Exception e) {};
    		} else {
				Attiva=false;
    			finish();}
    	}
	    } else {
	    	System.out.println("Now is NOT spent one day");
	    	Attiva=false;
			finish();
	    }
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	
    @Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    protected void onStop()
    {
      super.onStop();    
      // Clears the flag whenever the activity leaves the screen, including after it has started
      // another ad activity.
      Attiva=false;
    }	
	
	@Override
 	public boolean onTouchEvent(MotionEvent evt) {
		// Any touch finishes the activity; only for AdMob is the preloaded interstitial shown
		// first, and only if it has loaded.
		if (aperto.equals("AdMob")) {
    	try {
			if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
		} catch (Exception e) {}}
		finish();
		return true;
	}

	/**
	 * Callbacks from Main. All are empty, so no ad event changes this activity's state.
	 */
	@Override
	public void onAdCached(com.arbpsc.msnffn69030.AdConfig.AdType arg0) {
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdExpanded() {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdLoading() {
	}

	@Override
	public void onError(com.arbpsc.msnffn69030.AdListener.ErrorType arg0,
			String arg1) {
	}
}
