/*
 * Builds the settings screen. Its buttons open local activities, open web pages whose title and
 * URL may be replaced from ConfigLoader, rate the app by channel, or share the app's text. A
 * single onClick dispatches on the view id. The version label shows the package version name when
 * one is found.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.LinkConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ConfigLoader;
import oms.mmc.util.PackageUtils;
import oms.mmc.lingji.plug.R;

public class SettingActivity extends BaziBaseActivity
        implements View.OnClickListener {
    private Button orderButton;

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_ruanjian_shezhi));
    }

    @Override
    protected final View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View contentView = inflater.inflate(R.layout.eightcharacters_bazi_setting, null);
        // The buttons are looked up once here, and only orderButton is kept in a field.
        Button dailyTipsButton = (Button) contentView.findViewById(R.id.meiri_tixing_button_setting);
        Button masterFamousButton = (Button) contentView.findViewById(R.id.bazi_mingjia_button_setting);
        Button schoolButton = (Button) contentView.findViewById(R.id.bazi_xuetang_button_setting);
        Button chuwangButton = (Button) contentView.findViewById(R.id.lingjiechu_wang_button_setting);
        Button shangchengButton = (Button) contentView.findViewById(R.id.kaiyun_shangcheng_button_setting);
        orderButton = (Button) contentView.findViewById(R.id.order_button_setting);
        Button model_button_pingfen = (Button) contentView.findViewById(R.id.yingyong_pingfen_button_setting);
        Button model_button_fenxiang = (Button) contentView.findViewById(R.id.ruanjian_fenxiang_button_setting);
        Button model_button_feedback = (Button) contentView.findViewById(R.id.yijian_fankui_button_setting);

        dailyTipsButton.setOnClickListener(this);
        schoolButton.setOnClickListener(this);
        masterFamousButton.setOnClickListener(this);
        chuwangButton.setOnClickListener(this);
        shangchengButton.setOnClickListener(this);

        model_button_pingfen.setOnClickListener(this);
        model_button_fenxiang.setOnClickListener(this);
        model_button_feedback.setOnClickListener(this);

        // If the version name is empty, the label keeps the text from the layout.
        versionView = (TextView) contentView.findViewById(R.id.version_textView_setting);
        String version = PackageUtils.getVersionName(this);
        if (!TextUtils.isEmpty(version)) {
            final String template = getString(R.string.eightcharacters_version);
            // The resource string is a format template, and the version name fills its
            // placeholder.
            versionView.setText(String.format(template, version));
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Ids with no branch below do nothing when clicked.
        int id = v.getId();
        if (id == R.id.bazi_mingjia_button_setting) {
            Intent intent = new Intent(this, BaziMingjiaActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.bazi_xuetang_button_setting) {
            Intent intent = new Intent(this, BaziXuetangActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.lingjiechu_wang_button_setting) {
            // The title and URL default to string resources. Both are replaced as a pair when a
            // config entry is found for "mmc_lingji_minglizixun".
            String title = getString(R.string.ming_li_zi_xun);
            String url = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_lingjie_chuwang);
            LinkConfig item = ConfigLoader.loadConfig(this, "mmc_lingji_minglizixun");
            if (item != null) {
                title = item.title;
                url = item.url;
            }
            WebActivity.start(this, url, title);
        } else if (id == R.id.kaiyun_shangcheng_button_setting) {
            // Same fallback pattern as above, using the "mmc_lingjishop" config key and the shop
            // strings.
            String title = getString(R.string.lingji_shop);
            String url = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_menu_liji_shangcheng);
            LinkConfig item = ConfigLoader.loadConfig(this, "mmc_lingjishop");
            if (item != null) {
                title = item.title;
                url = item.url;
            }
            WebActivity.start(this, url, title);
        } else if (id == R.id.yingyong_pingfen_button_setting) {
            // 应用评分
            if ("GM".equals(getString(R.string.bazi_version_channel))) {
                ChannelUtils.rateCurrentApp(this);
            } else {
                ChannelUtils.setPinFenFlag(this);
            }
        } else if (id == R.id.ruanjian_fenxiang_button_setting) {
            // 软件分享
            String appName = getString(R.string.eightcharacters_app_name);
            String shareTitle = getString(R.string.eightcharacters_share_title);
            String shareContent = getString(R.string.eightcharacters_share_message_2);
            // The share text is built from three string resources and passed to
            // ChannelUtils.shareText with this activity.
            ChannelUtils.shareText(this, appName, shareTitle, shareContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu resource, and true tells Android to show the options menu.
        getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
        return true;
    }

    /**
     * Bound in createContentView and written only there.
     */
    private TextView versionView;
}
