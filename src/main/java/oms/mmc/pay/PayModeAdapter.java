/*
 * A list adapter that shows one row per MMCPayOnLineParams payment mode, with an icon, name,
 * description, an optional recommendation badge and a radio button; it also acts as the list's
 * item-click handler. Clicking a row stores its position as the single selected index, rebinds all
 * rows so only that row's radio button is checked, and notifies the optional PayModeListener. Each
 * row is inflated once and then reused through a PayModeViewHolder kept in the view's tag.
 */
package oms.mmc.pay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import oms.mmc.R;

/**
 * 支付方式适配器.
 */
public final class PayModeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private LayoutInflater inflater;
    private List<MMCPayOnLineParams> params;

    // 当前选择的那一项
    private int selectedIndex = 0;

    public PayModeAdapter(Context context, List<MMCPayOnLineParams> params) {
        this.inflater = LayoutInflater.from(context);
        this.params = params;
    }

    @Override
    public int getCount() {
        return params.size();
    }

    @Override
    public Object getItem(int position) {
        return params.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id because the items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayModeViewHolder holder;
        // A null convertView means there is no recycled row to reuse: inflate a new one and cache
        // its child views in the tag; otherwise reuse the cached holder.
        if (convertView == null) {
            holder = new PayModeViewHolder();
            convertView = inflater.inflate(R.layout.com_velviria_pay_list_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.com_velviria_pay_mode_icon_img);
            holder.name = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_name);
            holder.recommend = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_recommend);
            holder.description = (TextView) convertView.findViewById(R.id.com_velviria_pay_mode_description);
            holder.radio = (RadioButton) convertView.findViewById(R.id.com_velviria_pay_mode_rbtn);

            convertView.setTag(holder);
        } else {
            holder = (PayModeViewHolder) convertView.getTag();
        }

        // 设置数据
        MMCPayOnLineParams param = params.get(position);
        // The mode id picks the icon: "2", "3" and "4" each get their own image, and any other id
        // shows the Alipay image; paymodeId must not be null.
        if (param.paymodeId.equals("2")) {  // 微信
            holder.icon.setImageResource(R.drawable.com_velviria_pay_wx_img);
        } else if (param.paymodeId.equals("3")) { // 银联
            holder.icon.setImageResource(R.drawable.com_velviria_pay_union_img);
        } else if (param.paymodeId.equals("4")) {
            holder.icon.setImageResource(R.drawable.com_velviria_pay_gm_img);
        } else { // 支付宝
            holder.icon.setImageResource(R.drawable.com_velviria_pay_ali_img);
        }
        holder.name.setText(param.paymodeName);
        holder.description.setText(param.description);

        // 推荐支付
        if (param.isRecommend.equals("1") && !TextUtils.isEmpty(param.recommendString)) {
                // This branch runs only when isRecommend is "1" and the recommendation text is
                // non-empty; in that case the description also turns orange.
                holder.recommend.setVisibility(View.VISIBLE);
                holder.recommend.setText(param.recommendString);
                holder.description.setTextColor(Color.parseColor("#FF6900"));
        } else {
                // Both branches reset the visibility and color, because a recycled row may still
                // carry the previous item's recommendation styling.
                holder.recommend.setVisibility(View.GONE);
                holder.description.setTextColor(Color.parseColor("#3D3C3C"));
        }

        // Both states are set explicitly so a reused row does not keep a stale check.
        if (selectedIndex == position) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // notifyDataSetChanged rebinds the visible rows, which unchecks the radio button of the
        // previous selection.
        selectedIndex = position;
        notifyDataSetChanged();

        if (listener != null) {
            listener.onModeSelected(selectedIndex);
        }
    }

    /**
     * Set from within the package; when it is null, selections are not reported.
     */
    PayModeListener listener;
}
