/*
 * Wraps one horizontal LinearLayout, since a HorizontalScrollView takes a single direct child, and
 * fills it from an adapter on demand.
 */
package com.valnerio.coolermaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row with one view per adapter item.
 */
public class HorizontalListView extends HorizontalScrollView {
	private final LinearLayout row;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row);
	}

	public void setListAdapter(ListAdapter adapter) {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every item's view is built at once with no view to reuse; later adapter changes show
			// only after setListAdapter is called again.
			row.addView(adapter.getView(i, null, row));
		}
	}
}
