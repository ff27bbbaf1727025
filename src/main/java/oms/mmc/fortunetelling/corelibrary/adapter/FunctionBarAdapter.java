/*
 * Binds function-bar buttons to grid cells and handles their taps. convert loads the icon and sets
 * the title. It then picks one of two badge images from the button's flag, unless a
 * SharedPreferences entry keyed by its category records an earlier click. onItemClick hides the
 * badge and logs the tap. For position 7 it opens the wall activity; otherwise it records the
 * click and opens the plugin by app type.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderUtil;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MingLiWallActivity;
import oms.mmc.fortunetelling.corelibrary.bean.FunctionBarEntity.ButtonObject;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.text.TextConverter;

public final class FunctionBarAdapter extends ItemListAdapter implements AdapterView.OnItemClickListener {
    ImageLoaderUtil imageLoader;
    /**
     * Name of the preferences file holding one boolean per clicked category.
     */
    String prefsName;
    private SharedPreferences prefs;
    private Context mContext;

    public FunctionBarAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.prefsName = "lingji_mingli_mian_item";
        this.mContext = context;
        this.imageLoader = ImageLoaderHolder.getInstance();
        this.prefs = this.mContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        ButtonObject buttonObject = (ButtonObject) obj;
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_cesuan_item_img);
        String iconUrl = buttonObject.getIconUrl();
        this.imageLoader.displayImage(iconUrl, imageView, R.drawable.lingji_icon_loading);
        String title = buttonObject.getTitle();
        // Titles are converted to simplified characters unless the app runs in overseas mode.
        if (!AppSettings.getInstance().isOverseas()) {
            title = TextConverter.normalize(title);
        }
        viewHolder.setText(R.id.tv_cesuan_item_title, title);
        ImageView imageView2 = (ImageView) viewHolder.findView(R.id.iv_cesuan_item_hot);
        // The key is the category's string form, so a category of 5 gives "5"; a missing key reads
        // as false.
        Boolean clicked = Boolean.valueOf(this.prefs.getBoolean(new StringBuilder().append(buttonObject.getCategory()).toString(), false));
        // Flag 0 or an earlier click hides the badge, and flags 1 and 2 show different images. Any
        // other flag leaves the view's image and visibility unchanged.
        if (buttonObject.getFlag() == 0 || clicked.booleanValue()) {
            imageView2.setVisibility(View.INVISIBLE);
        } else if (buttonObject.getFlag() == 1) {
            imageView2.setImageResource(R.drawable.lingji_new_xin);
            imageView2.setVisibility(View.VISIBLE);
        } else if (buttonObject.getFlag() == 2) {
            imageView2.setImageResource(R.drawable.lingji_new_re);
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The badge on the tapped cell is hidden at once, before the next bind reads the
        // preferences again.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_cesuan_item_hot);
        imageView.setImageResource(R.drawable.lingji_new_xin);
        imageView.setVisibility(View.INVISIBLE);
        ButtonObject buttonObject = (ButtonObject) adapterView.getAdapter().getItem(position);
        int apptype = buttonObject.getApptype();
        // Every tap, position 7 included, is logged with the button's title before the branch.
        MobclickAgent.onEvent(this.mContext, AnalyticsEventKeys.functionBarKey, buttonObject.getTitle());
        // the eighth entry opens the wall activity
        if (position == 7) {
            Intent intent = new Intent(this.mContext, MingLiWallActivity.class);
            this.mContext.startActivity(intent);
            // This return comes before the click is recorded, so for position 7 the badge stays
            // hidden only until the cell is rebound.
            return;
        }
        // remember the click so the badge stays hidden
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(new StringBuilder().append(buttonObject.getCategory()).toString(), true);
        edit.apply();
        // Type 1 opens by URL, and types 2 and 3 by package name; other types only record the
        // click.
        switch (apptype) {
            case 1:
                PluginAppController.openPluginByType(this.mContext, apptype, buttonObject.getUrl());
                return;
            case 2:
                PluginAppController.openPluginByType(this.mContext, apptype, buttonObject.getPackagename());
                return;
            case 3:
                PluginAppController.openPluginByType(this.mContext, apptype, buttonObject.getPackagename());
                return;
            default:
                return;
        }
    }
}
