package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.widget.MMCAlertDialog;

/**
 * The new-year and sign-in reward dialog: an icon, a message and an OK button that closes it.
 */
public class NewYearDialog extends MMCAlertDialog {

    public final ImageView iconView;
    public final TextView messageView;

    public NewYearDialog(Context context) {
        super(context);
        setContentView(R.layout.lingji_prize_newyear);
        iconView = (ImageView) findViewById(R.id.lingji_newyear_icon);
        messageView = (TextView) findViewById(R.id.lingji_newyear_message);
        findViewById(R.id.lingji_newyear_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
