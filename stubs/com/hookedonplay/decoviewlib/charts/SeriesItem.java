package com.hookedonplay.decoviewlib.charts;

import android.graphics.PointF;

/**
 * Stand-in for DecoView's series, which no registry here serves: one ring with its colour, line
 * width, inset and initial visibility.
 */
public class SeriesItem {
	private final int color;
	private final float lineWidth;
	private final PointF inset;
	private final boolean initialVisibility;

	private SeriesItem(Builder builder) {
		color = builder.color;
		lineWidth = builder.lineWidth;
		inset = builder.inset;
		initialVisibility = builder.initialVisibility;
	}

	public int getColor() {
		return color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public PointF getInset() {
		return inset;
	}

	public boolean getInitialVisibility() {
		return initialVisibility;
	}

	public static class Builder {
		private final int color;
		private float lineWidth = 30f;
		private PointF inset = new PointF(0f, 0f);
		private boolean initialVisibility = true;

		public Builder(int color) {
			this.color = color;
		}

		/**
		 * The stand-in draws each visible series as a whole ring, so the range is not kept.
		 */
		public Builder setRange(float minValue, float maxValue, float initialValue) {
			return this;
		}

		public Builder setInitialVisibility(boolean initialVisibility) {
			this.initialVisibility = initialVisibility;
			return this;
		}

		public Builder setLineWidth(float lineWidth) {
			this.lineWidth = lineWidth;
			return this;
		}

		public Builder setInset(PointF inset) {
			this.inset = inset;
			return this;
		}

		public SeriesItem build() {
			return new SeriesItem(this);
		}
	}
}
