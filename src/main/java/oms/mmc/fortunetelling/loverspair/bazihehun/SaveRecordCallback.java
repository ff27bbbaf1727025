/*
 * Runs after a successful pairing. It marks the captured record as saved, stores the reply JSON
 * under webData with a fixed VERSION value, and writes the record back through UserDataManager. It
 * then opens BazihehunResultFragment in a FragmentDisplayActivity with arguments built from the
 * record id.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

/**
 * 配对成功后，保存生辰信息，转入配对结果页面
 * */
class SaveRecordCallback implements ResultCallback {
    RecordMap record;
    private BazihehunStartFragment fragment;

    SaveRecordCallback(BazihehunStartFragment fragment, RecordMap record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onResult(Object result) {
        String json = (String) result;
        record.putBoolean("isSaved", true);
        record.putString("webData", json);
        record.putString("VERSION", "250");

        // The record is written before the result screen starts, and that screen receives only the
        // record id, not the JSON.
        UserDataManager.updateRecord(BaseLingJiApplication.getContext(),
                record);
        Bundle b = BazihehunResultFragment
                .createArgsById(record.getRecordId());
        FragmentDisplayActivity.startFragmentActivity(fragment.getActivity(),
                BazihehunResultFragment.class, b);
    }
}
