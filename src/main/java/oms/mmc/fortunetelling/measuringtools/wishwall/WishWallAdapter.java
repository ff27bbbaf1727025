/*
 * Binds WishWallFragment's wishes list to the wish-wall ListView. getView inflates a row and its
 * WishViewHolder only when no recycled view is given, and reuses them otherwise. It then fills in
 * the avatar, vote count, text, names and formatted date, hides the vote overlay and tags the
 * bless button with its position. One WishAddClickListener serves every bless button and reads
 * that tag to know which wish was tapped.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;

/**
 * 愿望墙列表的适配器
 */
final class WishWallAdapter extends BaseAdapter {
    Map<String, Boolean> checkedIds = new HashMap();
    final WishWallFragment fragment;// 持有WishWallFragment的引用
    /**
     * One listener for all rows; it tells the rows apart by the position tag that getView sets on
     * each button.
     */
    WishAddClickListener clickListener = new WishAddClickListener(this);

    WishWallAdapter(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }

    @Override
    public final boolean hasStableIds() {
        return super.hasStableIds();
    }

    @Override
    public final int getCount() {
        return this.fragment.wishes.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.fragment.wishes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Row ids carry no meaning: every row reports 0, and hasStableIds defers to BaseAdapter,
        // which returns false.
        return 0;
    }

    @Override
    public final boolean isEnabled(int i) {
        return true;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        WishViewHolder wishViewHolder;
        WishModel wishModel = (WishModel) this.fragment.wishes.get(i);
        if (view == null) {
            wishViewHolder = new WishViewHolder(this.fragment);
            // Inflating with a null parent drops the root layout parameters from the XML, so the
            // ListView gives the row default ones.
            View inflate = LayoutInflater.from(this.fragment.context).inflate(R.layout.lingji_wish_listview_item, null);
            wishViewHolder.headImage = (ImageView) inflate.findViewById(R.id.wish_image_head);
            wishViewHolder.addButton = (Button) inflate.findViewById(R.id.wish_btn_add_zhufu);
            wishViewHolder.sayText = (TextView) inflate.findViewById(R.id.wish_tv_say_text);
            wishViewHolder.dateText = (TextView) inflate.findViewById(R.id.wish_tv_datetime);
            wishViewHolder.myNameText = (TextView) inflate.findViewById(R.id.wish_tv_myname);
            wishViewHolder.herNameText = (TextView) inflate.findViewById(R.id.wish_tv_hername);
            wishViewHolder.addVoteView = inflate.findViewById(R.id.wish_addvote_text);
            inflate.setTag(wishViewHolder);
            view2 = inflate;
        } else {
            wishViewHolder = (WishViewHolder) view.getTag();
            view2 = view;
        }
        String imgUrl = wishModel.getImgUrl();
        // Both a null URL and the literal string "null" fall back to the default avatar instead of
        // going to the image loader.
        if (!(imgUrl == null || "null".equals(imgUrl))) {
            this.fragment.headLoader.loadImage(imgUrl, wishViewHolder.headImage);
        } else {
            wishViewHolder.headImage.setImageResource(R.drawable.lingji_default_head);
        }
        wishViewHolder.addButton.setText(wishModel.getVote());// 加持的文字数字
        wishViewHolder.sayText.setText(wishModel.getContent());// 许愿的内容文字
        wishViewHolder.herNameText.setText(wishModel.getHerName());// 她的名字文字
        wishViewHolder.myNameText.setText(wishModel.getMyName());// 我的名字的文字
        // The date is held as a numeric string; Long.parseLong throws NumberFormatException if it
        // is not one.
        wishViewHolder.dateText.setText(FortuneFormatUtils.formatTime(Long.parseLong(wishModel.getDate()), this.fragment.context));
        // Reset on every bind so a recycled row does not keep an overlay left visible by a bless
        // animation for another wish.
        wishViewHolder.addVoteView.setVisibility(View.GONE);
        // WishAddClickListener, WishAddCallback and WishAddAnimationListener all read this
        // position tag to map the button back to its wish.
        wishViewHolder.addButton.setTag(Integer.valueOf(i));
        wishViewHolder.addButton.setOnClickListener(clickListener);
        return view2;
    }
}
