/*
 * Shows news items as a paged banner with a loading spinner, a title line and one dot per item,
 * and turns pages every five seconds. setNewsList copies the items, rebuilds the dots, jumps the
 * pager far out and starts the timer. onPageSelected maps any page index back to an item to set
 * the title and dot. Timing runs through a main-thread Handler with this view as its callback:
 * message 0 starts the timer, and message 1 advances a page and re-arms it. Attaching, detaching
 * and touches on the pager start or stop these messages.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.model.ItemDetail;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.text.TextConverter;

/**
 * 灵机消息滚动栏
 *
 * @see Handler
 */
public class LingJiNewsView extends FrameLayout implements Handler.Callback, ViewPager.OnPageChangeListener {
    private Handler handler;
    private View bottomLayout;
    private NewsViewPager viewPager;
    private View emptyView;
    private ProgressBar loadingBar;
    NewsPagerAdapter adapter;
    private TextView titleView;
    private LinearLayout pointsContainer;
    String channelId = "835";

    List<ItemDetail> newsList;
    private int newsCount = 0;

    private final int selectedPointRes = R.drawable.lingji_banner_select;
    private final int normalPointRes = R.drawable.lingji_banner_normal;

    OnBannerItemClickListener bannerItemClickListener;

    public LingJiNewsView(Context context) {
        super(context);
        initViews(context);
    }

    public LingJiNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {

        // The channel id is replaced by the app's version code as text.
        channelId = String.valueOf(AppUtils.getVersionCode(context));
        // handleMessage runs on the main thread, so timed page changes happen on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);

        newsList = new ArrayList<ItemDetail>();


        loadingBar = new ProgressBar(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(loadingBar, layoutParams);

        adapter = new NewsPagerAdapter( this,context);
        viewPager = new NewsViewPager(this,context);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(viewPager, layoutParams);

        emptyView = new View(context);
        emptyView.setVisibility(View.INVISIBLE);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(emptyView, layoutParams);

        // With a root given, the layout is attached to this view and the returned reference is
        // this view itself, so the lookups below search the whole frame.
        bottomLayout = inflate(context,
                R.layout.lingji_news_bottom_layout, this);
        bottomLayout.setVisibility(View.VISIBLE);
        titleView = (TextView) bottomLayout.findViewById(R.id.news_title);
        titleView.setVisibility(View.INVISIBLE);
        pointsContainer = (LinearLayout) bottomLayout
                .findViewById(R.id.news_points_container);

    }

    public final void refresh() {
        startScrolling();
        adapter.notifyDataSetChanged();

    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        bannerItemClickListener = listener;
    }

    public final void stopScrolling() {
        // Clearing both message kinds halts the timer until startScrolling posts message 0 again.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    final void startScrolling() {
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScrolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }


    private void scheduleAutoScroll() {
        // Dropping any pending advance first keeps repeated starts from stacking timers, so two
        // starts still give one page turn every five seconds.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no items the message is dropped without re-arming, and scrolling stays idle until a
        // later start.
        if (newsList.size() == 0) {
            return false;
        }
        // 开始滚动
        if (msg.what == 0) {
            scheduleAutoScroll();
        } else if (msg.what == 1) {
            int currentItem = viewPager.getCurrentItem();
            // The index only grows. onPageSelected maps it back through adapter.getRealPosition.
            viewPager.setCurrentItem(currentItem + 1, true);
            scheduleAutoScroll();
        }
        return true;
    }

    public void setNewsList(List<ItemDetail> list) {
        newsCount = list.size();

        newsList.clear();
        // Dots are rebuilt one per item, so each dot's index matches the item index used by
        // setSelectPoint.
        pointsContainer.removeAllViews();

        loadingBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);


        ItemDetail news;
        newsList.addAll(list);

        int count = 0;
        List<ItemDetail> newsListHeader = new ArrayList<ItemDetail>();
        while (count < newsCount) {
            news = list.get(count);
            newsListHeader.add(count, news);
            // 多点
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(normalPointRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 10;
            pointsContainer.addView(imageView, lp);

            count++;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // Jumps without animation to ten times the item count, which is index 40 for 4 items.
        viewPager.setCurrentItem(newsList.size() * 10,
                false);
        // The title and dot for the starting page are set directly here; an empty list skips this
        // because there is no item to read.
        if (newsList.size() > 0) {
            onPageSelected(viewPager.getCurrentItem());
        }

        startScrolling();
    }

    @Override
    public final void onPageSelected(int position) {

        // Any pager index, however large, becomes an item index before the list and dots are read.
        int index = adapter.getRealPosition(position);
        ItemDetail news = newsList.get(index);
        String text = news.title;
        boolean isOverseas = AppSettings.getInstance().isOverseas();
        // Text is converted to simplified characters unless the overseas setting is on.
        if (!isOverseas) {
            text = TextConverter.normalize(text);
        }
        titleView.setText(text);
        titleView.setVisibility(VISIBLE);
        setSelectPoint(index);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {

    }

    private void setSelectPoint(int selectPosition) {

        pointsContainer.setVisibility(VISIBLE);
        // Only the dot at the item index gets the selected image, and every other dot is reset, so
        // the previous selection clears.
        for (int i = 0; i < pointsContainer.getChildCount(); i++) {
            ImageView currentView = (ImageView) pointsContainer.getChildAt(i);
            if (i == selectPosition) {
                // 选中
                currentView.setImageResource(selectedPointRes);
            } else {
                // 未选中
                currentView.setImageResource(normalPointRes);
            }
        }
    }

    /**
     * Reports touches to its owning banner so that a user's swipe pauses automatic paging.
     */
    static class NewsViewPager extends ViewPager {
        GestureDetector gestureDetector;
        final LingJiNewsView owner;

        public NewsViewPager(LingJiNewsView newsView, Context context) {
            super(context);
            owner = newsView;
            gestureDetector = new GestureDetector(context,
                    gestureListener);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            boolean result = super.dispatchTouchEvent(motionEvent);
            // When the pager handled the event, parents are asked not to intercept the rest of the
            // gesture, so an outer scrolling container does not take the swipe.
            if (result) {
                requestDisallowInterceptTouchEvent(true);
            }
            return result;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Pressing or dragging cancels the pending timer messages, and lifting or cancelling
            // posts message 0, which restarts the full five-second delay.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE) {
                owner.stopScrolling();
            } else if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                owner.startScrolling();
            }
            gestureDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }

        /**
         * Field initializers run before the constructor body, so this listener exists when the
         * detector is built there.
         */
        private GestureDetector.SimpleOnGestureListener gestureListener = new NewsGestureListener(this);
    }
}
