package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 新版本提示(非强制升级): 显示升级说明, "立即升级"下载升级包, "以后再说"关闭
 * <p/>
 * extras: url 升级包地址, content 升级说明, version 新版本号
 */
public class AppUpdateNotifyActivity extends Activity {

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_app_update);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.lingji_update_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.lingji_update_ok).setOnClickListener(new AppUpdateNotifyClickListener(this));
        findViewById(R.id.lingji_update_cancel).setOnClickListener(new AppUpdateNotifyCloseListener(this));
    }
}
