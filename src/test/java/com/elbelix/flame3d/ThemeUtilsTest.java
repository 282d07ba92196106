/*
 * Checks ThemeUtils' market links and their toast when no market app answers, its lookups for
 * installed and running packages, AdjustUtils event reporting through its log lines, and that
 * ThemeApplication hands out one shared image loader.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elbelix.flame3d.forsolo.ThemeApplication;
import com.elbelix.flame3d.utils.AdjustConstants;
import com.elbelix.flame3d.utils.AdjustUtils;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.simplewoodstyle.forsolo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ThemeUtilsTest extends ThemeTest {

    @Test
    public void goToMarketAddsAReferrerFromThePackageNameOnlyWhenAsked() {
        // A plain Activity is enough here, as goToMarket only needs an activity to start from.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ThemeUtils.goToMarket(activity, "com.example.app", true);
        // With the flag on, the referrer is utm_source=<this package>&utm_medium=cpc, encoded with
        // %3D and %26 so it stays a single referrer parameter.
        assertEquals("market://details?id=com.example.app&referrer=utm_source%3D" + app.getPackageName() + "%26utm_medium%3Dcpc",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ThemeUtils.goToMarket(activity, "com.example.app", false);
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void goToMarketToastsWhenNoMarketAppAnswers() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // checkActivities(true) makes startActivity fail when nothing resolves, and both
        // overloads, by package and by full market URI, are expected to show market_not_found
        // instead.
        shadowOf(app).checkActivities(true);
        ThemeUtils.goToMarket(activity, "com.example.app", true);
        assertEquals(app.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
        // Resetting keeps the second check from passing on the first toast.
        ShadowToast.reset();
        ThemeUtils.goToMarket(activity, "market://details?id=com.example.app");
        assertEquals(app.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void packageHelpersAnswerForInstalledAndRunningPackages() {
        assertTrue(ThemeUtils.isApkInstalled(app, app.getPackageName()));
        assertFalse(ThemeUtils.isApkInstalled(app, "com.example.missing"));
        // An empty package name counts as not installed.
        assertFalse(ThemeUtils.isApkInstalled(app, ""));
        assertEquals(1, ThemeUtils.getVersionCode(app, app.getPackageName()));
        // getVersionCode returns 0 for a package that cannot be found.
        assertEquals(0, ThemeUtils.getVersionCode(app, "com.example.missing"));
        // Without launcherRunning(), the app's own package is expected to count as running and the
        // launcher not.
        assertTrue(ThemeUtils.isAppProcessRunning(app, app.getPackageName()));
        assertFalse(ThemeUtils.isAppProcessRunning(app, ThemeUtils.SOLO_LAUNCHER_PACKAGENAME));
    }

    @Test
    public void adjustReceivesBothFormsOfEventAndTheImageLoaderIsShared() {
        ShadowLog.clear();
        AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_FIVESTARTS_TIMES);
        AdjustUtils.trackEvent(AdjustConstants.EventToken.THEME_FIVESTARTS_TIMES, AdjustConstants.PartnerParameter.APP, app.getPackageName());
        // The placeholder app token keeps Adjust uninitialised, so it refuses each event it is given.
        int refused = 0;
        // Counts the refusals logged under the Adjust tag: one for each of the two calls, with and
        // without the partner parameter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            refused += item.msg.equals("Adjust not initialized correctly") ? 1 : 0;
        }
        assertEquals(2, refused);
        ThemeApplication application = (ThemeApplication) app;
        assertNotNull(application.getImageLoader());
        // assertSame shows that repeated calls return one instance rather than a new loader each
        // time.
        assertSame(application.getImageLoader(), application.getImageLoader());
    }
}
