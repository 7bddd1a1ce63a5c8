/*
 * Stand-in for the progress wheel library, which no registry here serves: written from this
 * app's calls only. setProgress sets a target; the shown value steps one unit toward it every
 * delayMillis on the UI thread and is drawn as an arc; the listener hears once when it reaches 100.
 */
package com.fteambk.progresswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			stepTowardTarget();
		}
	};
	private int shown;
	private int target;
	private int delayMillis = 10;
	private boolean completed;
	private ProgressWheelListener listener;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
		paint.setColor(Color.WHITE);
	}

	public void setProgress(int progress) {
		target = progress;
		handler.removeCallbacks(step);
		handler.postDelayed(step, delayMillis);
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	public void setProgressWheelListener(ProgressWheelListener listener) {
		this.listener = listener;
	}

	private void stepTowardTarget() {
		if (shown == target) {
			return;
		}
		shown += shown < target ? 1 : -1;
		invalidate();
		if (shown == 100 && !completed) {
			completed = true;
			if (listener != null) {
				listener.progressCompleted();
			}
		}
		handler.postDelayed(step, delayMillis);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth() / 2f;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(bounds, -90, 360f * shown / 100f, false, paint);
	}
}
