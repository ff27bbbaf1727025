/*
 * Opens the detail screen for a tapped wish. The wish model goes into the arguments under
 * "wish_data", and a new WishItemFragment replaces the content of the base layout container.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;

/**
 * 点击愿望列表项，打开愿望详情
 */
final class WishWallItemClickListener implements AdapterView.OnItemClickListener {
    final WishWallFragment fragment;

    WishWallItemClickListener(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Bundle bundle = new Bundle(); // 创建携带参数
        bundle.putSerializable("wish_data", (WishModel) this.fragment.wishes.get(i));
        WishItemFragment wishItemFragment = new WishItemFragment(); // 创建一个Fragment
        wishItemFragment.setArguments(bundle);
        // addToBackStack makes Back pop this transaction and restore the wish wall rather than
        // leave the screen.
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, wishItemFragment).addToBackStack(null).commit();
    }
}
