/*
 * Shows an image fetched from the URL in the linkBG extra, stretched over the whole screen, and on
 * any touch opens the linkApp extra through an ACTION_VIEW intent and finishes.
 */
package com.TelriRa.VideoPlayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * The app's own full screen ad: it shows the image at linkBG, and a touch opens linkApp.
 */
public class LmFullInterstitial extends Activity {
	/**
	 * This is a field because onTouchEvent reads it after onCreate has returned.
	 */
	private String linkApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String linkBG = getIntent().getStringExtra("linkBG");
		linkApp = getIntent().getStringExtra("linkApp");
		final ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(image);
		// The image is read off the main thread and shown on it.
		new Thread(new Runnable() {public void run() {
			// A null or malformed linkBG, or a failed read, ends in the catch: the error is
			// printed and the screen stays blank.
			try (InputStream in = new URL(linkBG).openStream()) {
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				// Views may only be changed on the UI thread.
				runOnUiThread(new Runnable() {public void run() {image.setImageBitmap(bitmap);}});
			} catch (Exception e) {System.out.println("Now is LmFullInterstitial image not loaded: " + e);}
		}}).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp)));
		finish();
		return true;
	}
}
