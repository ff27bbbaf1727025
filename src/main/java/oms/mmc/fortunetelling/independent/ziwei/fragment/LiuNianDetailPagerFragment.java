/*
 * Builds one page of the 流年 detail pager for the position in its arguments. For an item index,
 * createItemView maps the index to a palace offset, finds that year's palace on the chart and
 * draws it in a LiuNianMingPanView. It then lists the palace's stars, transformations, 博士 and 岁签,
 * and formats the matching HuajieItem texts with red headings and linkified bodies. Page 5 also
 * stacks items 8 and 9, and pages 1, 2, 3 and 6 with a person id get a trailing clickable link
 * text. liuNianComponent and liuNianItems are public and nothing here assigns them, so the caller
 * must set both before the view is created.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.AppContextHolder;
import oms.mmc.link.TextFormatter;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiFragment;
import oms.mmc.fortunetelling.independent.ziwei.view2.LiuNianMingPanView;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.HuajieItem;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.lingji.plug.R;

/**
 * 流年详解界面，分成多个界面左右滑动查看。
 * 
 */
public class LiuNianDetailPagerFragment extends BaseZiWeiFragment {

	/**
	 * Page position read from the arguments; it chooses which items are built and is handed to
	 * every LiuNianMingPanView on the page.
	 */
	private int position;
	public MingPanLiuNianComponent liuNianComponent;
	String personId;

	/**
	 * One list per item index, indexed 0 to 9 by createItemView; each list must have at least one
	 * entry, because its first entry supplies the palace heading.
	 */
	public List<HuajieItem>[] liuNianItems;
	private ViewGroup container;

	/**
	 * 计算页面序号对应的宫位偏移，未知序号返回 -1。
	 */
	private static int mapGongIndex(int pos) {
		// Only positions 0 to 9 are mapped; any other position stays -1.
		int result = -1;
		switch (pos) {
		case 0:
			result = 0;
			break;
		case 1:
			result = 2;
			break;
		case 2:
			result = 8;
			break;
		case 3:
			result = 4;
			break;
		case 4:
			result = 6;
			break;
		case 5:
			result = 9;
			break;
		case 6:
			result = 5;
			break;
		case 7:
			result = 7;
			break;
		case 8:
			result = 11;
			break;
		case 9:
			result = 3;
			break;
		}
		return result;
	}

