/*
 * Shows the paid 大师真言 reading for one stored person inside a MingPanAnalysisDetailActivity.
 * onCreate loads the person, applies purchases and decides whether the reading is unlocked: either
 * "dashi_zengyan" is paid or the person is an example. onViewCreated then either fills and shows
 * the pay prompt, or hides it and shows a progress bar. In the unlocked case the reading is drawn
 * from saved state when present; otherwise a DaShiZhenYanThread is submitted to the activity.
 * showZhenYan builds one card per palace entry plus an optional luck card, then hides the progress
 * bar.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiFragment;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.model.DaShiGongInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;
import oms.mmc.fortunetelling.independent.ziwei.model.GongWeiInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.KaiYunInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.lingji.plug.R;

/**
 * 大师真言
 *
 */
public class AnalysisDaShiFragment extends BaseZiWeiFragment {

	// 菜单图标
	private int[] menuIcons = { R.drawable.ziwei_plug_menu_00,
			R.drawable.ziwei_plug_menu_10, R.drawable.ziwei_plug_menu_02,
			R.drawable.ziwei_plug_menu_03, R.drawable.ziwei_plug_menu_11,
			R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_01,
			R.drawable.ziwei_plug_menu_08, R.drawable.ziwei_plug_menu_04,
			R.drawable.ziwei_plug_menu_07, R.drawable.ziwei_plug_menu_05,
			R.drawable.ziwei_plug_menu_06, R.drawable.ziwei_plug_menu_06};

	/**
	 * Person loaded in onCreate from the id argument; purchases are applied to it there before
	 * zengYan is read from it.
	 */
	PersonInfo dataProvider;
	MingPan mingPan;
	/**
	 * True when the reading is unlocked; onViewCreated uses it to choose between the pay prompt
	 * and the reading.
	 */
	private boolean zengYan = false;
	private boolean hideTopView = false;

	/**
	 * Reading restored from saved state under the key String.valueOf(personId), which is "null"
	 * when the id is missing; null here means the reading must be requested.
	 */
	DaShiZhenYan zhenYan;
	public Handler handler = new DaShiHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must not be null; newArguments builds a bundle with the keys read here.
		String personId = getArguments().getString("person_id_key");
		hideTopView= getArguments().getBoolean("hidetopview");
		if (savedInstanceState != null) {
			zhenYan = (DaShiZhenYan) savedInstanceState.getSerializable(String.valueOf(personId));
		}
		dataProvider = PersonStore.loadPerson(getActivity(), personId);

		// Purchases are applied before hasPaid is queried, so the unlock check sees them.
		LiunianPayManager.applyPurchases(dataProvider);

		zengYan = dataProvider.hasPaid("dashi_zengyan");
		// Example persons unlock the reading whatever their purchase state.
		if (dataProvider.example) {
			// 如果是预览的，都免费使用
			zengYan = true;
		}
		// The chart is built from the person's lunar birth date and gender.
		mingPan = MingGongFactory.getInstance(getActivity()).createMingPan(dataProvider.lunarDate, dataProvider.gender);

