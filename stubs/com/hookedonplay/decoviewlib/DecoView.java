package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;

/**
 * Stand-in for DecoView, which no registry here serves. Series are added and indexed; each event
 * makes its series visible after its delay and calls its listener's onEventStart then, and
 * onEventEnd at delay + duration, on the main looper. Visible series are drawn as plain rings of
 * their colour, width and inset; executeReset and deleteAll clear it.
 */
public class DecoView extends View {
	private final ArrayList<SeriesItem> series = new ArrayList<>();
	private final ArrayList<Boolean> visible = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int totalAngle = 360;
	private int rotateAngle = 0;

	public DecoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void configureAngles(int totalAngle, int rotateAngle) {
		this.totalAngle = totalAngle;
		this.rotateAngle = rotateAngle;
		invalidate();
	}

	public int addSeries(SeriesItem item) {
		series.add(item);
		visible.add(item.getInitialVisibility());
		return series.size() - 1;
	}

	public void addEvent(final DecoEvent event) {
		final DecoEvent.ExecuteEventListener listener = event.getListener();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				visible.set(event.getIndex(), true);
				invalidate();
				if (listener != null) {
					listener.onEventStart(event);
				}
			}
		}, event.getDelay());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onEventEnd(event);
				}
			}
		}, event.getDelay() + event.getDuration());
	}

	/**
	 * Drops the events still to come and hides the series again.
	 */
	public void executeReset() {
		handler.removeCallbacksAndMessages(null);
		for (int i = 0; i < series.size(); i++) {
			visible.set(i, series.get(i).getInitialVisibility());
		}
		invalidate();
	}

	public void deleteAll() {
		series.clear();
		visible.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		float left = (getWidth() - size) / 2f;
		float top = (getHeight() - size) / 2f;
		for (int i = 0; i < series.size(); i++) {
			if (!visible.get(i)) {
				continue;
			}
			SeriesItem item = series.get(i);
			float half = item.getLineWidth() / 2f;
			paint.setColor(item.getColor());
			paint.setStrokeWidth(item.getLineWidth());
			bounds.set(left + item.getInset().x + half, top + item.getInset().y + half,
					left + size - item.getInset().x - half, top + size - item.getInset().y - half);
			canvas.drawArc(bounds, rotateAngle - 90, totalAngle, false, paint);
		}
	}
}
