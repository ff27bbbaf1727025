/*
 * Grid adapter that shows one icon-and-label cell per entry of the menu fragment's menuNames.
 * Icons come from the parallel menuIcons array, which must be at least as long. Recycled cells
 * reuse a MenuItemHolder kept in the view tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

final class MenuGridAdapter extends BaseAdapter
{
  final MenuFragment menuFragment;

  private MenuGridAdapter(MenuFragment paramMenuFragment)
  {
    this.menuFragment = paramMenuFragment;
  }

  /**
   * The byte parameter is ignored; it only exposes the private constructor to the package.
   */
  MenuGridAdapter(MenuFragment paramMenuFragment, byte paramByte)
  {
    this(paramMenuFragment);
  }

  @Override
  public final int getCount()
  {
    return this.menuFragment.menuNames.length;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.menuFragment.menuNames[paramInt];
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Every item reports id 0, so ids cannot tell items apart.
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MenuItemHolder localMenuItemHolder;
    if (paramView == null)
    {
      // A new cell looks up its two child views once and stores them in the tag; recycled cells
      // take them back from the tag and skip findViewById.
      localMenuItemHolder = new MenuItemHolder(this, (byte) 0);
      paramView = LayoutInflater.from(this.menuFragment.getActivity()).inflate(R.layout.ziwei_plug_mingpan_menu_item, null);
      localMenuItemHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_item_img));
      localMenuItemHolder.label = ((TextView)paramView.findViewById(R.id.menu_item_txt));
      paramView.setTag(localMenuItemHolder);
    }
    else
    {
      localMenuItemHolder = (MenuItemHolder)paramView.getTag();
    }
    localMenuItemHolder.icon.setImageResource(this.menuFragment.menuIcons[paramInt]);
    localMenuItemHolder.label.setText(this.menuFragment.menuNames[paramInt]);
    // four rows fill the grid's height
    int i = this.menuFragment.gridView.getHeight() / 4;
    // Layout params are reset on every bind, so the cell height follows the grid if it is resized;
    // e.g. an 800px grid gives 200px cells. A grid not yet laid out reports height 0, which gives
    // zero-height cells.
    paramView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, i));
    return paramView;
  }
}
