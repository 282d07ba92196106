/*
 * Shows the screen that follows a theme apply: a header that fades as the page scrolls, one
 * PingStart native ad card, a scrolling strip of Facebook Audience Network native ads, and a rate
 * button that opens the launcher's store page. onCreate wires the views, sizes the ad image and
 * starts both ad loads, and the SDK callbacks fill their containers when results arrive.
 * MyScrollView reports each scroll to onScrollChanged, which records the offset in mTempScrollY
 * and fades the header. On finger lift, autoAnimate reads that offset and scrolls the header fully
 * open or fully closed. Adjust is told of pause and resume, and each ad result and rate click is
 * tracked as an Adjust event.
 */
package com.elbelix.flame3d.forsolo;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.pingstart.adsdk.AdManager;
import com.pingstart.adsdk.NativeListener;
import com.pingstart.adsdk.model.Ad;
import com.elbelix.flame3d.utils.AdjustConstants;
import com.elbelix.flame3d.utils.AdjustUtils;
import com.elbelix.flame3d.utils.Config;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.flame3d.view.AnimatedTopLayout;
import com.elbelix.flame3d.view.MyScrollView;
import com.elbelix.simplewoodstyle.forsolo.R;

public class ApplySuccessActivity extends FragmentActivity implements
		View.OnClickListener, MyScrollView.ScrollViewListener, NativeAdsManager.Listener {

	private LinearLayout mNativeAdContainer;
	private LinearLayout mMutilAdsContainer;
	private NativeAdsManager mNativeManager;
	private AdManager mPolymerManager;
	private Ad mPolymerAd;
	private View nativeAdView;
	private ImageView mAdImage;
	private MyScrollView mHomePageScrollView;
	private NativeAdScrollView mAdScrollView;
	/**
	 * Latest vertical offset from onScrollChanged, read by autoAnimate when the finger lifts; it
	 * is stored for every offset, even past the header.
	 */
	private int mTempScrollY;
	/**
	 * Header height in pixels, and the scroll distance over which the header goes from fully shown
	 * (offset 0) to hidden.
	 */
	private int mMinHeaderTranslation;
	private AnimatedTopLayout mResultTopLayout;
	private ImageView mSuccessImg;
	private TextView mResultView;
	/**
	 * Set true in onAdLoaded and false in onAdError; setNativeAdLayout only binds the card while
	 * it is true.
	 */
	private boolean isAdLoad;
	private RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_apply_success);
		// initView must run first because initData reads mAdImage's layout params, and initData
		// must create mNativeManager before loadAudienceMutilAds calls it.
		initView();
		initData();
		loadPSNativeAd();
		loadAudienceMutilAds();
	}

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)   
	{  
		// On Home, brings the launcher forward only if it is already running; the event is still
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			boolean isSoloRunning = ThemeUtils.isSoloLauncherRunning(this);
			if (isSoloRunning) {
				ThemeUtils.startSoloLauncher(this);
			}
		}
		return super.onKeyDown(keyCode, event);
	} 

	@Override
	protected void onPause() {
		super.onPause();
		Adjust.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Adjust.onResume();
	}

	private void initView() {
		mResultTopLayout = (AnimatedTopLayout) findViewById(R.id.resultpage_top_diy_layout);
		mSuccessImg = (ImageView) findViewById(R.id.animated_logo);
		mHomePageScrollView = (MyScrollView) findViewById(R.id.homepage_scrollView);
		mResultView = (TextView) mResultTopLayout
				.findViewById(R.id.animated_text);
		mHomePageScrollView.setScrollViewListener(this);
		mNativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		mMutilAdsContainer = (LinearLayout) findViewById(R.id.mutil_native_ads_container);
		// Inflated with no parent and kept detached until setNativeAdLayout adds it; mAdImage
		// still gets layout params from its parent inside this layout, which initData resizes.
		nativeAdView = LayoutInflater.from(this).inflate(
				R.layout.shuffle_ad_layout, null);
		mAdImage = (ImageView) nativeAdView.findViewById(R.id.ad_image);
		findViewById(R.id.stars).setOnClickListener(this);

	}

	private void initData() {
		mMinHeaderTranslation = getResources().getDimensionPixelSize(R.dimen.animated_top_layout_height);
		mRequestQueue = Volley.newRequestQueue(this);
		// Asks for up to 5 native ads; this activity is the listener, so results arrive in
		// onAdsLoaded or onAdError.
		mNativeManager = new NativeAdsManager(ApplySuccessActivity.this, "YOUR_MULTI_ADS_PLACEMENT_ID", 5);
		mNativeManager.setListener(this);
		mNativeManager.loadAds(NativeAd.MediaCacheFlag.ALL);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		ViewGroup.LayoutParams layoutParams = mAdImage.getLayoutParams();
		// Full screen width and half that height, a 2:1 box: a 1080 px wide display gives 1080 by
		// 540.
		layoutParams.width = outMetrics.widthPixels;
		layoutParams.height = outMetrics.widthPixels / 2;
		mAdImage.setLayoutParams(layoutParams);

	}

	/**
	 * Polymer union native Ad
	 */
	protected void loadPSNativeAd() {
		mPolymerManager = new AdManager(this, Config.PS_APP_ID, Config.PS_SLOT_ID, "YOUR_NATIVE_PLACEMENT_ID", true);
		mPolymerManager.setListener(new NativeListener() {
			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdLoaded(Ad polymerAd) {
				// Runs only when both the manager and the ad are non-null.
				if (null != mPolymerManager && polymerAd != null) {
					isAdLoad = true;
					mPolymerAd = polymerAd;
					setNativeAdLayout();

				}
			}

			@Override
			public void onAdError() {
				isAdLoad = false;
				AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_APPLYSFAIL_SHOW_PS_AD);
			}

			@Override
			public void onAdClicked() {

			}
		});
		mPolymerManager.loadAd();
	}

	/**
	 * Rebuilds the card from mPolymerAd: binds call to action and description text, loads the
	 * cover image, registers the button with the manager, shows the container and tracks a success
	 * event; it does nothing without an ad or while isAdLoad is false.
	 */
	private void setNativeAdLayout() {
		if (mPolymerAd != null) {
			// Clearing first keeps a later load from adding nativeAdView a second time, since
			// adding a view that already has a parent throws IllegalStateException.
			mNativeAdContainer.removeAllViews();
			TextView mAdContent = (TextView) nativeAdView.findViewById(R.id.content);
			TextView mAdButton = (TextView) nativeAdView.findViewById(R.id.button_apply);
			if (isAdLoad) {
				String titleForAdButton = mPolymerAd.getAdCallToAction();
				String textForAdBody = mPolymerAd.getDescription();
				mAdContent.setText(textForAdBody);
				mAdButton.setText(titleForAdButton);
				mAdImage.setVisibility(View.VISIBLE);
				mAdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mPolymerAd.displayCoverImage(mAdImage);
				mPolymerManager.registerNativeView(mAdButton);
				mNativeAdContainer.addView(nativeAdView);
				mNativeAdContainer.setVisibility(View.VISIBLE);
				AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_APPLYSUCCESS_SHOW_PS_AD);
			}
		}
	}

	/**
	 * load Facebook Audience Network native Ads
	 */
	private void loadAudienceMutilAds() {
		mNativeManager.loadAds();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.stars:
			try {
				AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_FIVESTARTS_TIMES);
				// A market URI is handled by an installed store app; if none can handle it,
				// startActivity throws and the catch shows a toast.
				Uri u = Uri.parse("market://details?id=" + ThemeUtils.SOLO_LAUNCHER_PACKAGENAME);
				Intent market = new Intent(Intent.ACTION_VIEW, u);
				startActivity(market);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, R.string.market_not_found, Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// The ad manager exists only after loadPSNativeAd, so it is checked for null; the Volley
		// queue from initData is stopped before the superclass runs.
		if (null != mPolymerManager) {
			mPolymerManager.destroy();
		}
		mRequestQueue.stop();
		super.onDestroy();
	}

	@Override
	public void onInterceptTouchEvent(MotionEvent event) {

	}

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,
			int oldX, int oldY) {
		mTempScrollY = y;
		// Only offsets inside the header range change the header; past it, the header keeps the
		// values from the last in-range call.
		if (y < mMinHeaderTranslation) {
			// Share of the header still shown: with a 300 px header, offset 75 gives (300 - 75) /
			// 300 = 0.75, offset 0 gives 1, and values near 300 approach 0.
			float scrollPercent = (float) (mMinHeaderTranslation - y)
					/ mMinHeaderTranslation;
			mResultTopLayout.setAnimationParams(scrollPercent, scrollPercent);
			mSuccessImg.setAlpha(scrollPercent);
			mResultView.setAlpha(scrollPercent);
		}

	}

	@Override
	public void onScrollTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Only a finger lift triggers the snap; other touch actions are ignored.
		case MotionEvent.ACTION_UP:
			autoAnimate();
			break;
		}

	}

	private void autoAnimate() {
		// Runs only while the page rests within the header range; at exactly the header height the
		// else branch holds the target at that same height.
		if (mTempScrollY <= mMinHeaderTranslation) {
			// Animates 0 to 1 over 200 ms, and each frame scrolls to the point that fraction gives
			// between the start offset and the snap target.
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
			valueAnimator.setDuration(200);
			valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(
								ValueAnimator animation) {
							float fraction = (Float) animation
									.getAnimatedValue();
							float fractionN = 1f - fraction;
							float tempY;
							// snap the header fully open or fully closed, whichever is nearer
							if (mTempScrollY < mMinHeaderTranslation / 2) {
								// With a 300 px header, a start of 100 (below 150) moves from 100
								// to 0, while a start of 200 moves from 200 to 300.
								tempY = mTempScrollY - mTempScrollY * fraction;
							} else {
								tempY = mTempScrollY + (mMinHeaderTranslation - mTempScrollY) * fraction;
							}
							// The float target is truncated to whole pixels.
							mHomePageScrollView.smoothScrollTo(0, (int) tempY);
						}
					});
			valueAnimator.start();
		}

	}

	@Override
	public void onAdError(AdError error) {
		AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_APPLYFAIL_SHOW_FACEBOOK_AD);

	}

	@Override
	public void onAdsLoaded() {
		// Removes the previous strip so a repeat load replaces it instead of stacking a second
		// one.
		if (mAdScrollView != null) {
			mMutilAdsContainer.removeView(mAdScrollView);
		}
		// The strip pages through the manager's loaded ads using the HEIGHT_300 native template.
		mAdScrollView = new NativeAdScrollView(this, mNativeManager, NativeAdView.Type.HEIGHT_300);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// getDimension returns pixels as a float, and the cast truncates them.
		params.topMargin = (int) getResources().getDimension(R.dimen.card_marginTop);
		params.bottomMargin = (int) getResources().getDimension(R.dimen.card_marginBottom);
		mAdScrollView.setLayoutParams(params);
		mMutilAdsContainer.addView(mAdScrollView);
		mMutilAdsContainer.setVisibility(View.VISIBLE);
		AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_APPLYSUCCESS_SHOW_FACEBOOK_AD);
	}
}
