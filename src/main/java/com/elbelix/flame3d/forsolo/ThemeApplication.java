/*
 * Sets up process-wide services when the app starts: it stores a static instance, configures
 * Adjust for the production environment with verbose logging, and initializes SoloSearch with its
 * app id. getImageLoader lazily creates one Volley queue and one ImageLoader backed by
 * VolleyBitmapCache and returns them on later calls.
 */
package com.elbelix.flame3d.forsolo;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.midenix.search.SoloSearch;
import com.midenix.search.util.VolleyBitmapCache;
import com.elbelix.flame3d.utils.AdjustConstants;

public class ThemeApplication extends Application {
	
	private static final String SSEARCH_APPID = "YOUR_SEARCH_APP_ID";
	private static ThemeApplication sInstance=null;
	
	private RequestQueue mImageRequestQueue;
	private ImageLoader mImageLoader;
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Stored first, so getInstance returns null only before this point in startup.
		sInstance = this;
		initializeAdjustSDK();
		
		// Initialize SDK Here
		SoloSearch.initialize(this, SSEARCH_APPID);
	}
	
	public static synchronized ThemeApplication getInstance(){
        return sInstance;
    }
	
	private void initializeAdjustSDK(){
		String appToken = AdjustConstants.AppToken.SOLO_THEME_APP_TOKEN;
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
	}
	
	public ImageLoader getImageLoader() {
        // Both objects are created on first call; later calls reuse them.
        if (mImageLoader == null) {
            if(mImageRequestQueue == null){
                mImageRequestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            mImageLoader = new ImageLoader(mImageRequestQueue,
                    VolleyBitmapCache.getCache());
        }
        return mImageLoader;
    }
}
