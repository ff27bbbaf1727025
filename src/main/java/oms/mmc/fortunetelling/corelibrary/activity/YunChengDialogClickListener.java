/*
 * Each click builds a new dialog from lingji_yuncheng_item1_dialog_layout on the YunShiViews
 * owner's activity. Its login button goes to YunChengLoginClickListener and its close icon to
 * YunChengCloseClickListener. Both get this listener and the new dialog, so they can reach the
 * activity through owner and dismiss the right dialog.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.widget.MMCAlertDialog;

final class YunChengDialogClickListener implements View.OnClickListener {

    YunChengDialogClickListener(YunShiViews context) {
        owner = context;
    }

    @Override
    public final void onClick(View view) {
        MMCAlertDialog mmcalertdialog = new MMCAlertDialog(owner.activity);
        mmcalertdialog.setContentView(R.layout.lingji_yuncheng_item1_dialog_layout);
        Button button = (Button) mmcalertdialog.findViewById(R.id.lingji_yuncheng_login_btn);
        ImageView imageview = (ImageView) mmcalertdialog.findViewById(R.id.lingji_yuncheng_close_iv);
        button.setOnClickListener(new YunChengLoginClickListener(this, mmcalertdialog));
        imageview.setOnClickListener(new YunChengCloseClickListener(this, mmcalertdialog));
        mmcalertdialog.show();
    }

    final YunShiViews owner;
}
