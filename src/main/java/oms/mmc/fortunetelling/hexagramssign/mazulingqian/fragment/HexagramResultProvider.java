/*
 * Data source that tells the shared lingqian result screen which CSV to read and how to turn one
 * parsed row into display text. Each row is a String array, and fields 0 to 4 are used: 0 and 1
 * form the first line, 2 the second line, 3 the verses and 4 the HTML explanation. The title and
 * the explanation heading are string resources looked up through the owning ResultFragment's
 * activity.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import oms.mmc.util.ChannelUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.fragment.ResultDataSource;

final class HexagramResultProvider extends ResultDataSource {
	final ResultFragment resultFragment;
	
	HexagramResultProvider(ResultFragment resultFragment) {
		super(resultFragment);
		this.resultFragment = resultFragment;
	}

	@Override
	public final String getDataKey() {
		return "csv/hexagramssign/mazuqian.csv";
	}
	
	@Override
	public final CharSequence getTitle() {
		return resultFragment.statsHelper.activity.getString(R.string.mzlq_app_name);
	}
	
	@Override
	public final int getPoemCount() {
		return 5;
	}
	
	@Override
	public final CharSequence getFirstLine(String[] poemData) {
		SpannableStringBuilder poem = new SpannableStringBuilder();
		poem.append(poemData[0] + "\u3000");
		poem.append(poemData[1]);
		return poem;
	}
	
	@Override
	public final CharSequence getSecondLine(String[] poemData) {
		return poemData[2];
	}
	
	@Override
	public final CharSequence[] getPoemLines(String[] poemData) {
		// Verses are split on the fullwidth comma U+FF0C, so a field with three of them gives four
		// lines; an ASCII comma does not split.
		return poemData[3].split("\uff0c");
	}
	
	@Override
	public final CharSequence getExplanation(String[] poemData) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		String jieY = resultFragment.statsHelper.activity.getString(R.string.mzlq_jie_yue) + "\n";
		SpannableString spannable = new SpannableString(jieY);
		// All three spans cover the whole heading, including its trailing newline, and the 18 dp
		// size is converted to pixels for the current display.
		spannable.setSpan(
				new AbsoluteSizeSpan(ChannelUtils.dipToPx(resultFragment.statsHelper.activity, 18.0F)),
				0,
				spannable.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.append(spannable);
		// Field 4 is parsed as HTML, so tags in the CSV become styled text after the bold black
		// heading.
		sb.append(Html.fromHtml(poemData[4]));
		return sb;
	}
}
