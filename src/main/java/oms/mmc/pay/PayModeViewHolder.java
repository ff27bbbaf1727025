/*
 * Holds the child views of one payment-mode row so PayModeAdapter can rebind a recycled row
 * without looking them up again.
 */
package oms.mmc.pay;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 支付方式viewholder.
 */
final class PayModeViewHolder {
    ImageView icon; // 支付图标
    TextView name; // 支付名称
    TextView recommend; // 推荐标识
    TextView description; // 描述
    RadioButton radio; // 是否被选中
}
