/*
 * Stand-in for Facebook's Audience Network SDK: a horizontally scrolling row of plain placeholder
 * ad cards, one per ad the manager asked for, each as tall as the type says.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdScrollView extends HorizontalScrollView {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 1; i <= manager.mCount; i++) {
            TextView card = new TextView(context);
            card.setText("Ad " + i);
            card.setTextColor(Color.WHITE);
            card.setGravity(Gravity.CENTER);
            card.setBackgroundColor(0xFF8D6E63);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (250 * density), (int) (type.height * density));
            params.setMargins((int) (8 * density), 0, 0, 0);
            row.addView(card, params);
        }
        addView(row);
    }
}
