package com.elbelix.flame3d.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner shown while an ad loads; it animates while it is visible.
 */
public class LoadingView extends ProgressBar {

    /**
     * Only the inflation constructor is declared. The spinning comes from ProgressBar itself.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
