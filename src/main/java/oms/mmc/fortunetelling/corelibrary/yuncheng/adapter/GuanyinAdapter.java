/*
 * Shows a Guanyin oracle-slip card in a RecyclerView built from delegate adapters. isForViewType
 * claims list entries of type ValueFour, onCreateViewHolder inflates the card into a
 * GuanyinViewHolder, and onBindViewHolder fills it. The constructor picks localeIndex once from
 * the device locale. Each bind passes that index to ChannelHelper to fetch the slip title,
 * verdict, poem title and four poem lines. If filling those views throws, the catch writes one
 * fixed slip instead. Taps on the card and on its detail text both log an event and open the
 * Guanyin screen.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueFour;
import oms.mmc.fortunetelling.corelibrary.util.ChannelHelper;

/**
 * 观音灵签
 *
 */
@SuppressWarnings("unchecked")
public final class GuanyinAdapter extends BaseItemAdapter {
	
	/**
	 * Package-private so the two click listeners can use it to log analytics and start the next
	 * screen.
	 */
	Activity activity;
	private LayoutInflater layoutInflater;
	/**
	 * 0 for a mainland Simplified Chinese locale and 1 otherwise. It is set once in the
	 * constructor, so a locale change only takes effect when a new adapter is built.
	 */
	private int localeIndex;

	public GuanyinAdapter(Activity activity) {
		super(5);
		this.activity = activity;
        this.layoutInflater = this.activity.getLayoutInflater();
        
        
        Locale locale = activity.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // The country is lowercased before the compare, so a locale reporting CN still matches
        // "cn". The language is compared exactly as returned.
        String country = locale.getCountry().toLowerCase();
        // The guard keeps the log string from being built when logging is off.
        if (Logger.enabled) {
            Logger.log("Lingji", "guanyin lingian language:" + language + "---------country:" + country);
        }
        // Only language zh together with country cn gives 0. For example zh_TW, en_US, or zh with
        // an empty country all give 1.
        if ("zh".equals(language) && "cn".equals(country)) {
            localeIndex = 0;
        } else {
            localeIndex = 1;
        }
	}

	@Override
	public boolean isForViewType(Object item, int position) {
		// Precondition: item is the adapter's whole data list and position lies inside it,
		// otherwise the cast or the get throws.
		List<Object> obj = (List<Object>) item;
		return obj.get(position) instanceof ValueFour;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
		// lets the layout params from the XML take effect.
		View v = layoutInflater.inflate(R.layout.lingji_yuncheng_listview_item_guanyin,parent, false);
		return new GuanyinViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
		final GuanyinViewHolder holder = (GuanyinViewHolder) viewHolder;
		// 从头部点击事件
		holder.title.setText(R.string.lingji_yuncheng_guanyinqian);
		
		// A new listener is set on every bind, replacing whatever a recycled holder still carried.
		holder.layout.setOnClickListener(new GuanyinClickListener(this));
		
		// The second argument selects the field: 0, 1 and 2 feed the slip title, verdict and poem
		// title. All three calls share one localeIndex with the keyword call below.
		String lingqianTitle = ChannelHelper.getGyContent(activity, 0, localeIndex);
        String poemJixiong = ChannelHelper.getGyContent(activity, 1, localeIndex);
        String poemTitle = ChannelHelper.getGyContent(activity, 2, localeIndex);
        String[] poemLines = ChannelHelper.getGyKeywords(activity, localeIndex);
        
        holder.detailText.setOnClickListener(new GuanyinDetailClickListener(this));
        
        // Any exception here lands in the catch, such as a null poemLines or one shorter than
        // four. Views set before the throw are overwritten there, so the card never mixes fetched
        // and fixed text.
        try{
        	holder.lingqianTitle.setText(lingqianTitle);
            holder.poemJixiong.setText(poemJixiong);
            holder.poemTitle.setText(poemTitle);
            holder.poemContent1.setText(poemLines[0]);
            holder.poemContent2.setText(poemLines[1]);
            holder.poemContent3.setText(poemLines[2]);
            holder.poemContent4.setText(poemLines[3]);
        } catch (Exception e) {
        	Logger.error(e.getMessage());
			e.printStackTrace();
			// Both branches set the same fallback slip. The only difference is traditional
			// characters for this channel and simplified characters for every other channel.
			if(AppSettings.getInstance().channel.equals("lingjimiaosuan_gm")){
				holder.lingqianTitle.setText("第八十籤");
				holder.poemJixiong.setText("上籤未宮");
           	    holder.poemTitle.setText("古人智遠投軍");
           	    holder.poemContent1.setText("直上仙岩要學仙");
           	    holder.poemContent2.setText("豈知一旦帝王宣");
           	    holder.poemContent3.setText("青天白日常明照");
           	    holder.poemContent4.setText("赫赫聲名四海傳");
			}
			else {
				holder.lingqianTitle.setText("第八十签");
				holder.poemJixiong.setText("上签未宫");
           	    holder.poemTitle.setText("古人智远投军");
           	    holder.poemContent1.setText("直上仙岩要学仙");
           	    holder.poemContent2.setText("岂知一旦帝王宣");
           	    holder.poemContent3.setText("青天白日常明照");
           	    holder.poemContent4.setText("赫赫声名四海传");
			}
		}
	}
}
