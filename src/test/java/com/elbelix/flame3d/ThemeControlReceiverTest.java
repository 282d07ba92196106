/*
 * Delivers broadcasts straight to the one receiver the manifest declares for each action and
 * checks how it treats the apply-theme flag. A launcher start re-applies the theme and kills the
 * process only while the flag is set, an inactive-flag message clears it unless it names this
 * package, and removal of the launcher package clears it.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.elbelix.flame3d.utils.ThemeUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class ThemeControlReceiverTest extends ThemeTest {

    /** Hands the intent to the receivers the manifest registers for its action (Robolectric drops the data scheme of their filters). */
    private void deliver(Intent intent) {
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
        // Exactly one receiver is required, so a second registration for the same action fails
        // here instead of running twice.
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(app, intent);
    }

    @Test
    public void launcherStartWithTheFlagReappliesTheThemeAndEndsTheProcess() {
        deliver(new Intent(ThemeUtils.ACTION_LAUNCHER_START));
        assertNull(broadcast(ThemeUtils.ACTION_APPLY_SOLO_THEME));
        // With the flag off, a launcher start must neither broadcast the apply action nor kill the
        // process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        ThemeUtils.activeApplyThemeFlag(app);
        deliver(new Intent(ThemeUtils.ACTION_LAUNCHER_START));
        assertEquals(app.getPackageName(), broadcast(ThemeUtils.ACTION_APPLY_SOLO_THEME).getStringExtra("EXTRA_PACKAGENAME"));
        assertFalse(ThemeUtils.isApplyThemeActive(app));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void inactiveFlagFromAnotherThemeOrWithoutAPackageClearsTheFlag() {
        ThemeUtils.activeApplyThemeFlag(app);
        Intent inactive = new Intent(ThemeUtils.ACTION_INACTIVE_APPLY_THEME_FLAG);
        // new Intent(inactive) copies the base intent, so each delivery carries only its own
        // package extra.
        deliver(new Intent(inactive).putExtra(ThemeUtils.EXTRA_INACTIVE_THEME_FLAG_PACKAGE, app.getPackageName()));
        assertTrue(ThemeUtils.isApplyThemeActive(app));
        deliver(new Intent(inactive).putExtra(ThemeUtils.EXTRA_INACTIVE_THEME_FLAG_PACKAGE, "com.example.othertheme"));
        assertFalse(ThemeUtils.isApplyThemeActive(app));

        ThemeUtils.activeApplyThemeFlag(app);
        // With no package extra at all, the flag is cleared as well.
        deliver(inactive);
        assertFalse(ThemeUtils.isApplyThemeActive(app));
    }

    @Test
    public void removingTheLauncherClearsTheFlagButRemovingAnotherPackageDoesNot() {
        ThemeUtils.activeApplyThemeFlag(app);
        // The receiver compares the package taken from the data Uri after "package:", so only the
        // launcher's own name clears the flag.
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other")));
        assertTrue(ThemeUtils.isApplyThemeActive(app));
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + ThemeUtils.SOLO_LAUNCHER_PACKAGENAME)));
        assertFalse(ThemeUtils.isApplyThemeActive(app));
    }
}
