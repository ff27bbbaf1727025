package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 服务条款与隐私声明对话框（注册页用 "register" 打开），正文取自 assets/privacy.txt
 */
public class ProtocolDialog extends BaseDialog implements View.OnClickListener {

    final String type;

    public ProtocolDialog(Context context, int theme, String type) {
        super(context, theme);
        this.type = type;
        setContentView(R.layout.lingji_protocol_dialog);
        TextView textView = (TextView) findViewById(R.id.lingji_protocol_text);
        try {
            InputStream stream = context.getAssets().open("privacy.txt");
            byte[] array = new byte[stream.available()];
            stream.read(array);
            stream.close();
            textView.setText(new String(array, "utf8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.lingji_protocol_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
