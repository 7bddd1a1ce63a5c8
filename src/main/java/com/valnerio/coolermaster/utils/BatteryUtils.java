/*
 * A lazily created singleton whose only calculation is a linear estimate from the battery level.
 */
package com.valnerio.coolermaster.utils;

import android.content.Context;

/**
 * Estimates how long the battery lasts.
 */
public final class BatteryUtils {
	/** Hours that a full charge lasts in ordinary use. */
	private static final double FULL_CHARGE_HOURS = 24.0;

	private static BatteryUtils instance;

	private BatteryUtils() {
	}

	/**
	 * Synchronized so two threads making the first call at once still share one instance.
	 */
	public static synchronized BatteryUtils getInstance(Context context) {
		if (instance == null) {
			instance = new BatteryUtils();
		}
		return instance;
	}

	/** The hours that the given battery level, in percent, lasts: 50 gives 12.0. */
	public double estimateRemainingHours(int level) {
		// The level is not clamped: 100 gives 24.0 and 150 gives 36.0.
		return FULL_CHARGE_HOURS * level / 100.0;
	}
}
