/*
 * Shows the bundled wall_ad drawable stretched over the whole screen and closes on the first touch
 * event, with no link to open.
 */
package com.TelriRa.VideoPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The app's own wall ad: it shows the wall image full screen, and a touch closes it.
 */
public class LmWallInterstitial extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(R.drawable.wall_ad);
		setContentView(image);
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// Any touch event closes it, not only a completed tap.
		finish();
		return true;
	}
}
