/*
 * Holds one Huangdaxian card's views, found once by id when the holder is created so every bind
 * reuses them.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 黄大仙灵签
 *
 */

final class HuangdaxianViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Public so HuangdaxianAdapter can write the text directly. title gets a string resource, and
	 * the next seven get fetched or fallback slip text.
	 */
	public TextView title;
	public TextView lingqianTitle;
	public TextView poemJixiong;
	public TextView poemTitle;
	public TextView poemContent1;
	public TextView poemContent2;
	public TextView poemContent3;
	public TextView poemContent4;
	/**
	 * layout and detailText are the two tap targets, and both open the same screen.
	 */
	public FrameLayout layout;
	public TextView detailText;

	public HuangdaxianViewHolder(View v) {
		super(v);
		// All ids carry the hdx prefix of the huangdaxian layout. A cast to the wrong widget type
		// throws, and an absent id leaves the field null.
		title = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_title);
		lingqianTitle = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_title);
		poemJixiong = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poem_jixiong);
		poemTitle = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poemtitle);
		poemContent1 = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poemcontent1);
		poemContent2 = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poemcontent2);
		poemContent3 = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poemcontent3);
		poemContent4 = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_lingqian_poemcontent4);
		layout = (FrameLayout) v.findViewById(R.id.lingji_yuncheng_hdx_layout);
		detailText = (TextView) v.findViewById(R.id.lingji_yuncheng_hdx_detail_text);
	}
}
