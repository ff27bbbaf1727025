package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 首次启动的引导页, 点击"立即体验"进入主界面
 */
public class GuideActivity extends Activity {

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.lingji_activity_guide);
        findViewById(R.id.lingji_guide_start).setOnClickListener(new GuideStartClickListener(this));
    }
}
