/*
 * Lists running apps by icon and name for the boost and cooler screens. It inflates
 * running_app_item only when no recycled row is given, and keeps the two views in a
 * RunningAppViewHolder tag. Each call fills them from the AppInfo at that position.
 */
package com.valnerio.coolermaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.model.AppInfo;

import java.util.List;

public final class RunningAppAdapter extends ArrayAdapter {
  private int layoutId = R.layout.running_app_item;
  
  public RunningAppAdapter(Context context, int resource, List objects) {
    super(context, R.layout.running_app_item, objects);
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // The backing list must contain AppInfo objects for this cast to hold.
    AppInfo item = (AppInfo)this.getItem(position);
    RunningAppViewHolder holder;
    if(convertView == null) {
      convertView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
      holder = new RunningAppViewHolder(this);
      // This layout uses appIcon and appName ids rather than the icon and name ids of the other
      // rows.
      holder.icon = (ImageView)convertView.findViewById(R.id.appIcon);
      holder.name = (TextView)convertView.findViewById(R.id.appName);
      convertView.setTag(holder);
    } else {
      holder = (RunningAppViewHolder)convertView.getTag();
    }
    
    holder.icon.setImageDrawable(item.getIcon());
    holder.name.setText(item.getName());
    return convertView;
  }
}
