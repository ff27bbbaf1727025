/*
 * Opens a lotus dialog for an unfinished wish's lotus image. Each tap inflates a new CustomDialog
 * and shows the total prayed days. It sets the image that WishAdapter.getLotusDrawable picks from
 * the values captured when the row was bound, and attaches a dismiss listener to the dialog's
 * button.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.lingji.plug.R;

final class WishLotusDialogListener implements View.OnClickListener {
  

    final WishAdapter adapter;
    /**
     * Captured at bind time; the dialog's text and image come from these values, not from the
     * record at tap time.
     */
    final int totalDays;
    final int sub;
    final String updateTime;

    WishLotusDialogListener(WishAdapter wishadapter, int i, int j, String s) {
        adapter = wishadapter;
        totalDays = i;
        sub = j;
        updateTime = s;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog customdialog = new CustomDialog(adapter.context, R.style.qifu_xian_dialog);
        customdialog.setContentView(R.layout.lingji_qifu_lotus_dialog);
        String s = "" + totalDays;
        TextView textview = (TextView) customdialog.findViewById(R.id.lingji_qifutai_lotus_tv1);
        Button button = (Button) customdialog.findViewById(R.id.lingji_qifutai_lotus_btn);
        ImageView imageview = (ImageView) customdialog.findViewById(R.id.lingji_qifutai_lotus_iv);
        textview.setText(s);
        // The isToday check inside getLotusDrawable runs at tap time, while sub is from bind time.
        int i = WishAdapter.getLotusDrawable(totalDays, sub, updateTime);
        imageview.setImageResource(i);
        button.setOnClickListener(new WishLotusDialogDismissListener(this, customdialog));
        customdialog.show();
    }
}
