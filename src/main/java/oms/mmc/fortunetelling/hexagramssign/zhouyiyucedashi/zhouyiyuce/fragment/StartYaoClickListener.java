/*
 * Start-button handler: flag 0 for the selected title opens PlayFragment directly; otherwise the
 * title's pay index is looked up and a PayDialog is shown.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayDialog;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayHelper;

final class StartYaoClickListener
	implements View.OnClickListener
{
	final EntryFragment owner;

	StartYaoClickListener(EntryFragment fragment)
	{
		this.owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		StringUtils.preventDoubleClick(view);

		if (owner.yaoStates[owner.selectedIndex] == 0) {
			EntryFragment.launchPlay(owner, owner.selectedIndex);
		} else {
			PayHelper payHelper = owner.historyDb;
			FragmentActivity activity = owner.getActivity();

			int payIndex = PayHelper.indexOfPayIndex(owner.selectedIndex);

			// -1 means no pay index, so the click does nothing.
			if (payIndex != -1)
				new PayDialog(payHelper, activity, payIndex).show();
		}
	}
}
