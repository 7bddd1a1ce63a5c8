/*
 * Caches the four views of one battery-usage row, so BatteryUsageAdapter looks them up only when
 * it inflates the row.
 */
package com.valnerio.coolermaster.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

final class BatteryUsageViewHolder {
  ImageView icon;
  
  TextView name;
  
  RoundCornerProgressBar progress;
  
  TextView progressText;

  BatteryUsageViewHolder(BatteryUsageAdapter adapter) {
  }
}
