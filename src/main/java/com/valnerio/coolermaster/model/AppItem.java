package com.valnerio.coolermaster.model;

import android.graphics.drawable.Drawable;

/**
 * An app with a size in bytes (memory for the booster, cache for the cleaner) and a selection
 * flag. Lists of it sort largest first.
 */
public class AppItem implements Comparable<AppItem> {
	private String label;
	private Drawable icon;
	private long size;
	private boolean selected;

	public String getLabel() {
		return label;
	}

	public String getName() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.label = name;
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

	public long getMemorySize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setMemory(long memory) {
		this.size = memory;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isChecked() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setChecked(boolean checked) {
		this.selected = checked;
	}

	@Override
	public int compareTo(AppItem other) {
		return Long.compare(other.size, size);
	}
}
