/*
 * Lists junk-clean entries: each AppItem row shows its icon, name and formatted cache size, plus a
 * checked or unchecked mark. A CleanViewHolder stored as the row tag lets recycled rows skip the
 * view lookups. Every field is rebound on each call, so no recycled row keeps an earlier item's
 * values.
 */
package com.valnerio.coolermaster.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.model.AppItem;

import java.util.List;

public final class CleanAdapter extends ArrayAdapter {
  private int layoutId = R.layout.clean_item;
  
  public CleanAdapter(Context context, int resource, List objects) {
    super(context, R.layout.clean_item, objects);
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Entries must be AppItem objects; anything else fails this cast.
    AppItem item = (AppItem)this.getItem(position);
    CleanViewHolder holder;
    if(convertView == null) {
      convertView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
      holder = new CleanViewHolder(this);
      holder.icon = (ImageView)convertView.findViewById(R.id.icon);
      holder.name = (TextView)convertView.findViewById(R.id.name);
      holder.size = (TextView)convertView.findViewById(R.id.size);
      holder.tag = (ImageView)convertView.findViewById(R.id.tag);
      convertView.setTag(holder);
    } else {
      holder = (CleanViewHolder)convertView.getTag();
    }
    
    holder.icon.setImageDrawable(item.getIcon());
    holder.name.setText(item.getName());
    // Android's formatter turns the byte count into a short readable size.
    holder.size.setText(Formatter.formatFileSize(this.getContext(), item.getSize()));
    // Both branches set the mark, so a recycled row never keeps the previous item's checked state.
    if(item.isSelected()) {
      holder.tag.setImageResource(R.drawable.checked);
    } else {
      holder.tag.setImageResource(R.drawable.check);
    }
    
    return convertView;
  }
}
