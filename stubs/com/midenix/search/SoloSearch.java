/*
 * Stand-in for the maker's search SDK (not served here). Its news feed server can't be had, so
 * launchNewsFeed hands the search to the device's web search.
 */
package com.midenix.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SoloSearch {
    private static Context sContext;
    private static String sAppId;

    public static void initialize(Context context, String appId) {
        sContext = context.getApplicationContext();
        sAppId = appId;
    }

    public static void launchNewsFeed(Context context) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
