package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 主界面顶部栏: 标题和分享按钮(只在网页标签显示)
 */
public class LingjiTopUserView extends LinearLayout {

    private View shareView;

    public LingjiTopUserView(Context context) {
        this(context, null);
    }

    public LingjiTopUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lingji_top_user_layout, this, true);
        shareView = findViewById(R.id.lingji_top_user_share);
    }

    public void setShareVisibility(int visibility) {
        shareView.setVisibility(visibility);
    }

    public void setShareClick(OnClickListener listener) {
        shareView.setOnClickListener(listener);
    }
}
