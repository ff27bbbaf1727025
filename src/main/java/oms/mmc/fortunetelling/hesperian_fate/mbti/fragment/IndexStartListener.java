/*
 * Click handler for the home page start button; it shows the fragment's stored SelectFragement
 * with no arguments.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.view.View;

final class IndexStartListener implements View.OnClickListener {
	final IndexFragment fragment;

	//开始测试按钮和点击事件
	IndexStartListener(final IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.showFragment(fragment.selectFragment, null);
	}
}
