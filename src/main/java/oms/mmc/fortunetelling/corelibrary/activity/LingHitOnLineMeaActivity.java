package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velviria.mmconline.ActivityClassProvider;
import com.velviria.mmconline.OnLineMeaDetailActivity;
import com.velviria.mmconline.OnLineMeaFragment;
import com.velviria.mmconline.OnLineMeaHehunActivity;
import com.velviria.mmconline.OnLineUserManagerActivity;
import com.velviria.mmconline.data.restore.RestoreLauncher;

import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.core.UserManager2;
import oms.mmc.web.WebIntentParams;

/**
 * 灵机妙算（在线测算）首页：承载 OnLineMeaFragment，右上角“恢复订单”找回本账号在本机的测算订单
 */
public class LingHitOnLineMeaActivity extends FragmentHostActivity implements ActivityClassProvider {

    LoadingDialog progressDialog;

    /** The params ride in the launch intent, which OnLineMeaFragment reads as its arguments. */
    public static void launch(Context context, WebIntentParams params) {
        Intent intent = new Intent(context, LingHitOnLineMeaActivity.class);
        intent.putExtra("com_velviria_web_intent_params", params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velviria.mmconline.R.layout.com_velviria_frame_layout);
        setAdVisible(false);
        hideBottomBar();
        if (savedInstanceState == null) {
            replaceFragment(com.velviria.mmconline.R.id.com_velviria_frame_container,
                    OnLineMeaFragment.newInstance(getIntent()), "online");
        }
    }

    @Override
    protected void onTitleReady(TextView title) {
        title.setText(com.velviria.mmconline.R.string.com_velviria_online_title);
    }

    @Override
    protected void onRightButtonReady(Button button) {
        button.setText("恢复订单");
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                restoreOrders();
            }
        });
    }

    /** Looks up this account's earlier orders; LingHitOnlineCallback closes the dialog and tells the result. */
    final void restoreOrders() {
        progressDialog = new LoadingDialog(this);
        progressDialog.dialog.show();
        String accountId = UserManager2.getInstance().getProperty("userid");
        RestoreLauncher.start(this, accountId, new LingHitOnlineCallback(this));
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
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_url", params.url);
        intent.putExtra("web_title", params.title);
        startActivity(intent);
    }
}
