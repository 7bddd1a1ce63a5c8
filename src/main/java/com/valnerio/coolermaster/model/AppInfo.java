package com.valnerio.coolermaster.model;

import android.graphics.drawable.Drawable;

/**
 * A running app with a launcher entry. Lists of it sort by label.
 */
public class AppInfo implements Comparable<AppInfo> {
	private String label;
	private Drawable icon;

	public String getName() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	@Override
	public int compareTo(AppInfo other) {
		return String.valueOf(label).compareTo(String.valueOf(other.label));
	}
}
