/*
 * Caches the views of one wish-wall row so that WishWallAdapter.getView can rebind a recycled row
 * without searching its layout again. The holder is stored as the row view's tag.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 愿望列表项的视图缓存
 */
final class WishViewHolder {
    final WishWallFragment fragment;
    ImageView headImage; // 头部图标
    Button addButton;// 加持按钮
    TextView sayText;// 说点什么
    TextView dateText;// 日期文本
    TextView myNameText;// 我名字的文本
    TextView herNameText;// 他的名字的文本
    View addVoteView;// 投票View

    WishViewHolder(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }
}
