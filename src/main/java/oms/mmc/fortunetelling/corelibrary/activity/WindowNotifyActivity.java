/*
 * Shows a stored window notification as a full screen. The firedate extra selects a Window record
 * from LocalDataStore, and its title, alert body, two text lines, icon and image fill the layout.
 * With no firedate or no matching record, the views keep their layout defaults and neither button
 * gets a listener. When a record is found, the buttons get WindowNotifyCloseListener and
 * WindowNotifyActionListener, both built with this activity.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.dao.Window;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

public class WindowNotifyActivity extends FragmentHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lingji_window_notify_layout);

        dateView = (TextView) findViewById(R.id.lingji_notify_date_text);
        contentView = (TextView) findViewById(R.id.lingji_notify_content);
        cancelButton = (Button) findViewById(R.id.lingji_notify_cancel_button);
        openButton = (Button) findViewById(R.id.lingji_notify_open_button);

        text1View = (TextView) findViewById(R.id.lingji_notify_text1);
        text2View = (TextView) findViewById(R.id.lingji_notify_text2);

        bgView = (ImageView) findViewById(R.id.lingji_notify_bg);
        iconView = (ImageView) findViewById(R.id.lingji_notify_icon);
        final String firedateStr = getIntent().getStringExtra("firedate");
        if (firedateStr != null) {
            // notifyInfo keeps package access, so the button listeners built with this activity
            // can read the record found here.
            notifyInfo = LocalDataStore.findWindowByFireDate(firedateStr);
            if (notifyInfo != null) {
                dateView.setText(notifyInfo.title);
                contentView.setText(notifyInfo.alertBody);
                text1View.setText(notifyInfo.text1);
                text2View.setText(notifyInfo.text2);

                // Bundled drawables are set before displayImage is asked to load the record's icon
                // and img into the same views; the icon drawable goes to the background, so the
                // loaded image is drawn over it.
                bgView.setImageResource(R.drawable.lingji_qifutai_notify_bg_chuyi);
                iconView.setBackgroundResource(R.drawable.lingji_qifutai_notify_icon);

                ImageLoaderHolder.getInstance().displayImage(notifyInfo.icon, iconView);
                ImageLoaderHolder.getInstance().displayImage(notifyInfo.img, bgView);

                cancelButton.setOnClickListener(new WindowNotifyCloseListener(this));
                openButton.setOnClickListener(new WindowNotifyActionListener(this));
            }
        }
    }

    private TextView dateView;
    private TextView contentView;

    private Button cancelButton;
    private Button openButton;

    Window notifyInfo;

    private ImageView bgView;
    private ImageView iconView;

    private TextView text1View;
    private TextView text2View;
}
