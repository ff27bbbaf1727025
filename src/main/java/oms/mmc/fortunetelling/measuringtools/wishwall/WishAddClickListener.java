/*
 * Click handler shared by every bless button in the wish-wall list. It reads the wish's position
 * from the button tag and then takes one of three paths. With no stored user id it shows a toast
 * and a login prompt. If the preferences already mark the wish as blessed it refuses with a toast.
 * Otherwise it sends the bless request with a WishAddCallback for that position.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;

final class WishAddClickListener implements View.OnClickListener {
    final WishWallAdapter adapter;

    WishAddClickListener(WishWallAdapter wishWallAdapter) {
        this.adapter = wishWallAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the Integer position set on the button in WishWallAdapter.getView.
        int intValue = ((Integer) view.getTag()).intValue();
        WishModel wishModel = (WishModel) this.adapter.fragment.wishes.get(intValue);
        String userId = this.adapter.fragment.userController.getValue("userid");
        String password = this.adapter.fragment.userController.getValue("password");
        if (userId == null) {
            Toast.makeText(this.adapter.fragment.context, R.string.lingji_wish_login_tips, Toast.LENGTH_SHORT).show();
            this.adapter.fragment.showLoginPrompt();
        } else if (this.adapter.fragment.prefs.getBoolean(wishModel.getId(), false)) {
            Toast.makeText(this.adapter.fragment.context, R.string.lingji_wish_iswish, Toast.LENGTH_SHORT).show();
        } else {
            ServerApi.addWishUser(wishModel.getId(), userId, password, new WishAddCallback(this, wishModel, intValue));
        }
    }
}
