/*
 * Holder of a name and an icon set through setters, ordered naturally by name.
 */
package com.valnerio.coolermaster.model;

import android.graphics.drawable.Drawable;

/**
 * A running app with a launcher entry. Lists of it sort by name.
 */
public class AppInfo implements Comparable<AppInfo> {
	private String name;
	private Drawable icon;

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

	@Override
	public int compareTo(AppInfo other) {
		// String.valueOf turns a null name into "null", so it sorts as that word instead of
		// throwing; the order is case-sensitive, so "Zoo" comes before "apple".
		return String.valueOf(name).compareTo(String.valueOf(other.name));
	}
}
