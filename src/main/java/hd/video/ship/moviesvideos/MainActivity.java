/*
 * Shows the app_name string, large and centred, as the only view of the screen that the splash
 * opens.
 */
package hd.video.ship.moviesvideos;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.TelriRa.VideoPlayer.R;

/**
 * Main screen opened by the splash: it shows the app's name.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	TextView name = new TextView (this);
    	name.setTextAppearance (this, android.R.style.TextAppearance_Large);
    	name.setText (R.string.app_name);
    	// CENTER places the text in the middle of the TextView, which fills the content area as
    	// its only view.
    	name.setGravity (Gravity.CENTER);
    	setContentView(name);
    }
}
