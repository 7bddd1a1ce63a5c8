/*
 * Lists per-app battery usage: for each BatteryItem it shows an icon, a name and a progress bar,
 * with the same percent also printed as text. Rows are inflated from battery_usage_item only when
 * no recycled view is offered. The inflated views are cached in a BatteryUsageViewHolder stored as
 * the row's tag, so recycled rows skip the findViewById lookups.
 */
package com.valnerio.coolermaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.model.BatteryItem;

import java.util.List;

public final class BatteryUsageAdapter extends ArrayAdapter {
  private int layoutId = R.layout.battery_usage_item;
  
  public BatteryUsageAdapter(Context context, int resource, List objects) {
    super(context, R.layout.battery_usage_item, objects);
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // The list must hold BatteryItem objects; any other type fails this cast.
    BatteryItem item = (BatteryItem)this.getItem(position);
    BatteryUsageViewHolder holder;
    if(convertView == null) {
      convertView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
      holder = new BatteryUsageViewHolder(this);
      holder.icon = (ImageView)convertView.findViewById(R.id.icon);
      holder.name = (TextView)convertView.findViewById(R.id.name);
      holder.progress = (RoundCornerProgressBar)convertView.findViewById(R.id.progress);
      holder.progressText = (TextView)convertView.findViewById(R.id.progressText);
      convertView.setTag(holder);
    } else {
      // Recycled rows come from this adapter, so their tag is always the holder set above.
      holder = (BatteryUsageViewHolder)convertView.getTag();
    }
    
    holder.icon.setImageDrawable(item.getIcon());
    holder.name.setText(item.getName());
    holder.progress.setProgress(item.getPercent());
    // The bar and the label use one value, e.g. 35 fills the bar to 35 and shows "35%".
    holder.progressText.setText(item.getPercent() + "%");
    return convertView;
  }
}
