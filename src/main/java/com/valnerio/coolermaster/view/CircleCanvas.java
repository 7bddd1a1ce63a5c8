/*
 * A white circle centered in the view at the largest size its shorter side allows; onDraw chooses
 * the paint style from the filled flag, which toggle() flips before invalidating.
 */
package com.valnerio.coolermaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that fills the view; toggle() switches it between a filled and a ring look.
 */
public class CircleCanvas extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean filled = true;

	public CircleCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		// Given in dp: at density 2 the stroke is 8 px.
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
	}

	public void toggle() {
		filled = !filled;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		// The stroke width is subtracted in both styles so a ring is not clipped: a 100 by 80 view
		// with an 8 px stroke gets radius 36.
		float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
