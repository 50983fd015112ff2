// Stand-in for RoundedProgressBar (not served): a rounded bar filled to its progress (0 to 100),
// with the percentage written on it when asked.
package com.mackhartley.roundedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double percentage;
    private long animationLength = 500L;
    private boolean showText;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(0xFF424242);
        foreground.setColor(0xFF2196F3);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAnimationLength(long length) {
        animationLength = length;
    }

    /** Moves the bar to percentage (0 to 100), over the animation length when animate is set. */
    public void setProgressPercentage(double percentage, boolean animate) {
        double target = Math.max(0, Math.min(100, percentage));
        if (!animate) {
            this.percentage = target;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat((float) this.percentage, (float) target);
        animator.setDuration(animationLength);
        animator.addUpdateListener(a -> {
            this.percentage = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public int getProgress() {
        return (int) percentage;
    }

    public void setProgress(int progress) {
        setProgressPercentage(progress, false);
    }

    public void showProgressText(boolean show) {
        showText = show;
        invalidate();
    }

    public void setProgressColor(int color) {
        foreground.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, background);
        rect.right = (float) (getWidth() * percentage / 100);
        canvas.drawRoundRect(rect, radius, radius, foreground);
        if (showText) {
            canvas.drawText(getProgress() + "%", getWidth() / 2f,
                    radius - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
