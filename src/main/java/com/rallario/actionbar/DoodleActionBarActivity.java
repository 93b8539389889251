package com.rallario.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

/**
 * Activity without the window title, so that a custom actionbar can take its place.
 */
public class DoodleActionBarActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// This must come before super.onCreate and any setContentView, because a window feature
		// can't be requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
