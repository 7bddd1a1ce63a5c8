/*
 * Mutable holder of a name, an icon, a byte size and a selection flag, all set through setters and
 * defaulting to null, 0 or false.
 */
package com.valnerio.coolermaster.model;

import android.graphics.drawable.Drawable;

/**
 * An app with a size in bytes (memory for the booster, cache for the cleaner) and a selection
 * flag. Lists of it sort largest first.
 */
public class AppItem implements Comparable<AppItem> {
	private String name;
	private Drawable icon;
	private long size;
	private boolean selected;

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

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int compareTo(AppItem other) {
		// The arguments are swapped so larger sizes come first: sizes 10 and 30 sort as 30, 10;
		// equal sizes give 0, so a stable sort such as Collections.sort keeps their order.
		return Long.compare(other.size, size);
	}
}
