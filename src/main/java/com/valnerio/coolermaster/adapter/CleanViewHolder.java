/*
 * Caches a clean row's icon, name, size and check views for CleanAdapter.
 */
package com.valnerio.coolermaster.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CleanViewHolder {
  ImageView icon;
  
  TextView name;
  
  TextView size;
  
  ImageView tag;

  CleanViewHolder(CleanAdapter adapter) {
  }
}
