/*
 * Confirm handler for deleting one history record. It removes the item at the captured position
 * from the fragment's list, deletes its stored record through UserDataManager, then has the
 * fragment reload its records and closes the dialog.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.RecordItem;
import oms.mmc.user.UserDataManager;

/**
 * 删除历史记录
 */
class DeleteRecordListener implements DialogInterface.OnClickListener {
    private BazihehunStartFragment fragment;
    private int position;

    DeleteRecordListener(BazihehunStartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read before it is removed, because after the removal this position refers to
        // the next record.
        RecordItem r = fragment.mRecordItems.get(position);
        fragment.mRecordItems.remove(position);
        UserDataManager.deleteRecord(BaseLingJiApplication.getContext(),
                r.record);
        fragment.loadRecords();
        dialog.dismiss();
    }
}
