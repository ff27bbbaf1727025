/*
 * Click handler that records a "prize_entry" event through MobclickAgent with the fragment's
 * activity, then opens the fragment's entryUrl through ResultFragment.openWebPage.
 */
package oms.mmc.lingqian.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 打开运程入口
 */
final class PrizeEntryClickListener implements View.OnClickListener {
    final ResultFragment fragment;

    PrizeEntryClickListener(ResultFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "prize_entry", "个人运程入口");
        ResultFragment.openWebPage(fragment, fragment.entryUrl);
    }
}
