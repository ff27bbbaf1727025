/*
 * Opens the wish screen for the clicked lamp, passing it as a serialized extra and waiting for a
 * result under the fragment's wishRequestCode. The popup is then closed and the lamp is stored as
 * the fragment's selected lamp.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

/**
 * 许愿界面
 */
final class WishLampListener implements View.OnClickListener {

    /**
     * The lamp whose popup offered this action; it is both sent to the wish screen and recorded on
     * the fragment.
     */
    final UserLamp lamp;
    final QifuMingDengZuoFragment fragment;

    WishLampListener(QifuMingDengZuoFragment fragment, UserLamp lamp) {
        this.fragment = fragment;
        this.lamp = lamp;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), QiFuMingDengWishActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read the extra under the same "userLamp" key, and UserLamp
        // must be serializable.
        bundle.putSerializable("userLamp", lamp);
        intent.putExtras(bundle);
        // The fragment's result handling matches on wishRequestCode, so that value must differ
        // from its other request codes.
        fragment.startActivityForResult(intent, QifuMingDengZuoFragment.wishRequestCode);
        fragment.popupDialog.dismiss();
        //选中的神灯
        fragment.selectedLamp = lamp;
    }
}
