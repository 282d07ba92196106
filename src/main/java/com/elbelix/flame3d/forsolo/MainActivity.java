/*
 * Runs the theme's home screen: a pager of two preview images with a two-dot indicator, plus
 * share, shuffle, search and apply controls. initData fetches a remote JSON configuration whose
 * four booleans decide whether Back and share load an interstitial and which options the shuffle
 * dialog gets; until it answers, all four stay false. Apply checks that the launcher is installed,
 * then shows a progress overlay, starts the launcher if it is not running, sends the apply
 * broadcast after 500 ms and opens ApplySuccessActivity after 1000 ms, finishing this screen.
 * mIsShareLoadAd and mIsClickBackLoadAd mark what started an interstitial load, so its callbacks
 * can report the outcome to Adjust.
 */
package com.elbelix.flame3d.forsolo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adjust.sdk.Adjust;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pingstart.adsdk.AdManager;
import com.pingstart.adsdk.InterstitialListener;
import com.pingstart.adsdk.model.Ad;
import com.midenix.search.SoloSearch;
import com.elbelix.flame3d.utils.AdjustConstants;
import com.elbelix.flame3d.utils.AdjustUtils;
import com.elbelix.flame3d.utils.Config;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.flame3d.view.DownloadDialog;
import com.elbelix.flame3d.view.MultiViewPager;
import com.elbelix.flame3d.view.ShareDialog;
import com.elbelix.flame3d.view.ShuffleDialog;
import com.elbelix.simplewoodstyle.forsolo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

	private Button mApplyBtn;
	private PreviewAdapter mPreviewAdapter;
	private MultiViewPager mViewPager;
	private LinearLayout mApplyingLayout;
	private LinearLayout mShareLayout;
	private boolean isSoloRunning;
	private ImageView mIndicator1View;
	private ImageView mIndicator2View;
	private ImageView mShuffleBtn;
	private ImageView mSearchBtn;
	private AdManager mInterstitialAd;
	private RequestQueue mRequestQueue;
	/**
	 * Base address of the remote configuration; initData appends the app's version code to it.
	 */
	public static String THEMEURL = "http://api1.theme-config.example/v0/theme/configuration?version_code=";
	/**
	 * Set before a share-triggered interstitial load and cleared once its outcome is reported.
	 */
	private boolean mIsShareLoadAd;
	/**
	 * Set on key presses and read by the interstitial callbacks; onResume and onAdLoaded clear it.
	 */
	private boolean mIsClickBackLoadAd;
	/**
	 * This and the next three flags come from the remote configuration and stay false until a
	 * response parses.
	 */
	private boolean mBackShowInterstAd;
	private boolean mShareInterstAd;
	private boolean mShuffDialogAtTop;
	private boolean mShuffDialogBackKeyVaild;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Adjust.onResume();
		// Clears any Back marker left from before the activity went to the background.
		mIsClickBackLoadAd = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the applying overlay so it is not still showing when the user comes back.
		if (mApplyingLayout.getVisibility() == View.VISIBLE) {
			mApplyingLayout.setVisibility(View.GONE);
		}
		Adjust.onPause();
	}

	@Override
	protected void onDestroy() {
		mRequestQueue.stop();
		super.onDestroy();
	}

	private void initView() {
		mShareLayout = (LinearLayout) findViewById(R.id.theme_share_layout);
		mViewPager = (MultiViewPager) findViewById(R.id.preview_pager);
		mApplyBtn = (Button) findViewById(R.id.theme_apply_btn);
		mApplyingLayout = (LinearLayout) findViewById(R.id.applying_progress_layout);
		mIndicator1View = (ImageView) findViewById(R.id.indicator_first);
		mIndicator2View = (ImageView) findViewById(R.id.indicator_second);
		mShuffleBtn = (ImageView) findViewById(R.id.shuffle_button);
		mSearchBtn = (ImageView) findViewById(R.id.home_search);

		mPreviewAdapter = new PreviewAdapter();
		mViewPager.setAdapter(mPreviewAdapter);

		mShareLayout.setOnClickListener(this);
		mApplyBtn.setOnClickListener(this);
		mShuffleBtn.setOnClickListener(this);
		mSearchBtn.setOnClickListener(this);
		ThemeUtils.animateShuffleView(this, mShuffleBtn, ThemeUtils.SHUFFLE_BUTTON);
		ThemeUtils.animateShuffleView(this, mSearchBtn, ThemeUtils.HOME_SEARCH_BUTTON);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Both dots are reset first, then position 0 lights the first dot and any other
				// position lights the second.
				mIndicator1View.setImageResource(R.drawable.theme_indicator_unselected);
				mIndicator2View.setImageResource(R.drawable.theme_indicator_unselected);
				if (0 == position) {
					mIndicator1View.setImageResource(R.drawable.theme_indicator_selected);
				} else {
					mIndicator2View.setImageResource(R.drawable.theme_indicator_selected);
				}

			}

		});
	}

	private void initData() {

		ThemeUtils.saveShareImageToSDCard(this);
		mRequestQueue = Volley.newRequestQueue(this);
		// The version code is appended directly after the query parameter name in THEMEURL.
		String url = THEMEURL + ThemeUtils.getVersionCode(MainActivity.this, getPackageName());
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Keys are read in order and getBoolean throws on a missing key, so fields
						// read before a missing key keep their new values while the rest stay
						// false.
						try {
							mBackShowInterstAd = response.getBoolean("back_show_interstitial_ad");
							mShareInterstAd = response.getBoolean("share_show_interstitial_ad");
							mShuffDialogAtTop = response.getBoolean("shuffle_dialog_at_top");
							mShuffDialogBackKeyVaild = response.getBoolean("shuffle_dialog_back_key_valid");
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
					// Errors are ignored, leaving all four flags false: no interstitials load, and
					// the shuffle dialog gets false for both options.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mRequestQueue.add(jsonObjectRequest);
	}

	private void loadInterstitialAd() {
		// Each call releases the previous manager, builds a new one and starts a load; the ad is
		// shown as soon as it loads.
		if (null != mInterstitialAd) {
			// The previous manager is destroyed before its field is replaced.
			mInterstitialAd.destroy();
		}
		mInterstitialAd = new AdManager(MainActivity.this, Config.PS_APP_ID, Config.PS_SLOT_ID, "YOUR_INTERSTITIAL_PLACEMENT_ID", true);
		mInterstitialAd.setListener(new InterstitialListener() {
			@Override
			public void onAdOpened() {
				// Reports by the configuration flags, not by which action started the load, so
				// both events fire when both flags are on.
				if (mShareInterstAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_SHARE_SUCCESS_CLICK_TIMES);
				}
				if (mBackShowInterstAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_BACK_LEFT_SHOW_SUCCESS_CLICK_AD);
				}
			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (mInterstitialAd != null) {
					mInterstitialAd.showInterstitial();
				}
				// Back- and share-triggered loads are reported once and then cleared; onResume also
				// clears the Back one.
				if (mIsClickBackLoadAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_SHARE_SUCCESS_TIMES);
					mIsClickBackLoadAd = false;
				}
				if (mIsShareLoadAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_BACK_LEFT_SHOW_SUCCESS_AD);
					mIsShareLoadAd = false;
				}
			}

			@Override
			public void onAdError() {
				// A failed share load is reported and its marker cleared; the Back marker is left
				// for onResume or a later onAdLoaded to clear.
				if (mIsShareLoadAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_SHARE_FAIL_TIMES);
					mIsShareLoadAd = false;
				}
				if (mIsClickBackLoadAd) {
					AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_BACK_LEFT_SHOW_FAIL_AD);
				}
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdClosed() {
			}

		});
		mInterstitialAd.loadAd();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.theme_share_layout:
			// The interstitial loads only when the configuration allows it, and the share dialog
			// opens either way.
			if (mShareInterstAd) {
				mIsShareLoadAd = true;
				loadInterstitialAd();
			}
			ShareDialog shareDialog = new ShareDialog(this);
			shareDialog.show();
			break;
		case R.id.shuffle_button:
			// The shuffle dialog gets the two remotely configured options, both false if the
			// configuration has not arrived.
			ShuffleDialog dialog = new ShuffleDialog(this, mShuffDialogAtTop, mShuffDialogBackKeyVaild);
			dialog.show();
			break;
		case R.id.home_search:
			SoloSearch.launchNewsFeed(this);
			break;
		case R.id.theme_apply_btn:
			// Without the launcher, a download dialog opens instead of applying.
			if (installedSoloLauncher()) {
				applyTheme();
			} else {
				DownloadDialog downloadDialog = new DownloadDialog(this);
				downloadDialog.show();
			}
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Set on every key press, before the Back check.
		mIsClickBackLoadAd = true;
		// A repeat count of 0 limits the load to the first press, so holding Back does not start
		// repeated loads.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mBackShowInterstAd) {
				loadInterstitialAd();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void applyTheme() {
		mApplyingLayout.setVisibility(View.VISIBLE);
		ThemeUtils.inactiveApplyThemeFlag(this);
		isSoloRunning = ThemeUtils.isSoloLauncherRunning(this);
		if (!isSoloRunning) {
			ThemeUtils.startSoloLauncher(MainActivity.this);
		}
		// Created on the main thread, so both posted tasks run on the UI thread: the broadcast at
		// 500 ms and the success screen at 1000 ms, in that order.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ThemeUtils.sendApplyThemeBroadcast(MainActivity.this, getPackageName(), getResources().getString(R.string.app_name));
			}
		}, 500);
		
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(MainActivity.this, ApplySuccessActivity.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so Back from the success
				// screen does not return here.
				finish();
			}
		}, 1000);
	}

	private boolean installedSoloLauncher() {
		Intent intent = new Intent();
		PackageManager pm = getPackageManager();
		// An explicit component; a non-empty match list means the launcher activity is installed.
		intent.setClassName(ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, ThemeUtils.SOLO_LAUNCHER_CLASSNAME);
		List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
		if (appList.size() > 0) {
			return true;
		}
		return false;
	}

	private class PreviewAdapter extends PagerAdapter {

		/**
		 * Two preview drawables, which also fix the page count at 2 and match the two indicator
		 * dots.
		 */
		private final int[] PREVIEWS = { R.drawable.theme_preview1, R.drawable.theme_preview2 };

		/**
		 * Each view instantiateItem builds is appended here; destroyItem removes the view at the
		 * page's position.
		 */
		private List<View> mViews = new ArrayList<View>();
		private int mHeight;

		public PreviewAdapter() {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Screen height is read once, when the adapter is built, and sizes every page.
			this.mHeight = dm.heightPixels;
		}

		@Override
		public int getCount() {
			return PREVIEWS.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.theme_preview_item, null);
			ImageView image = (ImageView) rootView.findViewById(R.id.page_item_img);
			FrameLayout pageLayout = (FrameLayout) rootView.findViewById(R.id.page_layout);
			image.setImageResource(PREVIEWS[position]);
			ViewGroup.LayoutParams layoutParams = pageLayout.getLayoutParams();
			// For a 1920 px tall screen, a page is 1440 px high and 1920 × 0.75 × 0.6 = 864 px
			// wide.
			layoutParams.height = (int) (mHeight * 0.75);
			layoutParams.width = (int) (mHeight * 0.75 * 0.6);
			pageLayout.setLayoutParams(layoutParams);

			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(MainActivity.this, ThemePreviewActivity.class);
					// Passes the tapped page's position to ThemePreviewActivity under the "index"
					// key.
					intent.putExtra("index", position);
					startActivity(intent);
				}
			});
			mViews.add(rootView);
			container.addView(rootView);
			return rootView;
		}

	}

}
