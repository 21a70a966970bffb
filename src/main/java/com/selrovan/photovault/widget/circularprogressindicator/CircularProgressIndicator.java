/*
 * Draws a grey full-circle track with an orange arc on top, and the arc's sweep is the current
 * progress divided by the maximum, capped at one full turn. Each setter stores its value and
 * invalidates the view, so the change appears on the next onDraw pass.
 */
package com.selrovan.photovault.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the current progress nears the maximum.
 */
public class CircularProgressIndicator extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double maxProgress = 100;
    private double currentProgress;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels are converted to pixels, so the ring is equally thick at
        // any screen density, and both paints use the same width so the arc lies exactly on the
        // track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#E0E0E0"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#FE792D"));
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke on each side;
        // without this the outer half of the ring would be clipped at the view's edges.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // With a zero or negative maximum only the track is drawn, which avoids dividing by zero.
        // For example, 30 of 120 sweeps 90 degrees clockwise from -90 (the top), and 150 of 100 is
        // capped at 360.
        if (maxProgress > 0) {
            canvas.drawArc(bounds, -90, (float) (360 * Math.min(1, currentProgress / maxProgress)), false, arc);
        }
    }
}
