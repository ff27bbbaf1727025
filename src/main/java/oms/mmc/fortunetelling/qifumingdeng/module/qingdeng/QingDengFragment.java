package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.adapter.LampAdapter;
import oms.mmc.fortunetelling.qifumingdeng.adapter.PagerViewAdapter;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampDetailDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.QifuCallback;
import oms.mmc.lingji.plug.R;

/**
 * 青灯阁：可点的明灯一盏一页（灯芯闪、外光呼吸），下面一排缩略图可直接跳页；
 * "祈福"打开灯的详情，确认后去点灯付费（DialogConfirmListener）。
 * 灯的目录由 LampLoadTask 等本地库有数据后交给 FragmentHandler 建页。
 */
public class QingDengFragment extends Fragment {

    public List<Lamp> lamps;
    ViewPager viewPager;
    LampDetailDialog detailDialog;
    QifuCallback qifuCallback = new DialogConfirmListener(this);
    Handler handler = new FragmentHandler(this);
    PagerHelper pagerHelper;
    ObjectAnimator lampAnimation;
    ObjectAnimator glowAnimation;
    List<View> lampViews = new ArrayList<View>();
    List<View> glowViews = new ArrayList<View>();

    private RecyclerView lampStrip;
    private TextView nameView;
    private TextView descView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qifumingdeng_layout_qingdeng, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.qingdeng_viewpager);
        lampStrip = (RecyclerView) view.findViewById(R.id.qingdeng_recycler);
        nameView = (TextView) view.findViewById(R.id.qingdeng_lamp_name);
        descView = (TextView) view.findViewById(R.id.qingdeng_lamp_desc);
        view.findViewById(R.id.qingdeng_qifu_button).setOnClickListener(new DetailClickListener(this));
        new Thread(new LampLoadTask(this)).start();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerHelper != null) {
            handler.post(new ResetRunnable(this));
        }
    }

    @Override
    public void onDestroyView() {
        stopAnimations(this);
        super.onDestroyView();
    }

    /** 每盏灯一页：灯芯和外光两张图 */
    final void initViewPager() {
        if (getActivity() == null || lamps == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        PagerViewAdapter pagerAdapter = new PagerViewAdapter(getActivity());
        lampViews.clear();
        glowViews.clear();
        for (Lamp lamp : lamps) {
            View page = inflater.inflate(R.layout.qifumingdeng_layout_qingdeng_top_item, viewPager, false);
            ImageView core = (ImageView) page.findViewById(R.id.qingdeng_top_lamp_xin);
            ImageView outer = (ImageView) page.findViewById(R.id.qingdeng_top_lamp_wai);
            ImageLoaderHolder.getInstance().displayImage(lamp.getLampImageUrl(), core, LampDrawables.getLampDrawable(lamp.getLampName()));
            lampViews.add(core);
            glowViews.add(outer);
            pagerAdapter.views.add(page);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        LampAdapter lampAdapter = new LampAdapter(lamps);
        lampAdapter.clickListener = new PageSelectListener(this);
        lampStrip.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        lampStrip.setAdapter(lampAdapter);
        pagerHelper = new PagerHelper(new StripHelper(lampAdapter, viewPager, lampStrip));
    }

    /** 显示当前这盏灯并开始动画 */
    final void refreshLampView() {
        if (lamps == null || lamps.isEmpty()) {
            return;
        }
        int position = viewPager.getCurrentItem();
        showLampInfo(this, position);
        updatePageIndicator(this, position);
        stopAnimations(this);
        lampAnimation = createLampAnimation((ImageView) lampViews.get(position));
        glowAnimation = createGlowAnimation((ImageView) glowViews.get(position));
    }

    static void showLampInfo(QingDengFragment fragment, int position) {
        Lamp lamp = fragment.lamps.get(position);
        fragment.nameView.setText(lamp.getLampName());
        fragment.descView.setText(lamp.getLampDesc());
    }

    static void stopAnimations(QingDengFragment fragment) {
        if (fragment.lampAnimation != null) {
            fragment.lampAnimation.cancel();
        }
        if (fragment.glowAnimation != null) {
            fragment.glowAnimation.cancel();
        }
    }

    /** 缩略图一排滚到当前这盏 */
    static void updatePageIndicator(QingDengFragment fragment, int position) {
        fragment.lampStrip.smoothScrollToPosition(position);
    }

    static ObjectAnimator createLampAnimation(ImageView view) {
        return animateLampCore(view);
    }

    static ObjectAnimator createGlowAnimation(ImageView view) {
        return animateLampOuter(view);
    }

    /** 回到当前页对应的缩略图选中状态 */
    static void resetHelper(PagerHelper helper) {
        helper.helper.refresh();
    }

    /** 灯芯：忽明忽暗 */
    public static ObjectAnimator animateLampCore(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.6F, 1.0F);
        animator.setDuration(1200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /** 外光：慢慢呼吸 */
    public static ObjectAnimator animateLampOuter(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.3F, 1.0F);
        animator.setDuration(2000L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /** 翻页时让缩略图一排跟着选中 */
    static final class PagerHelper {
        final StripHelper helper;

        PagerHelper(StripHelper helper) {
            this.helper = helper;
        }
    }

    static final class StripHelper {
        final LampAdapter adapter;
        final ViewPager pager;
        final RecyclerView strip;

        StripHelper(LampAdapter adapter, ViewPager pager, RecyclerView strip) {
            this.adapter = adapter;
            this.pager = pager;
            this.strip = strip;
        }

        void refresh() {
            int position = pager.getCurrentItem();
            for (int i = 0; i < adapter.lampList.size(); i++) {
                adapter.lampList.get(i).setIsClick(i == position);
            }
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }
}
