/*
 * Holds the views of one Guanyin card. They are looked up once by id when the holder is created,
 * so every later bind reuses them.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 观音灵签
 *
 */

final class GuanyinViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public so GuanyinAdapter can fill them directly. title takes a string
     * resource on every bind, and the next seven take the fetched or fallback slip text.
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
     * layout is the card's main tap target and detailText its second one; both lead to the same
     * screen.
     */
    public FrameLayout layout;
    public TextView detailText;

    public GuanyinViewHolder(View v) {
        super(v);
        // Each cast assumes the view type declared in the layout. An id missing from the inflated
        // row leaves its field null.
        title = (TextView) v.findViewById(R.id.lingji_yuncheng_title);
        lingqianTitle = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_title);
        poemJixiong = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poem_jixiong);
        poemTitle = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poemtitle);
        poemContent1 = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poemcontent1);
        poemContent2 = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poemcontent2);
        poemContent3 = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poemcontent3);
        poemContent4 = (TextView) v.findViewById(R.id.lingji_yuncheng_lingqian_poemcontent4);
        
		layout = (FrameLayout) v.findViewById(R.id.lingji_yuncheng_lingqian_layout);
		detailText = (TextView) v.findViewById(R.id.lingji_yuncheng_detail_text);
    }
}
