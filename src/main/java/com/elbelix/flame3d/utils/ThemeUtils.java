/*
 * Gathers static helpers for a theme app paired with the launcher package named by
 * SOLO_LAUNCHER_PACKAGENAME. Applying goes through broadcasts, and a boolean apply_current_theme
 * in the private theme preferences records a pending apply that ThemeControlReceiver reads and
 * clears. The remaining methods launch the launcher or a store page, query installed and running
 * packages, run a slide-and-wobble animation on flagged views, and copy a bundled preview image
 * into a fixed folder on external storage for sharing. Beyond constants, state lives only in those
 * preferences, a view's tag and the copied file.
 */
package com.elbelix.flame3d.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.elbelix.simplewoodstyle.forsolo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ThemeUtils {
	
	private static final String TAG = "ThemeUtils";
	private static final boolean DEBUG = false;
	public static final String SOLO_LAUNCHER_PACKAGENAME = "home.solo.launcher.free";
    public static final String ACTION_LAUNCHER_START = "home.solo.launcher.free.action.LAUNCHER_START";
    public static final String ACTION_APPLY_SOLO_THEME = "home.solo.launcher.free.APPLY_THEME";
    public static final String ACTION_INACTIVE_APPLY_THEME_FLAG = "home.solo.launcher.free.action.INACTIVE_APPLY_THEME_FLAG";
    private static final String EXTRA_APPLY_THEME_PACKAGE = "EXTRA_PACKAGENAME";
    private static final String EXTRA_APPLY_THEME_NAME = "EXTRA_THEMENAME";
    public static final String EXTRA_INACTIVE_THEME_FLAG_PACKAGE = "EXTRA_ACTIVE_PACKAGENAME";
    public static final String SOLO_LAUNCHER_CLASSNAME="home.solo.launcher.free.Launcher";
    public static final String SOLO_PLAY_CLASS_NAME = "home.solo.launcher.free.soloplay.SoloPersonalizationActivity";
    /**
     * Resolved once at class load from the external storage root; getShareImagePath and
     * saveShareImageToSDCard both build on it.
     */
    public static final String PATH_SD_THEME = Environment.getExternalStorageDirectory().getPath()+"/SoloLauncher/theme/";
    // 隐藏的home键标识
    public static final String HOME_SEARCH_BUTTON = "home_search_button";
    // shuffle按钮标识
    public static final String SHUFFLE_BUTTON = "shuffle_button";
	/**
	 * Matching Config.GOOGLE_REFERRER_ID against this string decides whether goToMarket uses the
	 * app's own package name as the referrer source.
	 */
	private static final String GOOGLE_REFERRER_DEFAULT = "DEFAULT_PACKAGE_NAME";
	// 微信包名
    public static final String PKGNAME_WECHAT = "com.tencent.mm";
    // facebook包名
    public static final String PKGNAME_FACEBOOK = "com.facebook.katana";
    // 微信朋友圈activity包名
    public static final String WECHAT_FRIENDS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    // line主包名
    public static final String PKGNAME_LINE = "jp.naver.line.android";
	public static final String FACEBOOK_URL = "https://www.facebook.com/sololauncher";
	 // whatsapp主包名
    public static final String PKGNAME_WHATSAPP = "com.whatsapp";
        
	// 通过发送消息的方式应用主题
	public static void sendApplyThemeBroadcast(Context context, String pkgName, String themeName){
    	// Package and theme name travel as extras on an implicit broadcast, so any receiver
    	// registered for the action gets them; ThemeControlReceiver sends an empty theme name.
    	Intent intent = new Intent(ACTION_APPLY_SOLO_THEME);
    	intent.putExtra(EXTRA_APPLY_THEME_PACKAGE, pkgName);
    	intent.putExtra(EXTRA_APPLY_THEME_NAME, themeName);
    	context.sendBroadcast(intent);
    }
    
	// 将应用主题的Flag取消
    public static void inactiveApplyThemeFlag(Context context){
    	// commit writes synchronously, so the cleared value is stored before ThemeControlReceiver
    	// kills the process right after this call.
    	SharedPreferences sp = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    	sp.edit().putBoolean("apply_current_theme", false).commit();
    }
    
    // 将应用主题的Flag设置为true
    public static void activeApplyThemeFlag(Context context){
    	SharedPreferences sp = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    	sp.edit().putBoolean("apply_current_theme", true).commit();
    }
    
    // 判断应用主题的Flag是否为true
    public static boolean isApplyThemeActive(Context context) {
		// Defaults to false, so a fresh install or cleared data reads as no pending apply.
		SharedPreferences sp = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
		return sp.getBoolean("apply_current_theme", false);
	}
    
    // 判断SoloLauncher是否正在运行
    public static boolean isSoloLauncherRunning(Context context) {
		// Checks every package loaded into each running process, not only the process name, unlike
		// isAppProcessRunning.
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : list) {
			String packages[] = info.pkgList;
			for(String pkg:packages){
				if(pkg.equals(SOLO_LAUNCHER_PACKAGENAME)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Tries the package's launch intent first; any Throwable there falls back to an explicit
	 * MAIN/LAUNCHER intent for the Launcher class. Returns false only when both attempts throw.
	 */
	public static boolean startSoloLauncher(Context context){
    	boolean isSuccess = false;
    	try{
    		Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(SOLO_LAUNCHER_PACKAGENAME);
    		context.startActivity(mainIntent);
    		isSuccess = true;
    	}catch(Throwable e){
    		try{
    			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
    			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    			ComponentName cn = new ComponentName(SOLO_LAUNCHER_PACKAGENAME, SOLO_LAUNCHER_CLASSNAME);
    			mainIntent.setComponent(cn);
    			context.startActivity(mainIntent);
    			isSuccess = true;
    		}catch(Throwable e1){
    		}
    	}
    	return isSuccess;
    }
	
	/**
	 * Carries this app's package name so that its own ThemeControlReceiver keeps the flag set,
	 * while a receiver in any other package clears its flag.
	 */
	public static void sendInactiveThemeFlagBroadcast(Context context){
        Intent intent = new Intent(ACTION_INACTIVE_APPLY_THEME_FLAG);
        intent.putExtra(EXTRA_INACTIVE_THEME_FLAG_PACKAGE, context.getPackageName());
    	context.sendBroadcast(intent);
	}
	public static void goToMarket(Context context, String pkgName, boolean includeGooglePlayReferrer) {
		try {
			StringBuilder referrer = new StringBuilder();
			referrer.append("&referrer=utm_source%3D");
			if (Config.GOOGLE_REFERRER_ID.equals(GOOGLE_REFERRER_DEFAULT)) {
				referrer.append(context.getPackageName());
			} else {
				referrer.append(Config.GOOGLE_REFERRER_ID);
			}
			referrer.append("%26utm_medium%3Dcpc");
			Uri uri = Uri.parse("market://details?id=" + pkgName
					+ (includeGooglePlayReferrer ? referrer.toString() : ""));
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(it);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(context, R.string.market_not_found, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens any URI with ACTION_VIEW; only ActivityNotFoundException is caught, so a URI no app
	 * handles shows the same store-missing toast.
	 */
	public static void goToMarket(Context context, String uri) {
		try {
			Uri mUri = Uri.parse(uri);
			Intent it = new Intent(Intent.ACTION_VIEW, mUri);
			context.startActivity(it);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(context, R.string.market_not_found, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A null or empty name returns false without asking the package manager; the uninstalled flag
	 * also matches packages removed with their data kept.
	 */
	public static boolean isApkInstalled(Context context, String packageName) {
		boolean hasInstalled = false;
		if (!TextUtils.isEmpty(packageName)) {
			try {
				context.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				hasInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
				hasInstalled = false;
			}
		}
		return hasInstalled;
	}
	
	/**
	 * Returns 0 when the package is not found, so a caller cannot tell a missing package from one
	 * whose version code is 0.
	 */
	public static int getVersionCode(Context context, String packageName) {
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/**
	 * Requires an exact process-name match, so a package whose only live process is named
	 * pkg:remote reads as not running.
	 */
	public static boolean isAppProcessRunning(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo process : processList) {
			if (process.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Slides the view a full screen width (right for SHUFFLE_BUTTON, left for any other flag), and
	 * when that ends, plays a sequence that slides it back to 0 and wobbles it about its center.
	 */
	public static void animateShuffleView(final Context context,final View view,final String flag ){
		// Cancelling first stops any slide and wobble still running on this view before the new
		// one starts; the wobble set is kept in the view's tag.
		ViewPropertyAnimator mAnimator = view.animate();
		mAnimator.cancel();
		if (view.getTag() instanceof Animator) {
			((Animator) view.getTag()).cancel();
		}
		int marginLeftDistance;
		if(SHUFFLE_BUTTON.equals(flag)){
			marginLeftDistance=context.getResources().getDisplayMetrics().widthPixels;
		}else{
			marginLeftDistance=-context.getResources().getDisplayMetrics().widthPixels;
		}
		mAnimator.translationX(marginLeftDistance).setListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// The set plays in order: a 1000 ms slide back, a 2000 ms wobble, then 20 clones
				// each waiting 1500 ms before its 2000 ms swing, so 1000 + 2000 + 20 × 3500 =
				// 73000 ms, about 73 seconds, unless a later call cancels it through the tag.
				AnimatorSet mAnimatorSet=new AnimatorSet();  
				final int delayTime=1500;
				final int duration=2000;
				int pivotX = view.getWidth()/2;
				int pivotY = view.getHeight()/2;
				view.setPivotX(pivotX);
				view.setPivotY(pivotY);
				ObjectAnimator mSlideBack = ObjectAnimator.ofFloat(view,"translationX" ,0f);
				mSlideBack.setDuration(1000);
				mSlideBack.setInterpolator(new DecelerateInterpolator());
				ObjectAnimator mWobble;
				// Shuffle swings left first and other flags right first, mirroring their opposite
				// slide directions.
				if(SHUFFLE_BUTTON.equals(flag)){
					mWobble=ObjectAnimator.ofFloat(view, "rotation",
							0F, -25F, 25F, -25F,25F,0F);
				}else{
					mWobble=ObjectAnimator.ofFloat(view, "rotation", 0F, 25F, -25F,25F, -25F,0F);
				}
				mWobble.setDuration(duration);
				mWobble.setInterpolator(new LinearInterpolator());
				List<Animator> animators= new ArrayList<Animator>();
				animators.add(mSlideBack);
				animators.add(mWobble);
				// 重复摇摆动画
				for(int i=0;i<20;i++){
					// Each clone keeps the wobble's values, duration and interpolator and only
					// adds the start delay; the first wobble starts with none.
					ObjectAnimator clone = mWobble.clone();
					clone.setStartDelay(delayTime);
					animators.add(clone);
				}
				mAnimatorSet.playSequentially(animators);  
				// Stored in the tag so the next call can cancel it first; this replaces any other
				// tag the view held.
				view.setTag(mAnimatorSet);
				mAnimatorSet.start();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		}).start();
	}
    /**
     * For package x.y this gives PATH_SD_THEME followed by x.y_share.jpg, one file per theme
     * package in the shared folder.
     */
    public static String getShareImagePath(Context context){
    	return PATH_SD_THEME+context.getPackageName()+"_share.jpg";
    }
    /**
     * Copies the raw bytes of theme_preview1 to the path from getShareImagePath, creating the
     * folder first.
     */
    public static void saveShareImageToSDCard(Context context){
    	//先建个文件夹
    	File fileDir=new File(PATH_SD_THEME);
    	if(!fileDir.exists()){
    		fileDir.mkdirs();
    	}
    	
    	String path=getShareImagePath(context);
    	File file=new File(path);
    	// An existing file is never rewritten. A copy that fails partway deletes its partial file,
    	// so the next call copies again.
    	if(!file.exists()){
			try {
				file.createNewFile();
				InputStream stream = context.getResources().openRawResource(R.drawable.theme_preview1);
				if(stream!=null){
					FileOutputStream fos=null;
					try {
						fos=new FileOutputStream(file);
						// read returns -1 at end of stream, and only count bytes of each chunk are
						// written, so a short final read adds no stale bytes.
						byte[] buffer=new byte[1024];
						while(true){
							int count=stream.read(buffer);
							if(count==-1){
								break;
							}
							fos.write(buffer, 0, count);
						}
						fos.flush();
					} finally {
						stream.close();
						if(fos!=null){
							fos.close();
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
			}
    	}    	
    }
}
