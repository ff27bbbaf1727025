/*
 * Caches the child views of one pay row, stored as the row's tag so getView can refill a recycled
 * row without finding its views again.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 多选付款小窗口的item
 */
final class MultiPayViewHolder {
    
    final MultiPayAdapter owner;
    TextView title;
    TextView money;
    TextView discountMoney;
    CheckBox checkBox;
    ImageView flagImage;
    
    MultiPayViewHolder(MultiPayAdapter owner) {
        this.owner = owner;
    }
}
