/*
 * Shows one entry from a string-array resource of introductions in a dialog that closes when
 * touched outside. Its button hands off to MoreClickListener, which cancels the dialog and opens
 * BaziXuetangActivity.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public final class BaziIntroDialog extends Dialog {

    /**
     * Package-visible because MoreClickListener reads it to start the next activity.
     */
    Context context;

    private TextView contentText;

    private Button moreButton;


    public BaziIntroDialog(Context context2) {

        super(context2, R.style.Eightcharacters_Bazi_Dialog);

        context = context2;

    }


    /**
     * Works only after onCreate has run, since contentText is assigned there; the index must lie
     * within the array or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final void showIntroduction(int i) {

        String as[] = context.getResources().getStringArray(R.array.eightcharacters_bazi_introductions);

        contentText.setText(as[i]);

    }


    protected final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.eightcharacters_bazi_introduction_dialog_layout);

        setCanceledOnTouchOutside(true);

        contentText = (TextView) findViewById(R.id.content_textView_bazi_introduction);

        moreButton = (Button) findViewById(R.id.more_button_bazi_introduction);

        moreButton.setOnClickListener(new MoreClickListener(this));

    }
}
