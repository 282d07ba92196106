package com.elbelix.flame3d.forsolo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.elbelix.simplewoodstyle.forsolo.R;

/**
 * Shows one theme preview on its own screen; the extra "index" (0 or 1) picks it.
 */
public class ThemePreviewActivity extends Activity {

	private static final int[] PREVIEWS = { R.drawable.theme_preview1, R.drawable.theme_preview2 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		// A missing "index" extra means 0, the first preview. Only 0 and 1 are in range for
		// PREVIEWS.
		image.setImageResource(PREVIEWS[getIntent().getIntExtra("index", 0)]);
		setContentView(image);
	}
}
