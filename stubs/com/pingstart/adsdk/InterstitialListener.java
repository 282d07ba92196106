/*
 * Stand-in for the ad SDK in com.pingstart.adsdk (not served here): the interstitial callbacks as the app
 * implements them.
 */
package com.pingstart.adsdk;

public interface InterstitialListener extends NativeListener {
    void onAdClosed();
}
