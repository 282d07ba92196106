/*
 * Exercises MainActivity end to end: the visible controls, the two-page preview pager and its
 * indicator, the configuration flags that place and guard the shuffle dialog and switch
 * interstitials on, the apply flow with and without the launcher, search, and the button
 * animations. Each test starts the activity through ThemeTest, which points the activity's
 * configuration URL at a local server answering the given JSON, and most tests wait for that
 * request before acting.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.flame3d.forsolo.ApplySuccessActivity;
import com.elbelix.flame3d.forsolo.MainActivity;
import com.elbelix.flame3d.forsolo.ThemeApplication;
import com.elbelix.flame3d.forsolo.ThemePreviewActivity;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.flame3d.view.DownloadDialog;
import com.elbelix.simplewoodstyle.forsolo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ThemeTest {

    @Test
    public void startOpensTheMainScreen() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        // ThemeApplication.getInstance() must hand back the very Application object that
        // Robolectric created.
        assertSame(app, ThemeApplication.getInstance());
        for (int id : new int[] { R.id.preview_pager, R.id.theme_apply_btn, R.id.theme_share_layout, R.id.shuffle_button, R.id.home_search }) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.applying_progress_layout).getVisibility());
    }

    @Test
    public void previewsMoveTheIndicatorAndOpenInTheirOwnScreen() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.preview_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // drawableOf compares the resource ids the drawables were loaded from, not their pixels.
        assertEquals(R.drawable.theme_indicator_unselected, drawableOf(activity.findViewById(R.id.indicator_first)));
        assertEquals(R.drawable.theme_indicator_selected, drawableOf(activity.findViewById(R.id.indicator_second)));

        // The pager has laid out both pages, so child 1 is the second preview; its click should
        // start ThemePreviewActivity with index 1, and building that screen from the same intent
        // must show theme_preview2 as its only content.
        pager.getChildAt(1).findViewById(R.id.page_item_img).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("index", -1));
        ThemePreviewActivity screen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        assertEquals(R.drawable.theme_preview2, drawableOf(content.getChildAt(0)));
    }

    @Test
    public void configurationPlacesTheShuffleDialogAndLetsBackCloseItAndSwitchesTheShareInterstitial() throws Exception {
        // Replacing every "false" in ALL_FALSE switches all four flags on at once.
        MainActivity activity = openMain(ALL_FALSE.replace("false", "true"));
        Dialog shuffle = clickShuffle(activity);
        // With shuffle_dialog_at_top true the dialog window sits at Gravity.TOP, and with
        // shuffle_dialog_back_key_valid true the back key closes it.
        assertEquals(Gravity.TOP, shuffle.getWindow().getAttributes().gravity);
        press(shuffle, KeyEvent.KEYCODE_BACK);
        assertFalse(shuffle.isShowing());

        activity.findViewById(R.id.theme_share_layout).performClick();
        // idle() lets the share interstitial be posted before interstitialShown() looks for it.
        idle();
        assertTrue(interstitialShown());
    }

    @Test
    public void backWithTheBackFlagShowsAnInterstitialAndAMissingKeyKeepsTheLaterFlagsFalse() throws Exception {
        // share_show_interstitial_ad is absent, so the flags read after that gap are expected to
        // stay false: shuffle_dialog_at_top true still yields Gravity.BOTTOM, while the back flag
        // read before it still shows an interstitial.
        MainActivity activity = openMain("{\"back_show_interstitial_ad\":true,\"shuffle_dialog_at_top\":true}");
        assertEquals(Gravity.BOTTOM, clickShuffle(activity).getWindow().getAttributes().gravity);
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(interstitialShown());
    }

    @Test
    public void aConfigurationErrorKeepsAllFlagsFalse() throws Exception {
        // null leaves configuration.json unwritten, so the server answers 404 and every flag stays
        // false: no share interstitial, the dialog at the bottom, back ignored by the dialog, and
        // no interstitial on back.
        MainActivity activity = openMain((String) null);
        activity.findViewById(R.id.theme_share_layout).performClick();
        Dialog shuffle = clickShuffle(activity);
        assertEquals(Gravity.BOTTOM, shuffle.getWindow().getAttributes().gravity);
        press(shuffle, KeyEvent.KEYCODE_BACK);
        assertTrue(shuffle.isShowing());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(interstitialShown());
    }

    @Test
    public void applyWithTheLauncherInstalledAppliesTheThemeAndOpensTheSuccessScreen() throws Exception {
        installLauncher();
        // The flag is set beforehand so that the apply click can be seen clearing it.
        ThemeUtils.activeApplyThemeFlag(app);
        MainActivity activity = openMain(ALL_FALSE);
        activity.findViewById(R.id.theme_apply_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.applying_progress_layout).getVisibility());
        assertFalse(ThemeUtils.isApplyThemeActive(app));
        assertEquals(ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // The apply broadcast is expected exactly 500 ms after the click: none at 499 ms, present
        // after one more millisecond.
        later(499);
        assertNull(broadcast(ThemeUtils.ACTION_APPLY_SOLO_THEME));
        later(1);
        Intent apply = broadcast(ThemeUtils.ACTION_APPLY_SOLO_THEME);
        assertEquals(app.getPackageName(), apply.getStringExtra("EXTRA_PACKAGENAME"));
        assertEquals(app.getString(R.string.app_name), apply.getStringExtra("EXTRA_THEMENAME"));
        // The broadcast alone starts no further activity; only the next 500 ms, 1000 ms in all,
        // bring ApplySuccessActivity and finish this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(500);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithTheLauncherRunningDoesNotStartItAgain() throws Exception {
        installLauncher();
        // With the launcher's process reported running, apply is expected not to start it again,
        // yet the success screen still follows after 1000 ms.
        launcherRunning();
        MainActivity activity = openMain(ALL_FALSE);
        activity.findViewById(R.id.theme_apply_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(1000);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWithoutTheLauncherOffersItsDownload() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        activity.findViewById(R.id.theme_apply_btn).performClick();
        // No launcher component is registered here, so apply shows a DownloadDialog instead of
        // applying.
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);

        // The download link is expected to broadcast ACTION_INACTIVE_APPLY_THEME_FLAG naming this
        // package, open the download URL checked below, switch the apply flag on and close the
        // dialog.
        dialog.findViewById(R.id.solo_download_txv).performClick();
        idle();
        assertEquals(app.getPackageName(), broadcast(ThemeUtils.ACTION_INACTIVE_APPLY_THEME_FLAG)
                .getStringExtra(ThemeUtils.EXTRA_INACTIVE_THEME_FLAG_PACKAGE));
        assertEquals("app.adjust.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        assertTrue(ThemeUtils.isApplyThemeActive(app));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchOpensTheNewsFeed() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        activity.findViewById(R.id.home_search).performClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void shuffleAndSearchButtonsSlideInAndWiggle() throws Exception {
        // Frames run only as the clock moves, so the animation is seen step by step; that also holds
        // back the configuration's delivery, which this job does not need.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = startMain(ALL_FALSE);
        View shuffle = activity.findViewById(R.id.shuffle_button);
        View search = activity.findViewById(R.id.home_search);
        // later() steps the clock in 10 ms ticks so each paused frame runs: at 200 ms the shuffle
        // button is still offset right and search left, and at 1600 ms both sit at 0 but still
        // carry a rotation.
        later(200);
        assertTrue(shuffle.getTranslationX() > 0);
        assertTrue(search.getTranslationX() < 0);
        later(1400);
        assertEquals(0, shuffle.getTranslationX(), 0);
        assertEquals(0, search.getTranslationX(), 0);
        assertNotEquals(0, shuffle.getRotation(), 0);
        assertNotEquals(0, search.getRotation(), 0);
    }

    private static Dialog clickShuffle(MainActivity activity) {
        activity.findViewById(R.id.shuffle_button).performClick();
        // getLatestDialog returns the most recently created dialog, which is the shuffle dialog
        // only if the click showed one.
        return ShadowDialog.getLatestDialog();
    }

    private void installLauncher() {
        // Registering the launcher's component with the shadow package manager is what makes the
        // app see it as installed.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, ThemeUtils.SOLO_LAUNCHER_CLASSNAME));
    }

    private static int drawableOf(View image) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so images are
        // compared by id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
