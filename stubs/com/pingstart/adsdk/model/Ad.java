/*
 * Stand-in for the ad SDK in com.pingstart.adsdk (not served here): a plain placeholder ad with short texts
 * and a solid colour cover.
 */
package com.pingstart.adsdk.model;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class Ad {

    public String getAdCallToAction() {
        return "Install";
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public void displayCoverImage(ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(0xFF1E88E5));
    }
}
