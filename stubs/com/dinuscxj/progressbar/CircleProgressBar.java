/*
 * Stand-in for the circle progress bar library, which no registry here serves: written from this
 * app's calls only. Draws a ring filled to the progress, out of 100.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
	private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		// Custom layout attributes are ignored here, and stroke and colours are fixed, whereas the
		// library reads its styling from XML attributes.
		super(context, attrs);
		track.setStyle(Paint.Style.STROKE);
		track.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
		track.setColor(0x40FFFFFF);
		fill.set(track);
		fill.setColor(Color.WHITE);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = track.getStrokeWidth() / 2f;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(bounds, 0, 360, false, track);
		canvas.drawArc(bounds, -90, 360f * progress / 100f, false, fill);
	}
}
