/*
 * Stand-in for the ad SDK in com.pingstart.adsdk (not served here): the native ad callbacks as the app
 * implements them.
 */
package com.pingstart.adsdk;

import com.pingstart.adsdk.model.Ad;

public interface NativeListener {
    void onAdLoaded(Ad ad);

    void onAdError();

    void onAdOpened();

    void onAdClicked();
}
