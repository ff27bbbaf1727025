/*
 * Looks up the seven views of the YiQiWen row by id, once per holder; YiQiWenAdapter loads the
 * icon into imageView and puts its click listener on itemView.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

final class YiQiWenViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    TextView titleText;
    ImageView imageView;
    TextView nameText;
    TextView des1Text;
    TextView des2Text;
    TextView detailText;

    YiQiWenViewHolder(View itemView) {
        super(itemView);
        // rootView is a child found by id, separate from the holder's itemView, which receives the
        // click listener.
        this.rootView = itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_root);
        this.titleText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_title);
        this.imageView = (ImageView) itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_image);
        this.nameText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_name);
        this.des1Text = (TextView) itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_des1);
        this.des2Text = (TextView) itemView.findViewById(R.id.lingji_yuncheng_yiqiwen_des2);
        // This id does not share the yiqiwen prefix of the others, so the row layout has to define
        // lingji_yuncheng_detail_text as well.
        this.detailText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_detail_text);
    }
}
