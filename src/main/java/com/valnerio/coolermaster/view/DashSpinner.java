/*
 * Draws a full dashed track ring with an arc of the fill paint over it; both are inset by half the
 * stroke so they stay inside the view.
 */
package com.valnerio.coolermaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed ring filled clockwise to its progress (0 to 1); complete() turns it into a solid
 * finished ring.
 */
public class DashSpinner extends View {
	private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float progress;

	public DashSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 6 * getResources().getDisplayMetrics().density;
		track.setStyle(Paint.Style.STROKE);
		track.setStrokeWidth(stroke);
		track.setColor(0x55FFFFFF);
		// Dashes and gaps are each one stroke width long.
		track.setPathEffect(new DashPathEffect(new float[]{stroke, stroke}, 0));
		// Copies every track setting, the dash effect included, so it must follow the lines above;
		// only the color then differs.
		fill.set(track);
		fill.setColor(Color.WHITE);
	}

	public void setProgress(float progress) {
		// Clamped to 0..1: 1.5 becomes 1 and -0.2 becomes 0.
		this.progress = Math.max(0f, Math.min(1f, progress));
		invalidate();
	}

	public void complete() {
		progress = 1f;
		// The fill paint stays solid after complete(); a later setProgress moves the arc but does
		// not bring back the dashes.
		fill.setPathEffect(null);
		fill.setColor(0xFF4CAF50);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = track.getStrokeWidth() / 2f;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(bounds, 0, 360, false, track);
		// An angle of -90 is 12 o'clock; progress 0.25 sweeps 90 degrees to 3 o'clock.
		canvas.drawArc(bounds, -90, 360 * progress, false, fill);
	}
}
