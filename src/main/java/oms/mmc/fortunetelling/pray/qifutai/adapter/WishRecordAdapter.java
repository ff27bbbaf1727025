/*
 * Binds each prayer-progress record to a row with four optional sections. convert first hides all
 * four layouts and writes the record's creation time, in seconds scaled to milliseconds, using a
 * resource-defined pattern. It then passes each of the record's four type/content slots whose
 * content is non-null to showRecordEntry, which fills and shows the section matching that type.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgressData;
import oms.mmc.lingji.plug.R;

public final class WishRecordAdapter extends ItemListAdapter {
	private SimpleDateFormat dateFormat = new SimpleDateFormat(this.context.getString(R.string.qifu_date_format_xinde_record), Locale.CHINA);

	public WishRecordAdapter(Context context, int itemLayoutResId) {
		super(context, itemLayoutResId);
		this.context = context;
	}

	@Override
	public final void convert(ViewHolder baseViewHolder, Object item){
		WishPrayProgressData prayProgressData = (WishPrayProgressData)item;
		try {
			// Hidden first, so only the sections named by this record's slots end up visible.
			baseViewHolder.setVisible(R.id.qifu_record_gongping_layout, false);
			baseViewHolder.setVisible(R.id.qifu_record_xinde_layout, false);
			baseViewHolder.setVisible(R.id.qifu_record_wishcontent_layout, false);
			baseViewHolder.setVisible(R.id.qifu_record_rewords_layout, false);

			long create_time = prayProgressData.getCreate_time();
			// create_time is in seconds, hence the factor of 1000.
			String create_time_str = dateFormat.format(new Date(create_time*1000));
			baseViewHolder.setText(R.id.qifu_record_xinde_time,create_time_str);

			// Slots are handled in order 0 to 3; if two slots carry the same type, the later
			// content overwrites the earlier one, e.g. type0=1 "A" and type2=1 "B" leave "B"
			// shown.
			if (prayProgressData.getContent0()!=null)
				showRecordEntry(baseViewHolder,prayProgressData.getType0(),prayProgressData.getContent0());
			if (prayProgressData.getContent1()!=null)
				showRecordEntry(baseViewHolder,prayProgressData.getType1(),prayProgressData.getContent1());
			if (prayProgressData.getContent2()!=null)
				showRecordEntry(baseViewHolder,prayProgressData.getType2(),prayProgressData.getContent2());
			if (prayProgressData.getContent3()!=null)
				showRecordEntry(baseViewHolder,prayProgressData.getType3(),prayProgressData.getContent3());

		} catch (Exception e) {
			e.printStackTrace ();
		}
	}

 	/**
 	 * Types 0 to 3 each select one section's text view and layout; any other type changes nothing,
 	 * so that slot shows nothing.
 	 */
 	private static void showRecordEntry(ViewHolder baseViewHolder,int type,String content)
	{
		if (type==0){   //供瓶
			baseViewHolder.setText(R.id.qifu_record_gongping_tv, content);
			baseViewHolder.setVisible(R.id.qifu_record_gongping_layout, true);
		}else if (type==1){
			baseViewHolder.setText(R.id.qifu_record_xinde_tv, content);
			baseViewHolder.setVisible(R.id.qifu_record_xinde_layout, true);
		}else if (type==2){
			baseViewHolder.setText(R.id.qifu_record_wishcontent_tv, content);
			baseViewHolder.setVisible(R.id.qifu_record_wishcontent_layout, true);
		}else if (type==3){
			baseViewHolder.setText(R.id.qifu_record_rewords_tv, content);
			baseViewHolder.setVisible(R.id.qifu_record_rewords_layout, true);
		}
	}
}
