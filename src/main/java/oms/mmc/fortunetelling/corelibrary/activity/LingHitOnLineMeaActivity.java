package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.velviria.mmconline.ActivityClassProvider;
import com.velviria.mmconline.OnLineMeaActivity;
import com.velviria.mmconline.OnLineMeaDetailActivity;
import com.velviria.mmconline.OnLineMeaFragment;
import com.velviria.mmconline.OnLineMeaHehunActivity;
import com.velviria.mmconline.OnLineUserManagerActivity;
import com.velviria.mmconline.data.restore.RestoreLauncher;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.web.WebIntentParams;

/**
 * 灵机妙算的在线测算首页: 在线测算首页(OnLineMeaFragment)加上自己的标题栏, "恢复订单"按当前账号找回已购的测算
 */
public class LingHitOnLineMeaActivity extends FragmentActivity implements ActivityClassProvider, View.OnClickListener {

    OnLineMeaFragment fragment;

    LoadingDialog progressDialog;

    public static void launch(Context context, WebIntentParams params) {
        OnLineMeaActivity.launch(context, LingHitOnLineMeaActivity.class, params);
    }

    public static void start(Context context, WebIntentParams params) {
        launch(context, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_velviria_frame_layout_online);
        ((TextView) findViewById(R.id.lingji_online_title)).setText(com.velviria.mmconline.R.string.com_velviria_online_title);
        findViewById(R.id.lingji_online_back).setOnClickListener(this);
        findViewById(R.id.lingji_online_recover).setOnClickListener(this);
        fragment = OnLineMeaFragment.newInstance(getIntent());
        getSupportFragmentManager().beginTransaction().replace(R.id.com_velviria_frame_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lingji_online_back) {
            finish();
        } else if (v.getId() == R.id.lingji_online_recover) {
            UserInfo user = LingJiUserManager.getInstance().getUserInfo();
            progressDialog = new LoadingDialog(this);
            progressDialog.dialog.show();
            RestoreLauncher.start(this, user == null ? null : String.valueOf(user.getId()), new LingHitOnlineCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Class<?> getActivityClass() {
        return OnLineUserManagerActivity.class;
    }

    @Override
    public Class<?> getPayClass() {
        return OnLineMeaHehunActivity.class;
    }

    @Override
    public Class<?> getOrderClass() {
        return OnLineMeaDetailActivity.class;
    }

    @Override
    public void startWebBrowser(WebIntentParams params) {
        WebBrowserActivity.startWebActivity(this, params);
    }
}
