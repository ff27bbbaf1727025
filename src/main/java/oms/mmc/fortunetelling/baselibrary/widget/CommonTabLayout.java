package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 主界面底部标签栏: 在CommonTabLayout上增加中间标签图标上凸(放大)的样式
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    private boolean iconCenterUp;

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 中间标签的图标是否上凸(标签数为奇数时才有中间标签)
     */
    public void setIconCenterUp(boolean iconCenterUp) {
        this.iconCenterUp = iconCenterUp;
        setClipChildren(!iconCenterUp);
        updateTabSelection(currentTab);
    }

    @Override
    protected void updateTabSelection(int position) {
        super.updateTabSelection(position);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View icon = ((LinearLayout) getChildAt(i)).getChildAt(0);
            boolean up = iconCenterUp && count % 2 == 1 && i == count / 2;
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            lp.width = up ? size * 2 : size;
            lp.height = up ? size * 2 : size;
            // 上凸: the enlarged icon rises above the bar by its extra height, the title stays in line
            ((MarginLayoutParams) lp).topMargin = up ? -size : 0;
            ((ViewGroup) getChildAt(i)).setClipChildren(!up);
            icon.setLayoutParams(lp);
        }
    }
}
