/*
 * Guide dialog that pages through intro screens in a ViewPager, with a row of indicator dots
 * underneath. The constructor inflates one page per entry in QifutaiResources.guideImages, pairs
 * it with the text at the same index in guideTexts, and adds one dot per page. The dot icon
 * guideCheckIcons[0] marks the current page and [1] marks the others. Because the dialog listens
 * to its own pager, onPageSelected moves the mark to the selected dot. The close icon is wired in
 * the constructor.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.adapter.ViewPagerAdapter;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.lingji.plug.R;

public final class OfferingDialog extends BaseDialog implements ViewPager.OnPageChangeListener {

    private Context context;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private LinearLayout pointGroup;
    private ImageView closeIcon;

    public OfferingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setContentView(R.layout.lingji_qifutai_firstguide_dialog);
        this.viewPager = (ViewPager) this.findViewById(R.id.guide_viewpager);
        adapter = new ViewPagerAdapter(this.context);
        //点
        pointGroup = (LinearLayout) this.findViewById(R.id.guide_piont_group);
        // guideTexts must have at least as many entries as guideImages, otherwise the text lookup
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < QifutaiResources.guideImages.length; i++) {
            //引导页
            View view = LayoutInflater.from(this.context).inflate(R.layout.lingji_qifutai_firstguide_view, null);
            //背景
            ((ImageView) view.findViewById(R.id.guide_pageper_bg)).setImageResource(QifutaiResources.guideImages[i]);
            //内容
            ((TextView) view.findViewById(R.id.lingji_qifutai_guide_content)).setText(QifutaiResources.guideTexts[i]);

            //填充底部视图
            ImageView iv = new ImageView(this.context);
            // These layout sizes are raw pixels, not dp, so dots look smaller on denser screens.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(40, 40);
            iv.setLayoutParams(lp);
            iv.setPadding(100, 50, 100, 50);
            // Only the first dot starts marked, because the pager opens on page 0.
            if (i == 0) {
                iv.setBackgroundResource(QifutaiResources.guideCheckIcons[0]);
            } else {
                iv.setBackgroundResource(QifutaiResources.guideCheckIcons[1]);
            }
            // Dots are added in page order, so child index i of the dot group matches page i.
            // onPageSelected relies on that match.
            pointGroup.addView(iv);

            adapter.addView(view);
        }

        this.viewPager.setAdapter(adapter);
        //设置viewpager预加载的视图数量
        this.viewPager.setOffscreenPageLimit(4);
        // Registers this dialog as the page listener, so onPageSelected(position) runs on page changes.
        this.viewPager.addOnPageChangeListener(this);

        //关闭图标
        closeIcon = (ImageView) this.findViewById(R.id.guide_close_Iv);
        closeIcon.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Scroll state and scroll offsets are ignored; the dots change only when a page is selected.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int position) {
        new StringBuilder("选中：").append(position).append("长度：").append(adapter.getCount());
        LinearLayout pointLayout = (LinearLayout) this.findViewById(R.id.guide_piont_group);

        // With four dots and position 2, dot 2 gets guideCheckIcons[0] and dots 0, 1 and 3 get
        // [1]. Children that are not ImageViews are skipped but still count toward the index.
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            if (pointLayout.getChildAt(i) instanceof ImageView) {
                ImageView iv = (ImageView) pointLayout.getChildAt(i);
                if (i == position) {
                    iv.setBackgroundResource(QifutaiResources.guideCheckIcons[0]);
                } else {
                    iv.setBackgroundResource(QifutaiResources.guideCheckIcons[1]);
                }
            }
        }
    }
}
