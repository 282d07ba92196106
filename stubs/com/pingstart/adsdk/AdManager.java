/*
 * Stand-in for the ad SDK in com.pingstart.adsdk (not served here). It serves no real ads: loadAd() answers
 * later on the main looper, with an error when no network is connected and with a placeholder
 * ad otherwise; showInterstitial() shows a plain dialog. After destroy() nothing is reported.
 */
package com.pingstart.adsdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pingstart.adsdk.model.Ad;

public class AdManager {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NativeListener mListener;
    private boolean mDestroyed;

    public AdManager(Context context, int appId, int slotId, String placementId, boolean enabled) {
        mContext = context;
    }

    /** Takes a NativeListener or an InterstitialListener. */
    public void setListener(NativeListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!reporting()) {
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    mListener.onAdLoaded(new Ad());
                } else {
                    mListener.onAdError();
                }
            }
        });
    }

    public void showInterstitial() {
        Dialog dialog = new Dialog(mContext);
        TextView text = new TextView(mContext);
        text.setText("Ad");
        text.setTextSize(40);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (reporting() && mListener instanceof InterstitialListener) {
                    ((InterstitialListener) mListener).onAdClosed();
                }
            }
        });
        dialog.show();
        if (reporting()) {
            mListener.onAdOpened();
        }
    }

    public void registerNativeView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reporting()) {
                    mListener.onAdClicked();
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }

    private boolean reporting() {
        return !mDestroyed && mListener != null;
    }
}
