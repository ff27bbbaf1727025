/*
 * Opens QiFuMingDengWishActivity for a lamp. The UserLamp goes in a serializable extra named
 * userLamp, and the activity is started for a result with REQUEST_CODE_WISH, so the answer comes
 * back to the fragment.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

final class LampWishClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	LampWishClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent(fragment.getActivity(), QiFuMingDengWishActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("userLamp",lamp);
		localIntent.putExtras(localBundle);
		fragment.startActivityForResult(localIntent, QifuMyMingDengFragment.REQUEST_CODE_WISH);
		fragment.lampMenuDialog.dismiss();
		// Set after the launch, so selectedLamp holds this lamp when the result for
		// REQUEST_CODE_WISH arrives.
		fragment.selectedLamp = lamp;
	}
}
