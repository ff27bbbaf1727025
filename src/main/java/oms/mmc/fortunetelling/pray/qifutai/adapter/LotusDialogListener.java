/*
 * Shows a lotus dialog when a completed wish's lotus image is tapped. Each tap builds a new
 * CustomDialog from the lotus layout and writes the total prayed days as text. It sets the image
 * that CompleteWishAdapter.getLotusDrawable picks from the values captured at bind time, and wires
 * the button to a dismiss listener.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.lingji.plug.R;

final class LotusDialogListener implements View.OnClickListener
{
    final CompleteWishAdapter adapter;
    final int dayTotal;
    final int sub;
    final String updateTime;

    LotusDialogListener(CompleteWishAdapter completewishadapter, int i, int j, String s)
    {
        adapter = completewishadapter;
        dayTotal = i;
        sub = j;
        updateTime = s;
    }

    @Override
    public final void onClick(View view)
    {
        CustomDialog customdialog = new CustomDialog(adapter.context, R.style.qifu_xian_dialog);
        customdialog.setContentView(R.layout.lingji_qifu_lotus_dialog);
        String s = "" + dayTotal;
        TextView textview = (TextView)customdialog.findViewById(R.id.lingji_qifutai_lotus_tv1);
        Button button = (Button)customdialog.findViewById(R.id.lingji_qifutai_lotus_btn);
        ImageView imageview = (ImageView)customdialog.findViewById(R.id.lingji_qifutai_lotus_iv);
        textview.setText(s);
        // sub and updateTime were captured when the row was bound, but the today check inside
        // getLotusDrawable runs at tap time.
        int i = CompleteWishAdapter.getLotusDrawable(dayTotal, sub, updateTime);
        imageview.setImageResource(i);
        button.setOnClickListener(new LotusDialogDismissListener(this, customdialog));
        customdialog.show();
    }
}
