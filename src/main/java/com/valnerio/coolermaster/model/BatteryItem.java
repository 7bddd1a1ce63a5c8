/*
 * Mutable holder of a name, an icon, a CPU time and a percent share, set through setters and
 * defaulting to null or 0.
 */
package com.valnerio.coolermaster.model;

import android.graphics.drawable.Drawable;

/**
 * An app's CPU time and its share of the battery use, in percent. Lists of it sort largest share
 * first.
 */
public class BatteryItem implements Comparable<BatteryItem> {
	private String name;
	private Drawable icon;
	private long cpuTime;
	private float percent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public long getCpuTime() {
		return cpuTime;
	}

	public void setCpuTime(long cpuTime) {
		this.cpuTime = cpuTime;
	}

	public float getPercent() {
		return percent;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	@Override
	public int compareTo(BatteryItem other) {
		// The swapped arguments put the largest share first, e.g. 12.5 before 3.0; by
		// Float.compare's rules a NaN percent sorts ahead of every number.
		return Float.compare(other.percent, percent);
	}
}
