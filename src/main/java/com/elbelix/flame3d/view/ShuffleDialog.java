/*
 * Shows a dialog, sliding in from the top or bottom, that loads one native ad and shows it in
 * place of a loading indicator. The constructor sizes the ad image and the dialog to the screen
 * width and inflates the ad card apart from the dialog content. It then finds the loading view and
 * the container and starts the ad request. The listener later fills the card through
 * reloadAdContainer and attaches it to the container. A null or failed ad closes the dialog, and
 * dismiss also stops the Volley queue created here.
 */
package com.elbelix.flame3d.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pingstart.adsdk.AdManager;
import com.pingstart.adsdk.NativeListener;
import com.pingstart.adsdk.model.Ad;
import com.elbelix.flame3d.utils.Config;
import com.elbelix.flame3d.view.loading.LoadingView;
import com.elbelix.simplewoodstyle.forsolo.R;

public class ShuffleDialog extends Dialog {
    private View mAdView;
    private AdManager mPolymerManager;
    private Ad mPolymerAd;
    private ImageView mAdImage;
    private TextView mAdContent;
    private TextView mAdButton;
    private RelativeLayout mAdContainer;
    public boolean isAdLoad = false;
    private RequestQueue mQueue;
    private boolean mIsShuffDialogBack;
    private LoadingView mLoadingView;

    public ShuffleDialog(final Activity context,
                         boolean isShuffDialogAtTop, boolean isShuffDialogBackKeyVaild) {
        super(context, R.style.Dialog);

        Display display  = getWindow().getWindowManager().getDefaultDisplay();

        DisplayMetrics dm= new DisplayMetrics();
        display.getMetrics(dm);

        mAdView = LayoutInflater.from(context).inflate(R.layout.shuffle_ad_layout, null);
        mAdImage = (ImageView) mAdView.findViewById(R.id.ad_image);
        ViewGroup.LayoutParams layoutParams = mAdImage.getLayoutParams();
        // The image spans the full screen width at a 2:1 ratio: on a 1080 px wide screen it
        // becomes 1080 x 540.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.widthPixels/2;
        mAdImage.setLayoutParams(layoutParams);

        // The dialog height is a dimension resource plus the image height, so at 1080 px wide it
        // is that dimension plus 540 px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels,(int)context.getResources().getDimension(R.dimen.width) + dm.widthPixels/2);

        mIsShuffDialogBack = isShuffDialogBackKeyVaild;

        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_shuffle, null);
        // The text and button come from the separate ad card, not from the dialog content, so they
        // exist before the card is attached.
        mAdContent = (TextView) mAdView.findViewById(R.id.content);
        mAdButton = (TextView) mAdView.findViewById(R.id.button_apply);

        setContentView(mDialogView, params);
        mQueue = Volley.newRequestQueue(context);

        if (isShuffDialogAtTop) {
            getWindow().setWindowAnimations(R.style.shuffle_dialog_anim_top);
            getWindow().setGravity(Gravity.TOP);
        } else {
            getWindow().setWindowAnimations(R.style.shuffle_dialog_anim_bottom);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        // These lookups rely on setContentView above. They must come before the ad request,
        // because the listener uses both views.
        mLoadingView = (LoadingView) findViewById(R.id.loadView);
        mAdContainer = (RelativeLayout) findViewById(R.id.ad_container);
        createAndLoadNativeAd(context);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;

        // Only the first back press is filtered. When back is not allowed it is consumed and the
        // dialog stays open, while repeats and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIsShuffDialogBack) {
                ret = super.onKeyDown(keyCode, event);
            } else {
               ret = true;
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    protected void createAndLoadNativeAd(Context context) {
        mPolymerManager = new AdManager(context,Config.PS_APP_ID,Config.PS_SLOT_ID,"YOUR_PLACEMENT_ID",true);
        mPolymerManager.setListener(new NativeListener() {
            @Override
            public void onAdLoaded(Ad polymerAd) {
                // A missing manager or ad takes the error path.
                if (mPolymerManager == null || polymerAd == null) {
                    showTip();
                    dismiss();
                } else {
                    // isAdLoad is set to true only here, and reloadAdContainer fills the card only
                    // while it is true.
                    isAdLoad = true;
                    mPolymerAd = polymerAd;

                    reloadAdContainer();
                }

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdError() {
                // Unlike a null ad on load, an error closes the dialog without the network toast.
                isAdLoad = false;
                dismiss();
            }

            @Override
            public void onAdOpened() {

            }
        });

        mPolymerManager.loadAd();
    }

    private void reloadAdContainer() {
        mLoadingView.setVisibility(View.GONE);
        if (mPolymerAd != null){
            // Clearing the container first means mAdView is never added while it still has this
            // parent, which would throw IllegalStateException on a second load.
            mAdContainer.removeAllViews();

            if (isAdLoad) {
                String titleForAdButton = mPolymerAd.getAdCallToAction();
                String textForAdBody = mPolymerAd.getDescription();
                mAdContent.setText(textForAdBody);
                mAdButton.setText(titleForAdButton);

                // Download and display the ad image.
                mAdImage.setVisibility(View.VISIBLE);
                mAdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mPolymerAd.displayCoverImage(mAdImage);
                // Register the button as the ad's clickable view.
                mPolymerManager.registerNativeView(mAdButton);
                mAdContainer.addView(mAdView);
                mAdContainer.setVisibility(View.VISIBLE);
            }
        } else {
            showTip();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those the ad callbacks trigger, stops the Volley queue before
        // the dialog closes.
        mQueue.stop();
        super.dismiss();
    }

    public void showTip(){
        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
