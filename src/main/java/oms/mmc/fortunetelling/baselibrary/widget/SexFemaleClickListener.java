package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * ListPickerDialog 的列表适配器：每行一个可勾选的文字项。
 */
public class SexFemaleClickListener extends ArrayAdapter<String> {

    public SexFemaleClickListener(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice);
    }
}
