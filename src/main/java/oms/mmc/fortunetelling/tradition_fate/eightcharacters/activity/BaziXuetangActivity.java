/*
 * Hosts the study hall pages in a tab pager. Titles are loaded in initData and the adapter is set
 * in initData2. Whenever a page is selected, its fragment from BazixuetangFragmentFactory is
 * refreshed. The factory's cache is cleared both on back and on destroy. The options menu handles
 * the home button by going back, and the share item by sharing either a snapshot of contentView or
 * plain text.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import oms.mmc.util.ChannelUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.BazixuetangFragmentFactory;
import com.velviria.core.share.capture.ShareImageUtils;
import oms.mmc.lingji.plug.R;

public class BaziXuetangActivity extends TabPagerActivity {

	private String[] titles;

	@Override
	protected final void onPageSelected(int position) {
		super.onPageSelected(position);
		BazixuetangFragmentFactory.getFragment(position).refresh();
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		int titleResource = R.string.eightcharacters_bazi_xuetang;
		String title = BaseLingJiApplication.getApp().getResources().getString(titleResource);
		titleView.setText(title);
	}

	@Override
	protected final void initData() {
		super.initData();
		// 初始化各栏目的标题
		titles = getResources().getStringArray(R.array.eightcharacters_bazixuetang_title);
	}

	@Override
	protected final void initData2() {
		// 设置Adapter
		viewPager.setAdapter(new BaziXuetangPagerAdapter(this, getSupportFragmentManager(), titles));
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the cache is emptied even while the activity is
		// finishing; onDestroy clears it again.
		BazixuetangFragmentFactory.clearCache();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BazixuetangFragmentFactory.clearCache();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = false;
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
			flag = true;
		} else if (itemId == R.id.menu_share) {
			String title = getString(R.string.eightcharacters_app_name);
			String subject = getString(R.string.eightcharacters_share_title);
			String content = getString(R.string.eightcharacters_share_message_2);
			// With a content view, its bitmap is shared as a JPEG along with the same title,
			// subject and message; without one, only the text is sent.
			if (contentView != null) {
				ChannelUtils.shareBitmap(this, ShareImageUtils.getViewBitmap(contentView), Bitmap.CompressFormat.JPEG, title, subject, content);
			} else {
				ChannelUtils.shareText(this, title, subject, content);
			}
			flag = true;
		}
		// Items not handled above fall through to the parent class, so any menu handling there
		// still runs.
		return flag ? flag : super.onOptionsItemSelected(item);
	}

}
