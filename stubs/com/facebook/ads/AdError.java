/*
 * Stand-in for Facebook's Audience Network SDK (its aar needs packages no reachable registry
 * serves): the error handed to NativeAdsManager.Listener.onAdError.
 */
package com.facebook.ads;

/**
 * No error code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
