/*
 * Checks the shuffle dialog's ad flow: a LoadingView until a native ad arrives and fills the
 * content, call-to-action and image views, and the dialog closing on an ad error or a null ad. The
 * private fields mQueue and mPolymerManager are reached by reflection, so renaming them in the
 * dialog breaks these checks.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.flame3d.forsolo.MainActivity;
import com.elbelix.simplewoodstyle.forsolo.R;
import com.pingstart.adsdk.NativeListener;
import com.pingstart.adsdk.model.Ad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ShuffleDialogTest extends ThemeTest {

    @Test
    public void shuffleShowsTheLoadingViewUntilTheAdArrives() throws Exception {
        Dialog dialog = openShuffle(openMain(ALL_FALSE));
        // Before the looper idles, the ad reply has not been handled, so the loading view is still
        // visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loadView).getVisibility());
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.loadView).getVisibility());
        // The expected texts are read from a default-built Ad.
        Ad ad = new Ad();
        assertEquals(ad.getDescription(), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(ad.getAdCallToAction(), ((TextView) dialog.findViewById(R.id.button_apply)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.ad_image)).getDrawable());
    }

    @Test
    public void anAdErrorClosesTheDialogAndEndsItsRequestQueue() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        // A null active network makes the ad request fail, which should dismiss the dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog dialog = openShuffle(activity);
        idle();
        assertFalse(dialog.isShowing());
        // The dialog's request queue ends its threads once the dialog closes.
        Object queue = ReflectionHelpers.getField(dialog, "mQueue");
        List<Thread> dispatchers = new ArrayList<Thread>(Arrays.asList((Thread[]) ReflectionHelpers.getField(queue, "mDispatchers")));
        dispatchers.add((Thread) ReflectionHelpers.getField(queue, "mCacheDispatcher"));
        for (Thread dispatcher : dispatchers) {
            // Each dispatcher thread gets up to 5 s to stop after the dialog has closed; one that
            // is still alive fails the test.
            dispatcher.join(5000);
            assertFalse(dispatcher.isAlive());
        }
    }

    @Test
    public void aNullAdShowsTheNetworkErrorAndClosesTheDialog() throws Exception {
        Dialog dialog = openShuffle(openMain(ALL_FALSE));
        // The listener is taken from the dialog's ad manager so that onAdLoaded(null) can be
        // called directly, since no request here returns a null ad.
        NativeListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mPolymerManager"), "mListener");
        listener.onAdLoaded(null);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    private static Dialog openShuffle(MainActivity activity) {
        activity.findViewById(R.id.shuffle_button).performClick();
        return ShadowDialog.getLatestDialog();
    }
}
