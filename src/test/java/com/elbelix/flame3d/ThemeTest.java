/*
 * Base for the Robolectric tests: it starts a ThemeConfigServer that serves a JSON file from a
 * temporary folder, points MainActivity.THEMEURL at it before the activity is built, and can wait
 * until the activity's configuration request finishes. It also supplies clock, key, broadcast and
 * package helpers and stops the server after each test. Tests call openMain for a ready screen, or
 * startMain alone when they must not wait.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;

import com.elbelix.flame3d.forsolo.MainActivity;
import com.elbelix.flame3d.utils.ThemeUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import themeconfig.ThemeConfigServer;

/** Opens the app as it is joined, with the stub configuration server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ThemeTest {
    /**
     * All four configuration flags false; other cases are derived from it, such as replacing every
     * false with true.
     */
    protected static final String ALL_FALSE = "{\"back_show_interstitial_ad\":false,\"share_show_interstitial_ad\":false,"
            + "\"shuffle_dialog_at_top\":false,\"shuffle_dialog_back_key_valid\":false}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected final Application app = RuntimeEnvironment.getApplication();
    private ThemeConfigServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** MainActivity with its configuration arrived from the server answering this JSON. */
    protected MainActivity openMain(String json) throws Exception {
        return awaitConfiguration(startMain(json));
    }

    /** Creates MainActivity with the server answering this JSON (null: its file is missing, so 404). */
    protected MainActivity startMain(String json) throws Exception {
        // The file is always configuration.json in the per-test folder; when json is null nothing
        // is written, so the server finds no file.
        File file = new File(folder.getRoot(), "configuration.json");
        if (json != null) {
            Files.write(file.toPath(), json.getBytes("UTF-8"));
        }
        return startMain(file);
    }

    protected MainActivity startMain(File configuration) throws Exception {
        server = new ThemeConfigServer(configuration);
        // THEMEURL is static, so it has to be set before buildActivity, and each test's server
        // overwrites it.
        MainActivity.THEMEURL = server.url();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles the main looper until the activity's configuration request is done. */
    protected static MainActivity awaitConfiguration(MainActivity activity) throws Exception {
        // mCurrentRequests is read by reflection and locked below because the request queue
        // changes it from its own threads.
        Set<?> requests = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mRequestQueue"), "mCurrentRequests");
        // Polls every 5 ms with an idle in between, for at most 10 s of wall time; idling lets a
        // delivered response run and take its request out of the set.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            synchronized (requests) {
                if (requests.isEmpty()) {
                    return activity;
                }
            }
            Thread.sleep(5);
        }
        fail("the configuration request did not finish");
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the clock in 10 ms steps, so that paused Choreographer frames run on the way. */
    protected static void later(long millis) {
        // For example later(25) idles for 10, 10 and then 5 ms, so the total is exact even when it
        // is not a multiple of 10.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - step)));
        }
    }

    protected static void press(Window.Callback target, int keyCode) {
        // Idling before and after lets pending work settle and lets the key's effects run before
        // the caller checks them.
        idle();
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** The ad stand-in shows an interstitial as a plain Dialog; the app's dialogs are subclasses. */
    protected static boolean interstitialShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // An exact class match, rather than instanceof, leaves out the app's own Dialog
            // subclasses.
            if (dialog.getClass() == Dialog.class && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Installs pkg with an activity that takes ACTION_SEND of any type. */
    protected void installApp(String pkg, String activity) {
        ComponentName component = new ComponentName(pkg, activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, IntentFilter.create(Intent.ACTION_SEND, "*/*"));
    }

    protected void launcherRunning() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo launcher = new ActivityManager.RunningAppProcessInfo(
                ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, 2, new String[] { ThemeUtils.SOLO_LAUNCHER_PACKAGENAME });
        // setProcesses replaces the whole list with this single entry, so only the launcher is
        // then reported as running.
        shadowOf(am).setProcesses(Collections.singletonList(launcher));
    }

    /** The last broadcast sent with this action, or null. */
    protected Intent broadcast(String action) {
        Intent last = null;
        // The last match is kept, so a repeated broadcast returns its newest intent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }
}
