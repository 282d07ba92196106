/*
 * Holds compile-time settings for ads, Adjust and store referrers as static constants.
 * ThemeUtils.goToMarket compares GOOGLE_REFERRER_ID against its own default string and uses the
 * app's package name as the referrer source when they match, as they do with the value below.
 */
package com.elbelix.flame3d.utils;

public class Config {

    public static final boolean HAS_ADS = true;
    // PS的App id
    public static final int PS_APP_ID = 1060;
    // PS的Slot id
    public static final int PS_SLOT_ID = 1496;

    // Audience Network广告
    public static final String AUDIENCE_RESULT_PAGE_NATIVE_AD_ID = "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID";// 应用成功界面native ad
    public static final String AUDIENCE_SHARE_INTERSTITIAL_ID = "YOUR_AUDIENCE_SHARE_PLACEMENT_ID";// 分享界面ad
    public static final String AUDIENCE_RESULT_PAGE_MUTIL_ADS_ID = "YOUR_AUDIENCE_MULTI_ADS_PLACEMENT_ID";// 应用成功界面MUTIL_ADS
    public static final String AUDIENCE_BACK_INTERSTITIAL_ID = "YOUR_AUDIENCE_BACK_PLACEMENT_ID";// 返回键退出ad
    public static final String AUDIENCE_SHUFFLE_ID = "YOUR_AUDIENCE_NATIVE_PLACEMENT_ID";// shuffle ad

    // adjust token
    public static final String ADJUST_TOKEN = "YOUR_ADJUST_TOKEN";
    public static final String ADJUST_URL = "https://app.adjust.com/p8kbth";

    // GooglePlay 统计前缀
    public static final String GOOGLE_REFERRER_ID = "DEFAULT_PACKAGE_NAME";

}
