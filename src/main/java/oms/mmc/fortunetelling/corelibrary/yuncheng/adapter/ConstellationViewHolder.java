/*
 * Caches the seven text views of the constellation card once per inflated row, so
 * ConstellationDelegate binds without repeating view lookups. They are a title, the sign name with
 * its icon, the person's name, and the overall, love, work and money lines that receive star
 * drawables.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

final class ConstellationViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView nameText;
        public TextView personText;
        public TextView overallText;
        public TextView loveText;
        public TextView workText;
        public TextView moneyText;

        /**
         * An id missing from the inflated layout leaves its field null, and the delegate's first
         * use of that field would throw.
         */
        public ConstellationViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_title);
            nameText = (TextView) itemView.findViewById(R.id.lingji_yunshi_xingzuo_name);
            personText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_person);
            overallText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_zongti);
            loveText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_love);
            workText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_work);
            moneyText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_xingzuo_money);
        }
    }
