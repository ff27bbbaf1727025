/*
 * Click handler with the same steps as PrizeEntryClickListener: it records the same "prize_entry"
 * MobclickAgent event and opens the fragment's entryUrl through ResultFragment.openWebPage.
 */
package oms.mmc.lingqian.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 运程入口，点击打开相关URL
 */
final class PrizeEntryDuplicateClickListener implements View.OnClickListener {
    final ResultFragment fragment;

    PrizeEntryDuplicateClickListener(ResultFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "prize_entry", "个人运程入口");
        ResultFragment.openWebPage(fragment, fragment.entryUrl);
    }

}
