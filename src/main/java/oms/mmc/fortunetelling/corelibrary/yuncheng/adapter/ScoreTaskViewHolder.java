/*
 * Caches the score-task card's two task rows and their buttons. item1 and button1 belong to the
 * profile task, item2 and button2 to the email task, as ScoreTaskDelegate wires them.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import oms.mmc.fortunetelling.corelibrary.R;

final class ScoreTaskViewHolder extends RecyclerView.ViewHolder {
        public View item1;
        public View item2;
        public Button button1;
        public Button button2;

        public ScoreTaskViewHolder(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.lingji_yuncheng_score_item1);
            item2 = itemView.findViewById(R.id.lingji_yuncheng_score_item2);
            button1 = (Button) itemView.findViewById(R.id.lingji_yuncheng_score_btn1);
            button2 = (Button) itemView.findViewById(R.id.lingji_yuncheng_score_btn2);
        }
    }
