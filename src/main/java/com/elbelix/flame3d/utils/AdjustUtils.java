/*
 * Reports one Adjust event per call: both overloads build an AdjustEvent from the token and pass
 * it to Adjust.trackEvent, the second after attaching one partner parameter.
 */
package com.elbelix.flame3d.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * 通过Adjust统计事件
 */
public class AdjustUtils {

    public static void trackEvent(String token) {
        AdjustEvent event = new AdjustEvent(token);
        Adjust.trackEvent(event);
    }

    public static void trackEvent(String token, String key, String value) {
        AdjustEvent event = new AdjustEvent(token);
        event.addPartnerParameter(key, value);
        Adjust.trackEvent(event);
    }

}
