/*
 * Stand-in for Facebook's Audience Network SDK. It serves no real ads: loadAds() answers later on
 * the main looper, onAdError when no network is connected and onAdsLoaded otherwise.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private final Context mContext;
    final int mCount;
    private Listener mListener;

    /**
     * Unlike the real SDK, which requests ads for the given placement, this stub ignores
     * placementId.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
        mContext = context;
        mCount = count;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void loadAds() {
        loadAds(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * The media cache flag is ignored here too, so nothing is precached.
     */
    public void loadAds(NativeAd.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    mListener.onAdsLoaded();
                } else {
                    mListener.onAdError(new AdError());
                }
            }
        });
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