	/**
	 * index must be 0 to 9. A -1 offset would break the gongNames lookup with
	 * ArrayIndexOutOfBoundsException.
	 */
	private View createItemView(LayoutInflater mInflater, Resources res,
            String[] liuNianXiangPei, String[] gongNames, int index) {
		MingPanLiuNianComponent liuNianComponent = this.liuNianComponent;
		List<HuajieItem> liuNianItems = this.liuNianItems[index];
		int gongIndex = mapGongIndex(index);
		// The chart palace is the year value minus the offset, reduced by mod12. For example, a
		// year value of 10 with index 2 (offset 8) gives palace 2.
		int mingPanGongIndex = MingGongFactory.mod12(liuNianComponent.getLiuNianYear() - gongIndex);

		View view = mInflater.inflate(R.layout.ziwei_plug_liunian_detail_item_layout, null);
		LiuNianDetailHolder holder = new LiuNianDetailHolder(this);
		holder.titleText = (TextView) view.findViewById(R.id.liunian_top_title);
		holder.mingPanView = (MingPanView) view.findViewById(R.id.liunian_minggong);
		holder.infoText = (TextView) view.findViewById(R.id.liunian_right_text);
		holder.dateText = (TextView) view.findViewById(R.id.liunian_content_text);
		
		Resources res2 = getResources();
		// The adapter gets the fragment's position, not index, so items 8 and 9 on page 5 are
		// built with position 5.
		LiuNianMingPanView adapter = new LiuNianMingPanView(getActivity(),holder.mingPanView,position);
		adapter.setColorSecondary(res2.getColor(R.color.ziwei_plug_gong_name_bg_color));
		adapter.setColorLabel(res2.getColor(R.color.ziwei_plug_gong_name_bg_color));

		
		holder.mingPanView.setMingAdapter(adapter);

		holder.titleText.setText(liuNianXiangPei[index]);

		LiuNianMingPanView mingPanView = (LiuNianMingPanView) holder.mingPanView.getMingAdapter();
		mingPanView.setComponent(liuNianComponent);
		mingPanView.setGongIndex(mingPanGongIndex); // 流年的命宫在哪？
		GongData gong = liuNianComponent.getLiuNianGong(mingPanGongIndex); // 流年的命宫是什么数据？

		// mapGongIndex is called again to pick the palace name for the same offset computed above.
		String mingGongText = res.getString(R.string.ziwei_plug_liunian_minggong, gongNames[mapGongIndex(index)]);
		holder.infoText.setText(mingGongText);
		
		// 添加流年命宫内容。
		HuajieItem huajieItem = liuNianItems.get(0);
		holder.infoText.append(huajieItem.title1);
		holder.infoText.append("\n");

		// 流年星抵
		List<Star> stars = gong.stars;
		// The null start avoids a leading "、" separator; a palace with no stars leaves it null,
		// and the 星抵 line is then left out.
		String starNamesStr = null;
		for (int i = 0; i < stars.size(); i++) {
			Star s = stars.get(i);
			if (starNamesStr == null) {
				starNamesStr = s.name;
			} else {
				starNamesStr += "、" + s.name;
			}
		}

		// 添加流年星抵。
		if (starNamesStr != null) {
			holder.infoText.append(res.getString(R.string.ziwei_plug_liunian_xingdi));
			holder.infoText.append(starNamesStr);
			holder.infoText.append("\n");
		}

		String huaStarStr = null;
		// The transformations are matched against the stars of getGong, not of getLiuNianGong used
		// for the 星抵 line.
		GongData data = liuNianComponent.getGong(mingPanGongIndex);
		stars = data.stars;
		for (int i = 0; i < stars.size(); i++) {
			Star nazhu = stars.get(i);
			Star natou = this.liuNianComponent.findLiuNianStar("sihua" + nazhu.starId);
			// 添加化星。
			// 流年四化的星不是同一个宫位上默认是空。
			if (natou != null) {
				// 只取化的字符串的后面字符。
				String s = nazhu.name + natou.linkedStar.name.substring(1);
				if (huaStarStr == null) {
					huaStarStr = s;
				} else {
					huaStarStr += "、" + s;
				}
			}
		}

		// 添加流年四化。
		if (huaStarStr != null) {
			holder.infoText.append(res.getString(R.string.ziwei_plug_liunian_shihua));
			holder.infoText.append(huaStarStr);
			holder.infoText.append("\n");
		}

		// 添加流年博士
		Star boShiStar = data.huaQuan;
		// The 博士 line shows data.huaQuan, which must not be null.
		holder.infoText.append(getString(R.string.ziwei_plug_liunian_boshi));
		holder.infoText.append(boShiStar.name);
		holder.infoText.append("\n");

		// 添加流年岁签
		Star sSuiQianStar = data.huaKe;

		// The 岁签 line shows data.huaKe, which must not be null.
		holder.infoText.append(getString(R.string.ziwei_plug_liunian_suiqian));
		holder.infoText.append(sSuiQianStar.name);
		holder.infoText.append("\n");


		SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
		// Items are separated by a blank line. Each item's name is red, and its body lines are
		// indented by four spaces.
		for (int i = 0; i < liuNianItems.size(); i++) {
			if (i != 0) {
				contentBuilder.append("\n\n");
			}
			HuajieItem item = liuNianItems.get(i);
			SpannableString ss = new SpannableString(item.name);
			ForegroundColorSpan fcsRed = new ForegroundColorSpan( Color.RED);
			ss.setSpan(fcsRed, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			contentBuilder.append(ss);
			contentBuilder.append("\n");

			// 添加流年流的解释。
			contentBuilder.append("    ");
			appendFormatted(contentBuilder, item.content);
			contentBuilder.append("\n");

			String desc = null;
			// Gender 0 selects the huajienu text; any other value selects huajienan. The text is
			// skipped when empty.
			if (liuNianComponent.getGender() == 0) {
				desc = item.huajienu;
			} else {
				desc = item.huajienan;
			}
			if (!StringUtils.isEmpty((CharSequence) desc)) {
				contentBuilder.append("    ");
				appendFormatted(contentBuilder, desc);
				contentBuilder.append("\n");
			}

			if (!StringUtils.isEmpty((CharSequence) item.huajiefu)) {
				contentBuilder.append("    ");
				appendFormatted(contentBuilder, item.huajiefu);
				contentBuilder.append("\n");
			}
		}

		// LinkMovementMethod makes the clickable spans in the text respond to taps.
		holder.dateText.setMovementMethod(LinkMovementMethod.getInstance());
		holder.dateText.setText(contentBuilder);

		return view;
	}

	public static LiuNianDetailPagerFragment newInstance(String personId, int position) {
		LiuNianDetailPagerFragment f = new LiuNianDetailPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fragment_position", position);
		bundle.putString("fragment_personid", personId);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public final String getPageName() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("fragment_position");
			personId = args.getString("fragment_personid");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_container, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		container = (ViewGroup) view.findViewById(R.id.liunian_contain);
		Resources res = getResources();
		String[] liuNianXiangPei = res
				.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
		String[] gongNames = res.getStringArray(R.array.ziwei_plug_xiantian_gong_name);
		View vItemView = createItemView(mInflater, res, liuNianXiangPei, gongNames, position);
		container.addView(vItemView);

		// Page 5 also stacks the views for items 8 and 9 below its own item.
		if (position == 5) {
			View view1 = createItemView(mInflater, res, liuNianXiangPei, gongNames, 8);
			container.addView(view1);
			View view2 = createItemView(mInflater, res, liuNianXiangPei, gongNames, 9);
			container.addView(view2);

		}
		if (personId != null) {
			if (position == 1 || position == 2 || position == 3
					|| position == 6) {
				String gotoXianTian = "";
				if (position == 1) {
					gotoXianTian = getString(R.string.ziwei_plug_liunian_guide_hunyin_text);
				} else if (position == 2) {
					gotoXianTian = getString(R.string.ziwei_plug_liunian_guide_shiye_text);
				} else if (position == 3) {
					gotoXianTian = getString(R.string.ziwei_plug_liunian_guide_caiyun_text);
				} else {
					gotoXianTian = getString(R.string.ziwei_plug_liunian_guide_jiankang_text);
				}

				String gotoMore = getString(R.string.ziwei_plug_xiantian_view_text);

				gotoXianTian += gotoMore;
				SpannableString contentSpanString = new SpannableString(gotoXianTian);
				// The span covers only the trailing gotoMore part. For example, a 4-character
				// gotoMore on a 10-character text spans characters 6 to 10.
				contentSpanString.setSpan(new LiuNianMingPanSpan(this), contentSpanString.length() - gotoMore.length(), contentSpanString.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

				// The link is appended to the first item's content text, which already uses
				// LinkMovementMethod, so the span can be tapped.
				TextView contentTextView = (TextView) vItemView.findViewById(R.id.liunian_content_text);
				contentTextView.append("\n");
				contentTextView.append(contentSpanString);
				contentTextView.append("\n");
			}
		}

	}

	/**
	 * Adds nothing beyond the base behaviour.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void appendFormatted(SpannableStringBuilder builder, String text) {
		if (!StringUtils.isEmpty((CharSequence) text)) {
			// The regex matches a literal backslash followed by n, and the replacement inserts a
			// real newline; null or empty text appends nothing.
			text = text.replaceAll("\\\\n", "\\\n");
			builder.append(TextFormatter.getInstance(AppContextHolder.getContext()).linkify(text));
		}
	}
}
