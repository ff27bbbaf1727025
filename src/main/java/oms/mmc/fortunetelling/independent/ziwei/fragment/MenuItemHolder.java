/*
 * Per-cell cache of a menu item's icon and label views, stored in the view tag by MenuGridAdapter.
 * The byte constructor only exposes the private one.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder
{
  ImageView icon;
  TextView label;
  final MenuGridAdapter adapter;

  private MenuItemHolder(MenuGridAdapter paramMenuGridAdapter)
  {
    this.adapter = paramMenuGridAdapter;
  }

  MenuItemHolder(MenuGridAdapter paramMenuGridAdapter, byte paramByte)
  {
    this(paramMenuGridAdapter);
  }
}
