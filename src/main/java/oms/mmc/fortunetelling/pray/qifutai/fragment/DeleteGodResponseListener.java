/*
 * Handles the server's reply to a god-deletion request. On a success status it deletes the
 * user-god row and its wishes from the local database and removes the god from the activity's
 * in-memory userGods list. It rewrites the per-user last-daxian preferences when the deleted god
 * was the last-used one or no gods remain. It then dismisses xianDialog, refreshes the fragment
 * and notifies the activity. A network error only shows a toast, and a non-success status changes
 * nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpProgress;
import com.velviria.base.http.error.HttpError;

import java.util.Iterator;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dao.WishDao;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

final class DeleteGodResponseListener implements HttpCallback {
	final DeleteGodClickListener owner;
	/**
	 * The godid that was sent in the request. It is matched against userGods and used in the
	 * per-god local push key.
	 */
	final int godId;
	/**
	 * The per-user last-daxian index read when the delete was clicked, defaulting to 1.
	 */
	final int lastIndex;
	DeleteGodResponseListener(DeleteGodClickListener owner, int g, int L){
		this.owner = owner;
		godId = g;
		lastIndex = L;
	}
	@Override
	public final void onStart() {
	}

	@Override
	public final void onProgress(HttpProgress p) {
	}

	@Override
	public final void onError(HttpError error) {
		Toast.makeText(owner.fragment.getActivity(), R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(Object respnseBody) {
		// The body is cast to String, and parseStatus decides success from it.
		if (ResponseParser.parseStatus((String) respnseBody).isSuccess()) {
			// 从数据库中删除
			long userGodId = owner.fragment.userGod.getId();
			WishStore.initContext(owner.fragment.getActivity());
			WishStore.getSession().getUserGodDao().deleteByKey(userGodId);
			long wishUserGodId = owner.fragment.userGod.getId();
			WishStore.initContext(owner.fragment.getActivity());
			WishDao wishDao = WishStore.getSession().getWishDao();
			QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
			queryBuilder.where(WishDao.Properties.Usergodid.eq(Long.valueOf(wishUserGodId)));
			// deleteInTx removes every wish whose Usergodid matches in one transaction. An empty
			// query result deletes nothing.
			wishDao.deleteInTx(queryBuilder.list());
			int i = 0;
			Iterator<UserGod> localListIterator2;
			// Finds the index of the first user god with this godid; for example, godids [3, 5, 7]
			// and godId 5 give i = 1. remove(int) then drops that element by position.
			for (localListIterator2 = owner.fragment.mainActivity.userGods.iterator(); localListIterator2.hasNext();) {
				if (localListIterator2.next().getGodid().intValue() == godId) {
					break;
				}
				i++;
			}
			owner.fragment.mainActivity.userGods.remove(i);
			// 清除本地推送
			GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_localpush").append(godId).toString(), 3);

			// Runs only when the deleted god was the last-used one and others remain. The last
			// remaining entry becomes the new last-used god: [3, 5, 7] minus 7 leaves [3, 5], so
			// god 5 is chosen.
			if ((godId == lastIndex)&& (owner.fragment.mainActivity.userGods.size() > 0)) {
				int j = owner.fragment.mainActivity.userGods.size() - 1;
				int lastDaxianGodId = owner.fragment.mainActivity.userGods.get(j).getGodid();
				God god = WishStore.getGod(owner.fragment.getActivity(), lastDaxianGodId);
				// A god id of 0 counts as not found and falls back to god 1. Url, name and type
				// are written only if the lookup gives a nonzero id.
				if (god.getId().intValue() == 0) {
					lastDaxianGodId = 1;
					god = WishStore.getGod(owner.fragment.getActivity(), lastDaxianGodId);
				}
				if(god.getId().intValue() != 0){
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_url").append(owner.fragment.mainActivity.userId).toString(), god.getUrl());
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_name2").append(owner.fragment.mainActivity.userId).toString(), god.getName());
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_type").append(owner.fragment.mainActivity.userId).toString(), god.getType());
				}
				// Index, day counts and time always come from the remaining user god, even when
				// the display fields fell back to god 1.
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_index").append(owner.fragment.mainActivity.userId).toString(), owner.fragment.mainActivity.userGods.get(j).getGodid());
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_continue_day").append(owner.fragment.mainActivity.userId).toString(), owner.fragment.mainActivity.userGods.get(j).getContinue_days());
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_total_day").append(owner.fragment.mainActivity.userId).toString(), owner.fragment.mainActivity.userGods.get(j).getTotal_days());
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_time").append(owner.fragment.mainActivity.userId).toString(), owner.fragment.mainActivity.userGods.get(j).getXiangTime());
			} else if (owner.fragment.mainActivity.userGods.size() <= 0) {
				int lastDaxianGodId =1;
				God god = WishStore.getGod(owner.fragment.getActivity(), lastDaxianGodId);
				if(god.getId().intValue() != 0){
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_url").append(owner.fragment.mainActivity.userId).toString(), god.getUrl());
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_name2") .append(owner.fragment.mainActivity.userId).toString(), god.getName());
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_type").append(owner.fragment.mainActivity.userId).toString(), god.getType());
				}
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_index").append(owner.fragment.mainActivity.userId).toString(), lastDaxianGodId);
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_continue_day").append(owner.fragment.mainActivity.userId).toString(), 0);
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_total_day").append(owner.fragment.mainActivity.userId).toString(), 0);
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_time").append(owner.fragment.mainActivity.userId).toString(),0L);
			}
			// UI updates run only after the database, list and preference changes.
			// notifyGodChanged receives the deleted godid and 2.
			owner.fragment.xianDialog.dismiss();
			MainQifuFragment.refreshAfterDelete(owner.fragment);
			owner.fragment.mainActivity.notifyGodChanged(godId, 2);
		}
	}
}
