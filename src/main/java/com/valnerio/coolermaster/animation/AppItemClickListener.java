/*
 * Toggles the selection of a tapped list row and refreshes the boost button label with the new
 * selected total. The total is read back from BoostMainFragment.sumSelectedMemory, so the label
 * and the list share one source of state.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.widget.AdapterView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.adapter.CleanAdapter;
import com.valnerio.coolermaster.model.AppItem;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    private BoostMainFragment boostFragment;
    private CleanAdapter adapter;

    AppItemClickListener(BoostMainFragment boostMainFragment, CleanAdapter cleanAdapter) {
        this.boostFragment = boostMainFragment;
        this.adapter = cleanAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AppItem item = (AppItem) this.adapter.getItem(position);
        if (item.isSelected()) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
        }
        this.adapter.notifyDataSetChanged();
        // Two integer divisions turn bytes into whole megabytes and truncate. For example,
        // 3,670,016 bytes gives 3,584 and then 3, and anything under 1 MB shows 0.
        int sumMb = (int) ((this.boostFragment.sumSelectedMemory() / 1024) / 1024);
        this.boostFragment.boostButtonText.setText(String.format(this.boostFragment.getResources().getString(R.string.boost_memory_format), sumMb));
    }
}
