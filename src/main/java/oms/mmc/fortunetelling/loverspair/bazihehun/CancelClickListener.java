/*
 * Dismisses the delete-record confirmation dialog without touching the fragment's record list or
 * the stored records.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.content.DialogInterface;

/**
 * 删除记录点击取消删除按钮
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private BazihehunStartFragment fragment;

    CancelClickListener(BazihehunStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
