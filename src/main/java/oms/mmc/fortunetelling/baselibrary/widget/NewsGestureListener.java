package oms.mmc.fortunetelling.baselibrary.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import oms.mmc.fortunetelling.baselibrary.model.ItemDetail;

/**
 * A tap on the news pager opens the link of the banner shown.
 */
final class NewsGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LingJiNewsView.NewsViewPager pager;

    NewsGestureListener(LingJiNewsView.NewsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LingJiNewsView owner = pager.owner;
        if (owner.newsList.isEmpty() || owner.bannerItemClickListener == null) {
            return false;
        }
        ItemDetail news = owner.newsList.get(owner.adapter.getRealPosition(pager.getCurrentItem()));
        owner.bannerItemClickListener.onBannerItemClick(news.linkUrl);
        return true;
    }
}
