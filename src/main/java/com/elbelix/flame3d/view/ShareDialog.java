/*
 * Offers image or text sharing to a fixed set of apps and opens whichever one the user picks.
 * onCreate sets the layout, and initView wires the targets, enabling the optional ones only when
 * their package is installed. A click routes to a per-app opener. Each opener builds the same
 * ACTION_SEND intent through makeShareIntent, then either resolves a matching activity in the
 * target package or names the component directly. The dialog then dismisses. Exceptions thrown
 * while starting an activity are caught and dropped, so a share that fails just closes the dialog.
 */
package com.elbelix.flame3d.view;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.simplewoodstyle.forsolo.R;

import java.io.File;
import java.util.List;

public class ShareDialog extends AlertDialog implements View.OnClickListener{
    private Context mContext;
    private String mSharePath;
    private LinearLayout mFacebook;
    private LinearLayout mWechat;
    private LinearLayout mLine;
    private LinearLayout mWhatsapp;

    public ShareDialog(Context context) {
        super(context);
        mContext = context;
        // The path is read once here, but the file's existence is checked only when a share intent
        // is built, at click time.
        mSharePath = ThemeUtils.getShareImagePath(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        initView();
    }

    public void initView() {
        // Runs from onCreate after setContentView, so these lookups find the views of
        // dialog_share.
        mFacebook = (LinearLayout)findViewById(R.id.share_facebook_layout);
        mWechat = (LinearLayout)findViewById(R.id.share_wechat_layout);
        mLine = (LinearLayout)findViewById(R.id.share_line_layout);
        mWhatsapp = (LinearLayout)findViewById(R.id.share_whatsapp_layout);

        // This target always gets a listener, while the next three get one only when their package
        // is installed. Without the package, a click on them does nothing.
        mFacebook.setOnClickListener(this);
        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_WECHAT)) {
            mWechat.setOnClickListener(this);
            mWechat.setVisibility(View.VISIBLE);
        }

        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_LINE)) {
            mLine.setOnClickListener(this);
            mLine.setVisibility(View.VISIBLE);
        }

        if (ThemeUtils.isApkInstalled(mContext, ThemeUtils.PKGNAME_WHATSAPP)) {
            mWhatsapp.setOnClickListener(this);
            mWhatsapp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every handled case dismisses after launching, whether or not the launch worked, because
        // each opener catches its own exceptions.
        switch (v.getId()) {
        case R.id.share_facebook_layout:
            openFaceBook(mContext, mSharePath);
            dismiss();
            break;

        case R.id.share_wechat_layout:
            openWechatFriends(mContext, mSharePath);
            dismiss();
            break;

        case R.id.share_line_layout:
            openLineFriends(mContext, mSharePath);
            dismiss();
            break;

        case R.id.share_whatsapp_layout:
            openWhatsAppFriends(mContext, mSharePath);
            dismiss();
            break;
        default:
            break;
        }
    }

    private void openFaceBook(Context context, String sharePath) {
        // When the package is missing, this falls back to opening a web page. NEW_TASK lets the
        // start work from a context that is not an Activity.
        if (ThemeUtils.isApkInstalled(context, ThemeUtils.PKGNAME_FACEBOOK)) {
            startShareActivity(context, ThemeUtils.PKGNAME_FACEBOOK, sharePath);
        } else {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.facebook.com/examplepage"));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } catch (Exception ignored) {}
        }
    }

    private void openLineFriends(Context context, String sharePath) {
        try {
            startShareActivity(context,
                    ThemeUtils.PKGNAME_LINE, sharePath);
        } catch (Exception ignored) {}
    }

    private void openWhatsAppFriends(Context context, String sharePath) {
        try {
            startShareActivity(context,
                    ThemeUtils.PKGNAME_WHATSAPP, sharePath);
        } catch (Exception ignored) {}
    }

    private void openWechatFriends(Context context, String sharePath) {
        try {
            Intent intent = makeShareIntent(context, sharePath);
            // Unlike the other targets, this names an explicit activity class instead of querying
            // for one. If that class is absent, the start throws and the exception is ignored.
            intent.setClassName(ThemeUtils.PKGNAME_WECHAT,
                    ThemeUtils.WECHAT_FRIENDS);
            context.startActivity(intent);
        } catch (Exception ignored) {}
    }

    private void startShareActivity(Context context, String pkgName,
            String sharePic) {

        try{
            ResolveInfo resolveInfo = null;
            Intent sendIntent = makeShareIntent(context, sharePic);
            PackageManager pManager = context.getPackageManager();

            // Lists every activity that accepts the send intent with its current MIME type, then
            // takes the first whose package equals pkgName.
            List<ResolveInfo> activities = pManager.queryIntentActivities(
                    sendIntent, 0);
            int activityNum = activities.size();
            for (int i = 0; i < activityNum; i++) {
                ResolveInfo info = activities.get(i);
                if (pkgName.equals(info.activityInfo.packageName)) {
                    resolveInfo = info;
                    break;
                }
            }

            // If no listed activity belongs to pkgName, resolveInfo is still null here; the
            // exception that follows is caught, so nothing starts.
            ActivityInfo ai = resolveInfo.activityInfo;
            // An explicit component skips the chooser and sends straight to that one activity.
            sendIntent.setComponent(new ComponentName(
                    ai.applicationInfo.packageName, ai.name));
            context.startActivity(sendIntent);
        } catch (Exception ignored) {}
    }

    private Intent makeShareIntent(Context context, String sharePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File file = new File(sharePath);
        // The image is attached only when the path is non-empty and the file exists; otherwise the
        // type falls back to text/plain. The subject and text extras are added in both cases.
        if (!TextUtils.isEmpty(sharePath) && file.exists()) {
            Uri uri = Uri.fromFile(file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.share_title));
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.share_content));
        return shareIntent;
    }
}
