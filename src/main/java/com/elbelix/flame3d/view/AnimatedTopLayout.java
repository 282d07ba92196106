/*
 * Draws one inflated child layout scaled about a fixed pivot, so callers can animate it by passing
 * new scale factors over and over. onFinishInflate inflates that child and caches the width and
 * height that set the pivot. setAnimationParams stores the factors and invalidates, and drawChild
 * applies them only to that child.
 */
package com.elbelix.flame3d.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elbelix.simplewoodstyle.forsolo.R;

public class AnimatedTopLayout extends FrameLayout {
    private float mScaleX = 1.0f;
    private float mScaleY = 1.0f;

    private RelativeLayout mTopLayout;
    private int mScreenWidth;
    private int mHeight;

    public AnimatedTopLayout(Context context) {
        super(context);
    }

    public AnimatedTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.animated_top_layout, this);
        mTopLayout = (RelativeLayout) findViewById(R.id.animated_top_layout);
        // The cast requires the view's context to be an Activity, or this throws
        // ClassCastException.
        mScreenWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        mHeight = getResources().getDimensionPixelSize(R.dimen.resultpage_top_layout);
    }

    public void setAnimationParams(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret;
        if (child == mTopLayout) {
            canvas.save();
            // The pivot uses integer division: with a 1080 px width and a 300 px height it sits at
            // (540, 200), which is centred across and two thirds down.
            canvas.scale(mScaleX, mScaleY, mScreenWidth / 2, mHeight * 2 / 3);
            ret = super.drawChild(canvas, mTopLayout, drawingTime);
            canvas.restore();
        } else {
            canvas.save();
            ret = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
        }

        return ret;
    }

}
