package com.hookedonplay.decoviewlib.events;

import com.hookedonplay.decoviewlib.charts.DecoDrawEffect;

/**
 * Stand-in for DecoView's events, which no registry here serves: which series to show, after
 * what delay, for how long, and who to tell when it starts and ends.
 */
public class DecoEvent {
	private final int index;
	private final long delay;
	private final long duration;
	private final ExecuteEventListener listener;

	private DecoEvent(Builder builder) {
		index = builder.index;
		delay = builder.delay;
		duration = builder.duration;
		listener = builder.listener;
	}

	public int getIndex() {
		return index;
	}

	public long getDelay() {
		return delay;
	}

	public long getDuration() {
		return duration;
	}

	public ExecuteEventListener getListener() {
		return listener;
	}

	public interface ExecuteEventListener {
		void onEventStart(DecoEvent decoEvent);

		void onEventEnd(DecoEvent decoEvent);
	}

	public static class Builder {
		private int index;
		private long delay;
		private long duration;
		private ExecuteEventListener listener;

		/**
		 * The stand-in plays every effect type the same way, so the type is not kept.
		 */
		public Builder(DecoDrawEffect.EffectType effectType) {
		}

		public Builder setIndex(int index) {
			this.index = index;
			return this;
		}

		public Builder setDuration(long duration) {
			this.duration = duration;
			return this;
		}

		/**
		 * Rotations only shape the real spiral animation, which the stand-in does not draw.
		 */
		public Builder setEffectRotations(int effectRotations) {
			return this;
		}

		public Builder setDelay(long delay) {
			this.delay = delay;
			return this;
		}

		public Builder setListener(ExecuteEventListener listener) {
			this.listener = listener;
			return this;
		}

		public DecoEvent build() {
			return new DecoEvent(this);
		}
	}
}
