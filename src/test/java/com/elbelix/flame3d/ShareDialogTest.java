/*
 * Checks the share dialog opened from theme_share_layout: which target rows it shows for the
 * installed apps, the ACTION_SEND intents it sends with the saved preview image or with plain
 * text, and the web fallback of the share_facebook_layout row.
 */
package com.elbelix.flame3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbelix.flame3d.forsolo.MainActivity;
import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.simplewoodstyle.forsolo.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShareDialogTest extends ThemeTest {

    @Test
    public void startSavesTheShareImageAndWeChatReceivesIt() throws Exception {
        // installApp registers an activity that takes ACTION_SEND of any type, which is how the
        // dialog finds this target installed.
        installApp(ThemeUtils.PKGNAME_WECHAT, ThemeUtils.WECHAT_FRIENDS);
        MainActivity activity = openMain(ALL_FALSE);
        // Opening the main screen is expected to copy theme_preview1 byte for byte to
        // getShareImagePath.
        File image = new File(ThemeUtils.getShareImagePath(app));
        try (InputStream preview = app.getResources().openRawResource(R.drawable.theme_preview1)) {
            assertArrayEquals(preview.readAllBytes(), Files.readAllBytes(image.toPath()));
        }

        Dialog dialog = openShare(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_facebook_layout).getVisibility());
        // PKGNAME_LINE is not installed in this test, so its row is GONE, while the
        // share_facebook_layout row shows anyway.
        assertEquals(View.GONE, dialog.findViewById(R.id.share_line_layout).getVisibility());
        dialog.findViewById(R.id.share_wechat_layout).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(ThemeUtils.WECHAT_FRIENDS, sent.getComponent().getClassName());
        assertEquals("image/*", sent.getType());
        // The stream extra is a file Uri of the saved image, and choosing a target closes the
        // dialog.
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lineGetsTextWhenTheImageIsMissingAndWhatsAppStaysHidden() throws Exception {
        installApp(ThemeUtils.PKGNAME_LINE, "jp.naver.line.android.ShareActivity");
        installApp(ThemeUtils.PKGNAME_WHATSAPP, "com.whatsapp.ShareActivity");
        MainActivity activity = openMain(ALL_FALSE);
        // With the saved image deleted, the PKGNAME_LINE target is expected to get text/plain with
        // share_content and no stream.
        new File(ThemeUtils.getShareImagePath(app)).delete();

        Dialog dialog = openShare(activity);
        // PKGNAME_WHATSAPP is installed, yet its row is still expected to stay GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.share_whatsapp_layout).getVisibility());
        dialog.findViewById(R.id.share_line_layout).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeUtils.PKGNAME_LINE, sent.getComponent().getPackageName());
        assertEquals("text/plain", sent.getType());
        assertNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(app.getString(R.string.share_content), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookFallsBackToItsWebPageWhenNotInstalled() throws Exception {
        MainActivity activity = openMain(ALL_FALSE);
        openShare(activity).findViewById(R.id.share_facebook_layout).performClick();
        // Nothing is installed here, so the row is expected to open an ACTION_VIEW web page
        // instead of sending.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("www.facebook.com", web.getData().getHost());
    }

    private static Dialog openShare(MainActivity activity) {
        activity.findViewById(R.id.theme_share_layout).performClick();
        return ShadowDialog.getLatestDialog();
    }
}
