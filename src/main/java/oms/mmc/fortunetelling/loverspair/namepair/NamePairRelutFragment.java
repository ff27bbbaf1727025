/*
 * Result screen for a name pair. onCreate loads the parallel title and content arrays and picks an
 * entry from the two names' character sums. onViewCreated then builds the coloured text from that
 * entry. The same index feeds the share action, and the recommendation line opens the matchmaking
 * screen through HehunClickListener.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.core.share.callback.ShareCallback;

import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCBottomBarView;

public class NamePairRelutFragment extends BaseLingJiMMCFragment {
	private String maleName;
	private String famaleName;
	private TextView commendText;
	private TextView resultText;
	/**
	 * Shared position in titles and contents. It is set in onCreate and read by the view and share
	 * code, and it stays 0 when either name is missing.
	 */
	private int index;
	private String[] titles;
	private String[] contents;
	private Resources resources;

	@Override
	public final View createContentView(LayoutInflater inflater,
			ViewGroup parent, Bundle saved) {
		View view = inflater
				.inflate(R.layout.namepair_result_fragment, null);
		return view;
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText(R.string.namepair_app_name);
		title.setTextColor(getResources().getColor(
				R.color.lingji_default_second));
	}

	@Override
	public final void onShareRequested(ShareCallback callback) {
		LingjiShareHelper.shareWithView(getActivity(), titles[index],
				contents[index], null, null, getView(),
				R.drawable.lingji_icon, null);
	}

	@Override
	public final void onBottomBarReady(MMCBottomBarView bottomBar) {
		LingjiShareHelper.setupBottomBar(getActivity(), "namepair_result",
				bottomBar, false, this, this);
	}

	@Override
	public final String getPageName() {
		return "namepair_result";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		titles = resources.getStringArray(R.array.name_pair_title);
		contents = resources.getStringArray(R.array.name_pair_content);

		setBottomBarVisible(true);
		Bundle bundle = getArguments();
		maleName = bundle.getString("male");
		famaleName = bundle.getString("famle");

		if (maleName != null && famaleName != null) {
			// 取二个名字的charSum
			int maleCharSum = NameScore.charSum(maleName);
			int famaleCharSum = NameScore.charSum(famaleName);

			if (maleCharSum > famaleCharSum) {
				// The absolute difference of the sums is taken mod 23, so the index runs from 0 to
				// 22 and both arrays need at least 23 entries; for example, sums 200 and 177 give
				// 23 % 23 = 0.
				index = (maleCharSum - famaleCharSum) % 23;
			} else {
				index = (famaleCharSum - maleCharSum) % 23;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		resultText = (TextView) findView(R.id.tv_namepair_result);
		commendText = (TextView) findView(R.id.tv_result);

		StringBuffer resultBuffer = new StringBuffer();
		resultBuffer.append(maleName);
		resultBuffer.append(resources.getString(R.string.namepair_and));
		resultBuffer.append(famaleName);
		resultBuffer.append(resources
				.getString(R.string.namepair_deresult));

		resultBuffer.append("\n\n").append(titles[index]).append("\n");

		resultBuffer.append(contents[index]);

		SpannableString ss = new SpannableString(resultBuffer);
		// Red covers the male name at the start. The female span begins one past its end, which
		// assumes namepair_and is exactly one character long.
		ss.setSpan(new ForegroundColorSpan(0xffff0000), 0, maleName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(0xffff0000),
				maleName.length() + 1, maleName.length()
						+ famaleName.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultText.setText(ss);

		// 配占站合婚
		String s = getString(R.string.namepair_text_commends);
		// The last six characters of the string are split off and appended as underlined, coloured
		// HTML, so the string resource must end with the six-character link text.
		commendText.setText(s.substring(0, s.length() - 6));
		CharSequence aim = s.subSequence(s.length() - 6, s.length());
		commendText.append(Html.fromHtml("<font color='#2C94AF'><u>" + aim
				+ "</u></font>"));
		// The whole text view is clickable, not only the underlined part.
		commendText.setOnClickListener(new HehunClickListener(this));
	}
}
