package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.lingji.plug.R;

/**
 * 愿望完成后重新许愿；成功时以 100 返回新的 wishId（见 ReWishRequestCallback）。
 */
public class ReWishActivity extends FragmentHostActivity {

    int godId;
    int wishId;
    long userGodId;
    long userId;
    boolean enabled = true;
    String content;
    EditText contentEdit;

    @Override
    public void onTitleReady(TextView tv) {
        super.onTitleReady(tv);
        tv.setText(R.string.qifu_wish_re);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_qifutai_xuyuan_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object god = extras.get("godId");
            Object userGod = extras.get("usergodId");
            Object wish = extras.get("wishId");
            godId = god instanceof Number ? ((Number) god).intValue() : 0;
            userGodId = userGod instanceof Number ? ((Number) userGod).longValue() : 0;
            wishId = wish instanceof Number ? ((Number) wish).intValue() : 0;
        }
        if (BaseLingJiApplication.getApp().getUserService().getUserInfo() != null) {
            userId = BaseLingJiApplication.getApp().getUserService().getUserInfo().getId();
        }
        contentEdit = (EditText) findViewById(R.id.xuyuan_content_edittext);
        findViewById(R.id.xuyuan_checkbox).setVisibility(View.GONE);
    }

    @Override
    public void onRightButtonReady(Button rightBtn) {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.qifu_wish_text20);
        rightBtn.setOnClickListener(new ReWishSubmitListener(this));
    }

    @Override
    public void bindBackButton(Button leftButton) {
        leftButton.setOnClickListener(new ReWishBackListener(this));
    }
}
