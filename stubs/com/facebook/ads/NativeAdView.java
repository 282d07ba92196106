/*
 * Stand-in for Facebook's Audience Network SDK: only the card type, which gives the height in dp.
 */
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        /**
         * Only HEIGHT_300 here, unlike the SDK, whose Type offers more heights.
         */
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }
}
