package com.hookedonplay.decoviewlib.charts;

/**
 * Stand-in for DecoView's draw effects, which no registry here serves: only the effect type
 * that the app names. The stand-in draws every effect as a plain ring.
 */
public class DecoDrawEffect {
	public enum EffectType {
		EFFECT_SPIRAL_OUT
	}
}
