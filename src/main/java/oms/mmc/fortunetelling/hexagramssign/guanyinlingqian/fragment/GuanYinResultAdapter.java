/*
 * Turns one row of this set's CSV, given as a String array, into the styled pieces the base
 * ResultDataSource asks for. Fields 0 and 1 form a heading, field 2 is a subtitle, field 3 is
 * split into poem lines, and fields 4 to 8 become five titled explanation sections. Every title
 * shares one 18dp black bold style, and only the last section passes through the SpannableParser
 * for links. Each getter indexes the array directly, so a row with fewer than nine fields throws
 * ArrayIndexOutOfBoundsException.
 */
package oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment;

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

final class GuanYinResultAdapter extends ResultDataSource {

    final ResultFragment resultFragment;

    /**
     * Built once in the constructor from the fragment's statsHelper activity, so that activity
     * must already be set when this adapter is created.
     */
    SpannableParser csvLoader = null;

    GuanYinResultAdapter(ResultFragment fragment) {
        super(fragment);
        resultFragment = fragment;
        csvLoader = new SpannableParser(resultFragment.statsHelper.activity);
    }

    @Override
    public final int getPoemCount() {
        // Nine matches the fields the getters here read, indices 0 through 8.
        return 9;
    }

    @Override
    public final CharSequence getFirstLine(String[] lines) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append(lines[0] + "");

        String[] sub = new String[]{lines[1]};
        SpannableString builder = new SpannableString(sub[0]);
        // Only field 1 gets 16dp red text; field 0, appended before it, keeps the default style.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ChannelUtils.dipToPx(resultFragment.statsHelper.activity, 16.0F));
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.append(builder);

        return s;
    }

    @Override
    public final CharSequence getSecondLine(String[] lines) {
        return lines[2];
    }

    @Override
    public final String getDataKey() {
        return "csv/hexagramssign/guanyinqian.csv";
    }

    @Override
    public final CharSequence getTitle() {
        return resultFragment.statsHelper.activity.getString(R.string.gylq_app_name);
    }

    @Override
    public final CharSequence[] getPoemLines(String[] lines) {
        // Splits on single spaces: "a b c" gives three lines, and two spaces in a row leave an
        // empty line between them.
        return lines[3].split(" ");
    }

    @Override
    public final CharSequence getExplanation(String[] lines) {
        SpannableStringBuilder s = new SpannableStringBuilder();

        s.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.gylq_poem_analysis)));
        s.append(lines[4] + "\n\n");

        s.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.gylq_jie_yue)));
        s.append(lines[5] + "\n\n");

        // The first two titles have no trailing newline, so their text runs on the same line. From
        // here on, each title sits on its own line.
        s.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.gylq_qian_background) + "\n"));
        s.append(lines[6] + "\n\n");

        s.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.gylq_qian_yue) + "\n"));
        s.append(lines[7] + "\n\n");

        s.append(this.styledTitle(resultFragment.statsHelper.activity.getString(R.string.gylq_ling_piont) + "\n"));
        // A bar marks a line break in this field, so "x|y" becomes two lines before links are
        // parsed.
        s.append(csvLoader.parseLinks(lines[8].replace("|", "\n")));

        return s;
    }

    private SpannableString styledTitle(String title) {
        SpannableString style_title = new SpannableString(title);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ChannelUtils.dipToPx(resultFragment.statsHelper.activity, 18.0F));
        style_title.setSpan(sizeSpan, 0, style_title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        style_title.setSpan(colorSpan, 0, style_title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        style_title.setSpan(styleSpan, 0, style_title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style_title;
    }
}
