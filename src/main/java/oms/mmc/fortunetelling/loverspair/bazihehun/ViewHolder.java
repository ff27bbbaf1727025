/*
 * Per-row cache for RecordAdapter. It holds both persons' name, gender and birthday text views and
 * the paid icon, filled once when a row is inflated.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView专用ViewHolder缓存类
 * */
class ViewHolder {
    // 男方一列
    TextView maleName;
    TextView maleGender;
    TextView maleBirthday;
    // 女方一列
    TextView femaleName;
    TextView femaleGender;
    TextView femaleBirthday;

    ImageView paidIcon;

    final RecordAdapter adapter;

    ViewHolder(RecordAdapter adapter) {
        this.adapter = adapter;
    }
}
