/*
 * Opens the result screen for a tapped record. It compares the record's class name with the
 * activity's yaoQianNames to pick a ResultFragment type. The record's content becomes the
 * "qian_index" argument, and the fragment replaces the base layout under the tag "qian".
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;
import oms.mmc.lingqian.fragment.ResultFragment;

final class UserQianWenItemClickListener implements AdapterView.OnItemClickListener {

    final UserQianWenRecordAvtivity activity;

    UserQianWenItemClickListener(UserQianWenRecordAvtivity avtivity) {
        activity = avtivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        YaoQianFile file = (YaoQianFile) activity.records.get(position);

        ResultFragment fragment = null;
        Bundle bundle = new Bundle();
        // Names at index 0, 1 and 3 map to a fragment. Index 2 returns with nothing shown, and an
        // unmatched name leaves fragment null, so nothing happens.
        if (file.getClassname().equals(activity.yaoQianNames[0])) {
            new StringBuilder("file NAME:").append(file.getClassname());
            fragment = new oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment();
        } else if (file.getClassname().equals(activity.yaoQianNames[1])) {
            new StringBuilder("file NAME:").append(file.getClassname());
            fragment = new oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment.ResultFragment();
        } else if (file.getClassname().equals(activity.yaoQianNames[2])) {
            new StringBuilder("file NAME:").append(file.getClassname());
            return;
        } else if (file.getClassname().equals(activity.yaoQianNames[3])) {
            new StringBuilder("file NAME:").append(file.getClassname());
            fragment = new oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment.ResultFragment();
        }
        if (fragment != null) {
            // The content must be an integer string, because Integer.parseInt throws
            // NumberFormatException for anything else.
            bundle.putInt("qian_index", Integer.parseInt(file.getYaoQiancontent()));
            fragment.setArguments(bundle);
            activity.replaceFragment(R.id.oms_mmc_base_layout, fragment, "qian");
        }
    }
}
