package com.elbelix.flame3d.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Preview pager of the main screen; the previews are sized by MainActivity's adapter.
 */
public class MultiViewPager extends ViewPager {

    /**
     * Only the two-argument constructor exists, the one layout inflation calls.
     */
    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
