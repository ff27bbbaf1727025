/*
 * Shows a translucent dialog that lists constellation names from a string array. The list adapter
 * and the row click listener both read this dialog's public fields. A row click or a radio-button
 * click reports the chosen index to listener and then closes the dialog.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import oms.mmc.lingji.plug.R;

public final class ConstellationDialog extends Dialog {
    public Activity activity;
    public String[] constellationNames;
    public ListView listView;
    OnConstellationSelectedListener listener;

    public ConstellationDialog(Activity activity, OnConstellationSelectedListener paramOnConstellationSelectedListener) {
        super(activity, R.style.OMSMMCTRANSLUCENTDialog);
        this.activity = activity;
        this.listener = paramOnConstellationSelectedListener;
        // Names are loaded in the constructor, before onCreate, because the adapter's getCount and
        // getView read this array as soon as it is attached.
        this.constellationNames = this.activity.getResources().getStringArray(R.array.Lingji_constellation);
    }

    protected final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.horoscope_dialog);
        this.listView = ((ListView) findViewById(R.id.listView1));
        this.listView.setAdapter(new ConstellationListAdapter(this));
        this.listView.setOnItemClickListener(new DialogItemClickListener(this));
    }
}
