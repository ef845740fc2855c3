/*
 * Extends a list adapter with a header view and a string header id for each position.
 */
package com.cn.selrorex.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter
    extends ListAdapter
{
  public View getHeaderView(int position, View convertView, ViewGroup parent);
  
  public String getHeaderId(int position);
}
