/*
 * Stand-in for Facebook's Audience Network SDK: only the media cache flag the app passes.
 */
package com.facebook.ads;

public class NativeAd {
    public enum MediaCacheFlag {
        ALL
    }
}
