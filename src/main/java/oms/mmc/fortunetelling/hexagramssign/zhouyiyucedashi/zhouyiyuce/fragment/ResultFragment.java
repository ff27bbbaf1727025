/*
 * Result screen: reads the tossed yao arrays from the "6yao" argument and shows two pages in a
 * ViewFlipper, the original set first and then a derived set in which lines marked 3 are replaced.
 * addYaoViews fills each inflated page with an optional app recommendation grid, one YaoLineView
 * per yao placed bottom-up, and a ResultTextTask for the text. A FlipGestureDetector is built
 * around the flipper and a touch listener is set on the touch-control view.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.AppTuiJianAdapter;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.util.AppRecommendManager;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.lingji.plug.R;

public class ResultFragment extends BaseFragment
{
	/**
	 * Derived copy of yaoInfos shown on the second flipper page.
	 */
	private ArrayList<int[]> adjustedYaos;
	private AppTuiJianAdapter adapter;
	private GridViewForScrollView gridView;
	private ViewFlipper flipper;
	FlipGestureDetector flipperHelper;
	/**
	 * Share data; weiboText starts empty.
	 */
	Bundle shareBundle = new Bundle();
	ArrayList<int[]> yaoInfos;

	private void addYaoViews(ViewGroup group, ArrayList<int[]> yaos)
	{
		LinearLayout guaLayout = (LinearLayout)group.findViewById(R.id.ll_gua);

		// The grid is set up only when a non-empty "main_app_tuijian" value is stored; since
		// addYaoViews runs for both pages, each page gets its own adapter and the fields keep the
		// second.
		if (!StringUtils.isEmpty(LocalDataStore.getString("main_app_tuijian"))) {

			this.gridView = (GridViewForScrollView) group.findViewById(R.id.grid_view_recent_main);
			this.adapter = new AppTuiJianAdapter(getActivity(), R.layout.lingji_tuijian_item);
			this.gridView.setAdapter(this.adapter);

			List<AppTuiJianEntity.DataBean.AppData> recommendList = AppRecommendManager.getInstance().getRecommendList("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi");
			this.adapter.replaceItems(recommendList);
			this.gridView.setOnItemClickListener(new AppItemClickListener(this, recommendList));

		}

		// Lines are drawn bottom-up: the first yao goes into the last slot
		for (int i = 0; i < yaos.size(); i++)
		{
			// With six yaos, index 0 goes into child 5 and index 5 into child 0; guaLayout needs
			// at least yaos.size() FrameLayout children.
			int[] yao = yaos.get(i);
			((FrameLayout)guaLayout.getChildAt(-1 + yaos.size() - i)).addView(new YaoLineView(this, getActivity(), yao));
		}

		// Started after the lines are added, once per page.
		new ResultTextTask(this, yaos, group).execute(new String[0]);
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		return inflater.inflate(R.layout.zyyc_main_2, null);
	}

	@Override
	public final String getPageName()
	{
		return "ZhouYiYuCeDaShi_Result";
	}

	@Override
	public void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		this.shareBundle.putString("weiboText", "");
		this.flipper = ((ViewFlipper)findView(R.id.vf_main2));
		ViewGroup originalGroup = (ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.zyyc_item_main_2, null);
		// The argument must be an ArrayList of int arrays, each read at indexes 0 and 1.
		this.yaoInfos = ((ArrayList)getArguments().getSerializable("6yao"));
		addYaoViews(originalGroup, this.yaoInfos);

		this.adjustedYaos = new ArrayList<>();
		for (int i = 0; i < this.yaoInfos.size(); i++) {

			int[] adjusted = new int[2];
			// Index 1 is checked first and new arrays are built, so yaoInfos stays unchanged:
			// {2,3} becomes {1,2}, {3,2} becomes {2,1}, {1,2} is copied.
			if (this.yaoInfos.get(i)[1] == 3)
			{
				adjusted[1] = 2;
				adjusted[0] = 1;
				this.adjustedYaos.add(adjusted);
			}
			else if (this.yaoInfos.get(i)[0] == 3)
			{
				adjusted[0] = 2;
				adjusted[1] = 1;
				this.adjustedYaos.add(adjusted);
			}
			else
			{
				adjusted[0] = this.yaoInfos.get(i)[0];
				adjusted[1] = this.yaoInfos.get(i)[1];
				this.adjustedYaos.add(adjusted);

			}

		}

		ViewGroup adjustedGroup = (ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.zyyc_item_main_2, null);
		addYaoViews(adjustedGroup, this.adjustedYaos);
		// Page 0 is the original set, page 1 the adjusted set.
		this.flipper.addView(originalGroup);
		this.flipper.addView(adjustedGroup);
		// The result radio group rides along as the flipper's tag.
		this.flipper.setTag(findView(R.id.rg_result));
		this.flipperHelper = new FlipGestureDetector(getActivity(), this.flipper);
		findView(R.id.zyyc_touch_control).setOnTouchListener(new ResultTouchListener(this));
		MobclickAgent.onEvent(getActivity(), "highincome_zhouyiyucedashi_analyse", "预测结果页");
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setBottomBarVisible(true);
		RatingPrefs.markLooked(getActivity());
	}

	/**
	 * Draws one yao: a solid bar or a bar split in the middle, plus a label in a 20 px strip on
	 * the right.
	 */
	static class YaoLineView extends View
	{
		/**
		 * Labels come from the fragment's cached Application, so drawing needs its onCreate to
		 * have run.
		 */
		final ResultFragment fragment;
		/**
		 * Index 0 selects solid or split; for a solid bar, index 1 selects the label.
		 */
		final int[] yao;

		YaoLineView(ResultFragment fragment, Context context, int[] yao)
		{
			super(context);
			this.fragment = fragment;
			this.yao = yao;
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			Paint paint = new Paint();
			// Bar width, leaving room for the label drawn at x = width - 20 on the bottom
			// baseline.
			int i = -20 + getWidth();
			paint.setAntiAlias(true);
			paint.setColor(getResources().getColor(R.color.zyyc_result_main));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			// Integer math: height 14 gives text size 20.
			paint.setTextSize(10 * getHeight() / 7);
			RectF rect = new RectF();
			// Any value other than 1 or 3 draws a solid bar.
			if ((this.yao[0] != 1) && (this.yao[0] != 3)) {
				rect.set(0.0F, 0.0F, i, getHeight());
				canvas.drawRect(rect, paint);

				// Solid bar: sign1 when index 1 is 1, sign2 otherwise.
				if (this.yao[1] == 1)
					canvas.drawText(this.fragment.getApplication().getString(R.string.zyyc_yao_sign1), getWidth() - 20, getHeight(), paint);
				else
					canvas.drawText(this.fragment.getApplication().getString(R.string.zyyc_yao_sign2), getWidth() - 20, getHeight(), paint);
			} else {
				// Split bar with a 10 px gap around i / 2; width 220 gives i = 200 and halves
				// spanning 0 to 95 and 105 to 200.
				rect.set(0.0F, 0.0F, i / 2 - 5, getHeight());
				canvas.drawRect(rect, paint);
				rect.set(i / 2 + 5, 0.0F, i, getHeight());
				canvas.drawRect(rect, paint);

				// Split bar: sign1 for 1, sign3 for 3.
				if (this.yao[0] == 1)
					canvas.drawText(this.fragment.getApplication().getString(R.string.zyyc_yao_sign1), getWidth() - 20, getHeight(), paint);
				else
					canvas.drawText(this.fragment.getApplication().getString(R.string.zyyc_yao_sign3), getWidth() - 20, getHeight(), paint);
			}
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		}
	}
}
