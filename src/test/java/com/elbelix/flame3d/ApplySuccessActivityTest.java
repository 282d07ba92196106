/*
 * Drives ApplySuccessActivity under Robolectric and checks its ad cards, the header that fades as
 * the scroll view moves, the snap when the finger lifts, the stars link to the market and the home
 * key. Each test builds a fresh activity through open(), and moves time forward with the idle(),
 * later() and press() helpers from ThemeTest.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.flame3d.forsolo.ApplySuccessActivity;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.flame3d.view.MyScrollView;
import com.elbelix.simplewoodstyle.forsolo.R;
import com.facebook.ads.NativeAdScrollView;
import com.pingstart.adsdk.model.Ad;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ApplySuccessActivityTest extends ThemeTest {

    private ApplySuccessActivity open() {
        // setup() runs create, start and resume, and idling the main looper afterwards lets posted
        // work finish before any assertion.
        ApplySuccessActivity activity = Robolectric.buildActivity(ApplySuccessActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void successScreenShowsTheAdsAndTheHeaderScalesAndFadesWithTheScroll() {
        ApplySuccessActivity activity = open();
        ViewGroup card = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(new Ad().getDescription(), ((TextView) card.findViewById(R.id.content)).getText().toString());
        ViewGroup multi = (ViewGroup) activity.findViewById(R.id.mutil_native_ads_container);
        assertEquals(View.VISIBLE, multi.getVisibility());
        assertEquals(1, multi.getChildCount());
        assertTrue(multi.getChildAt(0) instanceof NativeAdScrollView);

        int header = app.getResources().getDimensionPixelSize(R.dimen.animated_top_layout_height);
        MyScrollView scroll = (MyScrollView) activity.findViewById(R.id.homepage_scrollView);
        // A quarter of the header height scrolled is expected to give the logo and text an alpha
        // of 1 - 1/4 = 0.75, within 0.01.
        scroll.scrollTo(0, header / 4);
        assertEquals(0.75f, activity.findViewById(R.id.animated_logo).getAlpha(), 0.01f);
        assertEquals(0.75f, activity.findViewById(R.id.animated_text).getAlpha(), 0.01f);
        // The scroll is below half the header, so lifting the finger is expected to bring it back
        // to 0.
        lift(scroll);
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void liftingTheFingerPastHalfTheHeaderSnapsItShut() {
        ApplySuccessActivity activity = open();
        int header = app.getResources().getDimensionPixelSize(R.dimen.animated_top_layout_height);
        MyScrollView scroll = (MyScrollView) activity.findViewById(R.id.homepage_scrollView);
        // Three quarters is past half, so the lift is expected to snap to the full header height;
        // for a 200 px header the scroll goes to 150 and ends at 200.
        scroll.scrollTo(0, header * 3 / 4);
        lift(scroll);
        assertEquals(header, scroll.getScrollY());
    }

    @Test
    public void starsOpenTheLauncherMarketPageOrToastWithoutAMarket() {
        ApplySuccessActivity activity = open();
        activity.findViewById(R.id.stars).performClick();
        assertEquals("market://details?id=" + ThemeUtils.SOLO_LAUNCHER_PACKAGENAME,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, which
        // is how the case with no market app is produced.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.stars).performClick();
        assertEquals(app.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeBringsTheLauncherForwardOnlyWhenItRuns() {
        ApplySuccessActivity activity = open();
        press(activity, KeyEvent.KEYCODE_HOME);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only the reported process list changes between the two presses, so whether the launcher
        // is running is what decides if home starts it.
        launcherRunning();
        press(activity, KeyEvent.KEYCODE_HOME);
        assertEquals(ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    private static void lift(MyScrollView scroll) {
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (0, 0) ends the gesture; later(400) then gives any settling scroll
        // 400 ms, in 10 ms steps, to finish.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        later(400);
    }
}
