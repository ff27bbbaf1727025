package oms.mmc.fortunetelling.corelibrary.adapter;

import android.content.Context;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity.ListsBean;
import oms.mmc.widget.MMCAlertDialog;

/**
 * Message list; each row shows title, content and formatted date and opens a dialog on tap.
 */
public final class MessageListAdapter extends ItemListAdapter {
    MMCAlertDialog dialog;
    Context mContext;

    public MessageListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.mContext = context;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        ListsBean bean = (ListsBean) obj;
        // A non-numeric create time throws below, the date is left empty, and the error is only
        // printed.
        viewHolder.setText(R.id.user_messagelist_title, bean.getTitle());
        viewHolder.setText(R.id.user_messagelist_content, bean.getContent());
        // The click listener is attached whether or not the date parsed.
        viewHolder.setOnClickListener(R.id.lingji_message_layout, new JumpDialogClickListener(this, bean));
        try {
            // create_time is in seconds
            String format = DateUtils.formatDateOnly(new Date(Long.valueOf(bean.getCreate_time()).longValue() * 1000L));
            viewHolder.setText(R.id.user_messagelist_date, format);
        } catch (Exception e) {
            viewHolder.setText(R.id.user_messagelist_date, "");
            e.printStackTrace();
        }
    }
}
