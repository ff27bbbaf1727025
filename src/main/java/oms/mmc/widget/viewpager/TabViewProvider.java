package oms.mmc.widget.viewpager;

import android.view.View;

/**
 * A pager adapter that draws its own tab views (icon tabs) for a sliding tab strip.
 */
public interface TabViewProvider {
    View createTabView(int position);
}
