/*
 * Listens for three broadcasts that drive the persisted apply-theme flag kept by ThemeUtils. A
 * launcher-start broadcast with the flag set re-sends the apply request for this package, clears
 * the flag and ends the process; an inactive-flag broadcast clears it unless it names this
 * package; removal of the launcher package also clears it.
 */
package com.elbelix.flame3d.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

public class ThemeControlReceiver extends BroadcastReceiver {
	private static final String TAG = "ThemeControlReceiver";
	private static final boolean DEBUG = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        if(action.equals(ThemeUtils.ACTION_LAUNCHER_START)){
        	// 判断是否是需要需要重启SOLOLauncher且主题是否已经生效的
        	if(ThemeUtils.isApplyThemeActive(context)){
        		if(DEBUG){
            		Log.i(TAG, action);
            	}
        		// The flag is cleared before the kill, and commit writes synchronously, so the
        		// next launcher start finds it false and does not repeat this apply.
        		ThemeUtils.sendApplyThemeBroadcast(context, context.getPackageName(), "");
        		ThemeUtils.inactiveApplyThemeFlag(context);
        		Process.killProcess(Process.myPid());
        	}
        }else if(action.equals(ThemeUtils.ACTION_INACTIVE_APPLY_THEME_FLAG)){
        	if(DEBUG){
        		Log.i(TAG, action);
        	}
        	String activePackageName = intent.getStringExtra(ThemeUtils.EXTRA_INACTIVE_THEME_FLAG_PACKAGE);
        	// sendInactiveThemeFlagBroadcast puts the sender's package here, so the sending app's
        	// own receiver leaves its flag set; a missing extra or any other package name clears
        	// it.
        	if(activePackageName == null || !activePackageName.equals(context.getPackageName())){
        		ThemeUtils.inactiveApplyThemeFlag(context);
        	}
        }else if(action.equals(Intent.ACTION_PACKAGE_REMOVED)){
        	if(DEBUG){
        		Log.i(TAG, action);
        	}
        	String data = intent.getDataString();
        	// The data string looks like "package:<name>"; only the launcher's own name matches.
        	if(!TextUtils.isEmpty(data) && data.equals("package:" + ThemeUtils.SOLO_LAUNCHER_PACKAGENAME)){
        		ThemeUtils.inactiveApplyThemeFlag(context);
        	}
        }
	}
}
