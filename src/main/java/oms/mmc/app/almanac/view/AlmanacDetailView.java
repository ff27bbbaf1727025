/*
 * Builds a translucent dialog sized to 80% of the screen width and 70% of its height, and exposes
 * its title, analysis text and container views as public fields. The other methods fill a TextView
 * passed in by the caller with almanac explanations. Names come from AlmanacData or from a
 * space-separated string and are looked up in string-array resources by prefix or exact match,
 * then written as a bold name followed by its text. The show methods replace the view's text,
 * while the append methods add to it.
 */
package oms.mmc.app.almanac.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.lingji.plug.R;

public final class AlmanacDetailView {

	public Dialog dialog = null;
	public Resources resources;
	public TextView analysisText;
	public TextView titleText;
	public LinearLayout container;
	public int dialogWidth = 0;
	private int dialogHeight = 0;
	public Context context;

	public AlmanacDetailView(Context context) {
		this.context = context;
		this.resources = this.context.getResources();
		this.dialog = new Dialog(context, R.style.OMSMMCTRANSLUCENTDialog);
		View view = LayoutInflater.from(this.context).inflate(R.layout.almanac_yiji_dialog_layout, null);
		this.analysisText = (TextView) view.findViewById(R.id.dialog_analysis_text);
		this.titleText = (TextView) view.findViewById(R.id.dialog_title_text);
		this.container = (LinearLayout) view.findViewById(R.id.dialog_container);
		this.dialog.setContentView(view);

		// For a 1080 by 1920 pixel screen the window becomes 864 by 1344 pixels; the sizes are
		// applied after setContentView.
		DisplayMetrics dm = this.dialog.getContext().getResources().getDisplayMetrics();
		Window dialogWindow = this.dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		this.dialogWidth = (int) (dm.widthPixels * 0.8); // 宽度*0.8
		this.dialogHeight = (int) (dm.heightPixels * 0.7);
		lp.height = this.dialogHeight;
		lp.width = this.dialogWidth;
		dialogWindow.setAttributes(lp);
	}

	public final void showWuxingAnalysis(TextView textView, AlmanacData data) {
		// cyclicalDay needs at least one '#': the part before it is cd and the part after it is
		// dz. Without one, reading cdarr[1] throws ArrayIndexOutOfBoundsException.
		String[] cdarr = data.cyclicalDay.split("#");
		String cd = cdarr[0];
		String dz = cdarr[1];
		String xiu = AlmanacTextUtils.cleanDisplayText( data.xingXiu);
		String jianChu = AlmanacTextUtils.cleanDisplayText( data.jianChu);
		// The format resource receives these seven arguments by position, so reordering them
		// changes the sentence without any error.
		String stringList = resources.getString(R.string.almanac_wuxing_analysis, cd, AlmanacTextUtils.cleanDisplayText( data.tianGanWuXing), dz, AlmanacTextUtils.cleanDisplayText( data.diZhiWuXing), AlmanacTextUtils.cleanDisplayText( data.wuXing),
				xiu, jianChu);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(stringList).append("\n\n");

		// fromHtml turns the strong tags into a bold span. Only the first array entry that starts
		// with the name is appended, and with no match the bold label stands alone.
		builder.append(Html.fromHtml("<strong>"+xiu+"</strong>：")); // 星宿名称
		final String[] analysisList = resources.getStringArray(R.array.almanac_xingxiu_analysis);
		for (int i = 0; i < analysisList.length; i++) {
			final String s = analysisList[i];
			if (s.startsWith(xiu)) {
				builder.append(s); // 星宿解析
				break;
			}
		}
		
		builder.append("\n\n");
		builder.append(Html.fromHtml("<strong>"+jianChu+"</strong>：")); // 建除名称
		
		final String[] jianchuAnalysisList = resources.getStringArray(R.array.almanac_jianchu_analysis);
		for (int i = 0; i < jianchuAnalysisList.length; i++) {
			final String s = jianchuAnalysisList[i];
			if (s.startsWith(jianChu)) {
				builder.append(s); // 建除解析
				break;
			}
		}
		textView.setText(builder);
	}

	/**
	 * The header and a blank line are appended even for null or empty input. Each space-separated
	 * name is matched exactly against the key array. When found, it is shown bold, then ' : ',
	 * then the value-array entry at the same index, so the two arrays must stay aligned. Input 'A
	 * B' with only B known gives a plain 'A' line, then 'B : ' followed by B's text.
	 */
	public final void appendXiongshenAnalysis(TextView textView, String string) { // 添加凶神宜忌解析
		final String[] values = resources.getStringArray(R.array.almanac_xiongshen_yiji_key);
		final String[] analysis = resources.getStringArray(R.array.almanac_xiongshen_yiji_value);
		textView.append(resources.getString(R.string.almanac_xiongshen_yiji_analysis));
		textView.append("\n\n");
		if (string != null && !"".equals(string)) {
			final String[] jxes = string.split(" ");
			for (int i = 0; i < jxes.length; i++) {
				int index = -1;
				for (int j = 0; j < values.length; j++) {
					if (values[j].equals(jxes[i])) {
						index = j;
						break;
					}
				}
				if (index == -1) {
					textView.append(jxes[i]);
					textView.append("\n");
				} else {
					SpannableString span = new SpannableString(jxes[i]);
					StyleSpan strong = new StyleSpan(Typeface.BOLD);
					// The span covers only the name, so the ' : ' and the explanation appended
					// afterwards stay in normal weight.
					span.setSpan(strong, 0, span.length(), 0);
					textView.append(span);
					textView.append(" : ");
					textView.append(analysis[index]);
					textView.append("\n");
				}
			}
		}
	}