        // The analytics event fires on every creation, including re-creation after a configuration
        // change.
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse,AnalyticsEventKeys.labelUa);
    }

	/**
	 * Builds the bundle onCreate reads. hidetopview is always true here, and menu_title is not
	 * read in this class.
	 */
	public static Bundle newArguments(String personId, String title) {
		Bundle args = new Bundle();
		args.putString("person_id_key", personId);
		args.putString("menu_title", title);
		args.putBoolean("hidetopview", true);
		return args;
	}

    @Override
    public final String getPageName() {
        return "ziwei_analysis_dashi";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View rootView = inflater.inflate(
    			R.layout.ziwei_plug_activity_mingpan_dashi, null);

        return rootView;
    }

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		View payView = rootView.findViewById(R.id.ziwei_plug_pay_view_id);

		// The cast requires the host to be a MingPanAnalysisDetailActivity; any other host throws
		// ClassCastException.
		MingPanAnalysisDetailActivity mActivity = (MingPanAnalysisDetailActivity) getActivity();

		Button payBt = (Button) rootView.findViewById(R.id.ziwei_plug_analysis_pay);
		// The pay button is wired in both branches, even when the pay view ends up hidden.
		payBt.setOnClickListener(new MultipayClickListener(this, mActivity));

        if (!zengYan) {

            LinearLayout container = (LinearLayout) payView
                    .findViewById(R.id.ziwei_pay_tip_container);

            // The loop runs over contents, so the tips array for group 4 must have at least as
            // many entries as contents.
            String[] strings = mActivity.getTips(4);
            String[] contents = mActivity.getContents(4);
            for (int i = 0; i < contents.length; i++) {
                View item = LayoutInflater.from(getActivity()).inflate(
                        R.layout.ziwei_plug_pay_tips_item, null);
                TextView title = (TextView) item
                        .findViewById(R.id.ziwei_pay_tips_title);
                TextView content = (TextView) item
                        .findViewById(R.id.ziwei_pay_tips_content);
                title.setText(strings[i]);
                content.setText(contents[i]);
                container.addView(item);
            }
            payView.setVisibility(View.VISIBLE);
        } else {
        	payView.setVisibility(View.GONE);
			// The progress bar stays visible until showZhenYan hides it as its last step.
			findView(R.id.progressBar1).setVisibility(View.VISIBLE);
            /*
             * pay了
             */

            if (zhenYan == null) {
				((MingPanAnalysisDetailActivity) getActivity()).submitTask(new DaShiZhenYanThread(this));
            } else {
            	// A restored reading is drawn directly, without submitting the task again.
            	showZhenYan(zhenYan);
            }

        }
	}
	
	/**
	 * Adds views to the container without clearing it, so a second call duplicates every card.
	 * Entry i takes menuIcons[i], which has 13 icons, so more than 13 entries throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void showZhenYan(DaShiZhenYan zhenYan) {
		LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_dashi_container);

		List<DaShiGongInfo> dashiGongInfos = zhenYan.getAllDaShiInfo();
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		final Resources resources = getResources();

		int i = 0;

		for (; i < dashiGongInfos.size(); i++) {
			DaShiGongInfo daShiGongInfo = dashiGongInfos.get(i);
			View view = layoutInflater.inflate(
					R.layout.ziwei_plug_dashi_zhenyan_item, null);

			ImageView titleView = (ImageView) view
					.findViewById(R.id.ziwei_plug_dashi_title_img);

			TextView titleTextView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_title);
			TextView descView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_content);
			TextView jianyiTextView = (TextView) view
					.findViewById(R.id.ziwei_plug_tiedian_content);
			TextView contentView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_jianyi_content);

			titleView.setImageResource(menuIcons[i]);
			titleTextView.setText(daShiGongInfo.getTitile());

			GongWeiInfo info = daShiGongInfo.getGongWei();

			String gongWeiInfo = "";
			gongWeiInfo += resources.getString(
					R.string.ziwei_plug_dashi_zhuxing, info.getMainStar())
					+ "\n";
			// Auspicious and inauspicious star strings are joined with "、" onto one auxiliary-star
			// line.
			String jiXiongStar = info.getJiStar() + "、" + info.getXiongStar();
			gongWeiInfo += resources.getString(
					R.string.ziwei_plug_dashi_fuxing, jiXiongStar)
					+ "\n";
			// The overall score comes last, with no trailing newline.
			gongWeiInfo += daShiGongInfo.getZhonghefen();

			descView.setText(gongWeiInfo);

			String tidianInfo = daShiGongInfo.getContent().toString();
			// Stored texts use the literal "/n" as a line break marker, turned into real newlines
			// before display.
			tidianInfo = tidianInfo.replace("/n", "\n");
			jianyiTextView.setText(tidianInfo);
			String dashiContent = daShiGongInfo.getJianyi().trim();
			dashiContent = dashiContent.replace("/n", "\n");
			contentView.setText(dashiContent);
			// Each section is hidden only when its text is empty after the replacement.
			if (StringUtils.isEmpty((CharSequence) tidianInfo)) {
				view.findViewById(R.id.ziwei_plug_dashitedian).setVisibility(View.GONE);
			}
			if (StringUtils.isEmpty((CharSequence) dashiContent)) {
				view.findViewById(R.id.ziwei_plug_dashijianyi).setVisibility(View.GONE);
			}
			container.addView(view);

		}

		// 开运方法
		KaiYunInfo kaiYunFangFa = zhenYan.getKaiYunFangFa();
		// The luck card is added only when the reading contains one.
		if (kaiYunFangFa != null) {
			View view = layoutInflater.inflate(
					R.layout.ziwei_plug_dashi_kaiyun_item, null);

			TextView titleTextView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_name);
			TextView nameTextView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_title);
			TextView descView = (TextView) view
					.findViewById(R.id.ziwei_plug_dashi_content);

			titleTextView.setText(kaiYunFangFa.getName());
			nameTextView.setText(kaiYunFangFa.getTitle());
			descView.setText(kaiYunFangFa.getContent().replace("/n", "\n"));
			container.addView(view);
		}
		// Hiding the progress bar last keeps it visible until every card has been added.
		findView(R.id.progressBar1).setVisibility(View.GONE);
	}
	
	
}
