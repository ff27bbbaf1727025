/*
 * Maps one CSV row of this set into the result page's pieces. The heading is a string resource
 * plus fields 0 and 1, field 2 is the subtitle, and field 3 is cut into poem lines. The
 * explanation is built from field 4 plus ten labelled fields, 5 to 14. Unlike
 * GuanYinResultAdapter, every explanation section goes through the SpannableParser, and the ten
 * labels come from a string-array resource.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import oms.mmc.util.ChannelUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.fragment.ResultDataSource;
import oms.mmc.lingqian.link.SpannableParser;

final class HuangDaXianResultAdapter extends ResultDataSource {
    final ResultFragment resultFragment;

    SpannableParser csvLoader = null;

    HuangDaXianResultAdapter(ResultFragment fragment) {
        super(fragment);
        resultFragment = fragment;
        // Created once here from the fragment's statsHelper activity, which must already be set at
        // this point.
        csvLoader = new SpannableParser(resultFragment.statsHelper.activity);
    }

    @Override
    public final int getPoemCount() {
        // Fifteen matches the fields the getters here read, indices 0 through 14.
        return 15;
    }

    @Override
    public final CharSequence getFirstLine(String[] lines) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        // The resource prefix comes first, followed by fields 0 and 1 with no styling.
        s.append(resultFragment.statsHelper.activity.getString(R.string.hdxlq_di));
        s.append(lines[0] + "");
        s.append(lines[1]);
        return s;
    }

    @Override
    public final CharSequence getSecondLine(String[] lines) {
        return lines[2];
    }

    @Override
    public final String getDataKey() {
        return "csv/hexagramssign/huangdaxianqian.csv";
    }

    @Override
    public final CharSequence getTitle() {
        return resultFragment.statsHelper.activity.getString(R.string.hdxlq_app_name);
    }

    @Override
    public final CharSequence[] getPoemLines(String[] lines) {
        // the poem as the daily card reads it (ChannelHelper.getKeywords): lines split on "、", the full stop dropped
        lines[3] = lines[3].replace("。", "");
        // The replace above writes back into the caller's array, so any later read of field 3 sees
        // the text without full stops.
        return lines[3].split("、");
    }

    @Override
    public final CharSequence getExplanation(String[] lines) {
        SpannableStringBuilder explanSb = new SpannableStringBuilder();
        // each title and section ends its line, as on the Guanyin page
        try {
            Resources res = resultFragment.getResources();
            // The array needs at least ten entries. jieMi[i] labels field i + 5: jieMi[0] goes
            // with field 5, and jieMi[9] with field 14.
            String[] jieMi = res.getStringArray(R.array.hdxlq_index);
            explanSb.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.hdxlq_qian_bei_jing) + "\n"));
            explanSb.append(csvLoader.parseLinks(lines[4] + "\n\n"));
            explanSb.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.hdxlq_tag_zhi_dian) + "\n"));
            for (int i = 0; i < 10; i++) {
                explanSb.append(csvLoader.parseLinks(jieMi[i] + lines[i + 5] + "\n"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return explanSb;
    }

    private SpannableString styledTitle(String title) {
        SpannableString titleContent = new SpannableString(title);
        AbsoluteSizeSpan dataSpan = new AbsoluteSizeSpan(ChannelUtils.dipToPx(resultFragment.statsHelper.activity, 18.0F));
        titleContent.setSpan(dataSpan, 0, titleContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan dataColorSpan = new ForegroundColorSpan(Color.BLACK);
        titleContent.setSpan(dataColorSpan, 0, titleContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan sizeSpan = new StyleSpan(Typeface.BOLD);
        titleContent.setSpan(sizeSpan, 0, titleContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleContent;
    }

}
