/*
 * Toggles the tapped app's selection in the clean list, redraws the list and rewrites both size
 * labels from the fragment's recomputed selected cache size.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.widget.AdapterView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.adapter.CleanAdapter;
import com.valnerio.coolermaster.model.AppItem;

final class AppSelectClickListener implements AdapterView.OnItemClickListener {
    private CleanAdapter adapter;
    private CleanMainFragment owner;

    AppSelectClickListener(CleanMainFragment fragment, CleanAdapter cleanAdapter) {
        this.owner = fragment;
        this.adapter = cleanAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppItem item = (AppItem) this.adapter.getItem(position);
        if (item.isSelected()) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
        }
        this.adapter.notifyDataSetChanged();
        // Bytes to whole megabytes, truncated: 5,767,168 bytes give 5 MB.
        int selectedMB = (int) ((this.owner.getSelectedCacheSize() / 1024) / 1024);
        this.owner.cacheSizeText.setText(String.format("%d MB", selectedMB));
        // The button adds randomSizeMb to that figure, so with 5 MB selected and randomSizeMb at
        // 12 it formats 17.
        this.owner.cleanButtonText.setText(String.format(this.owner.getResources().getString(R.string.clean_junk_format), selectedMB + this.owner.randomSizeMb));
    }
}
