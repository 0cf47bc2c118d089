/*
 * Draws a horizontal row of dots, centred in the view, with one dot in the fill colour bouncing
 * end to end every 300 ms. A Handler runnable advances the highlighted index and reposts itself.
 * start resets and posts it, stop and detach remove it, and attaching again restarts it if it was
 * running. Height is the dot diameter plus vertical padding, and width is whatever the parent
 * allows.
 */
package com.evrifen.universalacremote.moreapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.evrifen.universalacremote.R;

public class ProgressView extends View {
    /**
     * Changed by setDotsCount, which does not redraw; the new count shows on the next animation
     * frame.
     */
    private int mDotCount = 5;
    private Paint mPaint, mPaintFill;
    private Handler mHandler = new Handler();
    private int mIndex = 0;
    private Runnable mRunnable = new AnimateRunnable();
    private int step = 1;
    private float mRadius;
    private boolean mRunning;

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private float margin = 2;

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2 the radius is 10 px and the margin 4 px.
        mRadius = 5 * density;
        margin = margin * density;

        mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.white));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Animation starts at construction and reschedules itself until stop() is called or the
        // view is detached.
        start();
    }

    public void setDotsCount(int num) {
        mDotCount = num;
    }

    public void start() {
        mRunning = true;
        // The first run adds step, landing on 0, or on 1 when stop left step at -1.
        mIndex = -1;
        // Removing first keeps repeated start calls from queuing a second runnable that would
        // double the speed.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that was running when detached starts again.
        if (mRunning) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the runnable reposts itself forever and keeps the view and its activity.
        mHandler.removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    private int widthSize, heightSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The radius is cast before doubling, so 7.5 px gives 14 px; radius 10 with no padding
        // gives 20.
        heightSize = ((int) mRadius * 2) + getPaddingBottom() + (getPaddingTop());
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //dots
        float dotWidth = mRadius * 2;
        float totalWidth = dotWidth * (mDotCount - 1);
        totalWidth += (mDotCount - 1) * margin;
        // totalWidth spans the first to the last centre: 5 dots, radius 10 and margin 4 give 96,
        // so in a 200 px view the centres run from 52 to 148.
        float startX = (widthSize - totalWidth) / 2f;
        // heightSize / 2 is integer division before the float conversion.
        float startY = heightSize / 2;
        for (int i = 0; i < mDotCount; i++) {
            if (i == mIndex) {
                canvas.drawCircle(startX, startY, mRadius, mPaintFill);
            } else {
                canvas.drawCircle(startX, startY, mRadius, mPaint);
            }

            startX = startX + dotWidth + margin;

        }
    }

    class AnimateRunnable implements Runnable {

        @Override
        public void run() {
            // With 5 dots the index runs 0,1,2,3,4,3,2,1,0,1 and so on; one dot stays at 0, and
            // with no dots nothing is drawn.
            mIndex = mIndex + step;

            if (mIndex < 0) {
                mIndex = 1;
                step = 1;
            } else if (mIndex > mDotCount - 1) {
                if (mDotCount - 2 >= 0) {
                    mIndex = mDotCount - 2;
                    step = -1;
                } else {
                    mIndex = 0;
                    step = 1;
                }
            }
            invalidate();  //invoke onDraw()
            // Reposts itself, so the loop only ends through stop or onDetachedFromWindow.
            mHandler.postDelayed(mRunnable, 300);
        }
    }
}
