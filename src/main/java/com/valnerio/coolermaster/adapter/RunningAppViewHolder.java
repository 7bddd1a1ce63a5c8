/*
 * Caches the icon and name views of one RunningAppAdapter row.
 */
package com.valnerio.coolermaster.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RunningAppViewHolder {
  ImageView icon;
  
  TextView name;

  RunningAppViewHolder(RunningAppAdapter adapter) {
  }
}
