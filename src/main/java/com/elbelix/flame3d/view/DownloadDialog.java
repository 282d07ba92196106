/*
 * Shows a full-width dialog, anchored to the bottom of the window, whose single button runs three
 * theme calls in order and then closes the dialog.
 */
package com.elbelix.flame3d.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.elbelix.flame3d.utils.ThemeUtils;
import com.elbelix.simplewoodstyle.forsolo.R;

public class DownloadDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public DownloadDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        setContentView(R.layout.dialog_download);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        TextView okBtn = (TextView)findViewById(R.id.solo_download_txv);
        okBtn.setOnClickListener(this);
    }

    private void downloadLauncher() {
        // Order as written: the inactive-theme broadcast goes out before the store link is opened,
        // and the apply flag is set only after that call returns.
        ThemeUtils.sendInactiveThemeFlagBroadcast(mContext);
        ThemeUtils.goToMarket(mContext, "https://app.adjust.com/YOUR_TRACKER_TOKEN");
        ThemeUtils.activeApplyThemeFlag(mContext);
    }

    @Override
    public void onClick(View v) {
        downloadLauncher();
        dismiss();
    }
}
