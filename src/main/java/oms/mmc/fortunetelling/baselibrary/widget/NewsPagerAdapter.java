package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;

/**
 * Endless pages over the news list: page n shows entry n modulo the list size.
 */
final class NewsPagerAdapter extends PagerAdapter {
    final LingJiNewsView owner;
    private final Context context;

    NewsPagerAdapter(LingJiNewsView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    final int getRealPosition(int position) {
        int size = owner.newsList.size();
        return size == 0 ? 0 : position % size;
    }

    @Override
    public int getCount() {
        return owner.newsList.isEmpty() ? 0 : Integer.MAX_VALUE / 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String picUrl = owner.newsList.get(getRealPosition(position)).picUrl;
        ImageLoaderHolder.getInstance().displayImage(picUrl, imageView, R.drawable.lingji_news_default_pic);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