	/**
	 * Appends nothing for null or empty input and, unlike the other append methods, writes no
	 * header.
	 */
	public final void appendYijiAnalysis(TextView textView, String string) { // 添加宜忌解析
		if (string != null && !"".equals(string)) {
			// The key arrays and the analysis arrays are each joined in order, so positions line
			// up only while each key array matches its analysis array in length. With 50 entries
			// in the first key array, the third entry of the second sits at index 52. It reads
			// analysis index 52, which is the third entry of almanac_yiji_analysis2 when the first
			// analysis array also has 50.
			List<String> values = new ArrayList<String>();
			String[] items1 = context.getResources().getStringArray(R.array.almanac_yiji_list);
			String[] items2 = context.getResources().getStringArray(R.array.almanac_yiji_list2);
			for (String item : items1) {
				values.add(item);
			}
			for (String item : items2) {
				values.add(item);
			}

			final String[] xings = string.split(" ");
			String[] analysis1 = context.getResources().getStringArray(R.array.almanac_yiji_analysis);
			String[] analysis2 = context.getResources().getStringArray(R.array.almanac_yiji_analysis2);
			List<String> analysis = new ArrayList<String>();
			for (String item : analysis1) {
				analysis.add(item);
			}
			for (String item : analysis2) {
				analysis.add(item);
			}

			for (int i = 0; i < xings.length; i++) {
				// indexOf returns the first equal entry, so a name present in both lists takes the
				// first list's text.
				final int index = values.indexOf(xings[i]);
				if (index == -1) {
					textView.append(xings[i]);
					textView.append("\n");
				} else {
					SpannableString span = new SpannableString(xings[i]);
					StyleSpan strong = new StyleSpan(Typeface.BOLD);
					span.setSpan(strong, 0, span.length(), 0);
					textView.append(span);
					textView.append(" : ");
					textView.append(analysis.get(index));
					textView.append("\n");
				}
			}
		}
	}

	public final void showZhiriXingshen(TextView textView, AlmanacData mAlmanacData) { // 添加值日星神解析
		// The first entry starting with the cleaned name is shown whole; with no match the text is
		// set empty, which clears earlier content.
		final String value = AlmanacTextUtils.cleanDisplayText( mAlmanacData.zhiRiXingShen);
		String analysis = "";
		final String[] analisisList = context.getResources().getStringArray(R.array.almanac_zhirixingshen_analysis);
		for (int i = 0; i < analisisList.length; i++) {
			final String s = analisisList[i];
			if (s.startsWith(value)) {
				analysis = s;
				break;
			}
		}
		textView.setText(analysis);
	}

	/**
	 * Mirrors appendXiongshenAnalysis, using the jishen key, value and header resources.
	 */
	public final void appendJishenAnalysis(TextView textView, String string) { // 添加吉神宜趋解析
		final String[] values = resources.getStringArray(R.array.almanac_jishen_yichu_key);
		final String[] analysis = resources.getStringArray(R.array.almanac_jishen_yichu_value);
		textView.append(resources.getString(R.string.almanac_jishen_yichu_analysis));
		textView.append("\n\n");
		if (string != null && !"".equals(string)) {
			final String[] jshens = string.split(" ");
			for (int i = 0; i < jshens.length; i++) {
				int index = -1;
				for (int j = 0; j < values.length; j++) {
					if (values[j].equals(jshens[i])) {
						index = j;
						break;
					}
				}
				if (index == -1) {
					textView.append(jshens[i]);
					textView.append("\n");
				} else {
					SpannableString span = new SpannableString(jshens[i]);
					StyleSpan strong = new StyleSpan(Typeface.BOLD);
					span.setSpan(strong, 0, span.length(), 0);
					textView.append(span);
					textView.append(" : ");
					textView.append(analysis[index]);
					textView.append("\n");
				}
			}
		}
	}

	/**
	 * getTaiShen must return at least four characters. The first two form key1, the third forms
	 * key2 and everything from the fifth on forms key3, while the fourth is not read; 'ABCDEF'
	 * gives 'AB', 'C' and 'EF'.
	 */
	public final void showTaishen(TextView textView, AlmanacData mAlmanacData) { // 添加胎神宜忌解析
		String[] header = resources.getStringArray(R.array.almanac_taishen_key);
		String[] body = resources.getStringArray(R.array.almanac_taishen_value);
		String taishen = mAlmanacData.getTaiShen();
		String key1 = taishen.substring(0, 2);
		String key2 = String.valueOf(taishen.charAt(2));
		String key3 = taishen.substring(4);
		String value1 = "";
		// header needs at least ten entries, and body must match it index for index.
		int sum = 10; // 前10项按前两个字匹配，其余按第三个字匹配
		for (int i = 0; i < sum; i++) {
			String cn = header[i];
			if (cn.startsWith(key1)) {
				value1 = body[i];
				break;
			}
		}
		String value2 = "";
		for (int i = sum; i < header.length; i++) {
			String cn = header[i];
			if (cn.startsWith(key2)) {
				value2 = body[i];
				break;
			}
		}
		String value = value2;
		// With no key1 match only value2 is used; a lookup that finds nothing contributes an empty
		// string.
		if (!"".equals(value1)) {
			value = value1 + "和" + value2;
		}

		String al = taishen + "\n\n";
		String analysis = resources.getString(R.string.almanac_taishen_analysis, value, key3);

		textView.setText(al + analysis);
	}
}
