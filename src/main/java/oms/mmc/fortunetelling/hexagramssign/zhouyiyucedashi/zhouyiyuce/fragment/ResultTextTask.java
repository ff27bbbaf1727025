/*
 * Builds the hexagram reading for one list of yao on a background thread and shows it in the
 * result view. doInBackground turns each yao into a binary digit and finds that pattern's hexagram
 * code in data/n_para.csv through QianStickReader. It then fills eight code slots with the text of
 * matching rows and lays out seven red titles with black bodies in a SpannableStringBuilder.
 * onPostExecute puts that builder in tv_result, and for the fragment's own yaoInfos list it also
 * prepends a plain-text version with yao symbols to the share bundle's weiboText.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import oms.mmc.text.TextConverter;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.stick.QianStickReader;

final class ResultTextTask extends AsyncTask {
    final ResultFragment fragment;
    /**
     * Each element is an int[]; yao[0] of 1 or 3 gives digit 0 and any other value gives 1, and
     * yao[1] is read only for digit-1 yao when symbols are chosen.
     */
    final ArrayList yaoList;
    final ViewGroup container;
    String binaryCode = "";
    String guaCode = "";
    String[] codes;
    Button saveButton;

    ResultTextTask(ResultFragment fragment, ArrayList list, ViewGroup container) {
        this.fragment = fragment;
        this.yaoList = list;
        this.container = container;
        // Every slot is matched against CSV column 2; slot 6 is the string whose resource id is
        // zyyc_matter_id01 plus selectPosition, so position 2 reads zyyc_matter_id01 + 2 and those
        // resources must be consecutive in selectPosition order.
        this.codes = new String[]{"102", "104", "201", "205", "105", "204", this.fragment.getString(
                R.string.zyyc_matter_id01 + this.fragment.getArguments().getInt("selectPosition", 0)), "900"};
        this.saveButton = (Button) this.fragment.findView(R.id.bt_save);
    }

    private SpannableStringBuilder buildResultText() {
        int index = 0;
        // Each digit is prepended, so the last yao becomes the leftmost character: yao[0] values
        // 1,2,0,3,1,2 in list order build 0, 10, 110, 0110, 00110, then 100110.
        for (; index < this.yaoList.size(); ++index) {
            int[] yao = (int[]) this.yaoList.get(index);
            if (yao[0] == 1 || yao[0] == 3) {
                this.binaryCode = "0" + this.binaryCode;
            } else {
                this.binaryCode = "1" + this.binaryCode;
            }
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        TextConverter  encryption = null;
        QianStickReader reader = null;
        try {
            reader = new QianStickReader(fragment.getActivity(), "data/n_para.csv");
            // The first pass stops at the first row whose column 4 equals the binary pattern and
            // takes that row's column 0 as the hexagram code.
            while (reader.advance(1)) {
                final String binaryCode = reader.getLineAt(4);
                if ((this.binaryCode + "").equals(binaryCode)) {
                    this.guaCode = reader.getLineAt(0);
                    break;
                }
            }
            // Outside overseas builds encryption stays null, and looked-up texts are stored as
            // read.
            if (AppSettings.getInstance().isOverseas()) {
                encryption = TextConverter.getInstance(0);
            }
            // The second pass continues on the same reader; each row carrying the found hexagram
            // code can fill at most one slot because of the break.
            while (reader.readNext()) {
                final String guaCode = reader.getLineAt(0);
                if (this.guaCode.equals(guaCode)) {
                    int j = 0;
                    for (; j < this.codes.length; ++j) {
                        // A slot that already contains '#' counts as filled, so the first matching
                        // row for each code wins and later duplicates are ignored.
                        if (!this.codes[j].contains("#") && this.codes[j].equals(reader.getLineAt(2))) {
                            String codeInfo = reader.getLineAt(4);
                            if (encryption != null) {
                                codeInfo = encryption.convert(codeInfo);
                            }
                            // A slot becomes code#text, for example 102#text; the code prefix is
                            // stripped later by split.
                            this.codes[j] = this.codes[j] + "#" + codeInfo;
                            break;
                        }
                    }
                }
            }
            String[][] textInfo =  new String[7][2];
            // This is an identity check, not equals: only the list object the fragment holds as
            // yaoInfos gets the zyyc_ben_gua header and save-button handling, and any other list
            // gets zyyc_bian_gua.
            if (this.fragment.yaoInfos == this.yaoList) {
                // isSave defaults to true when absent; the button state change is posted to the UI
                // thread because this code runs in doInBackground.
                if (this.fragment.getArguments().getBoolean("isSave", true)) {
                    this.fragment.getActivity().runOnUiThread(new EnableButtonRunnable(this));
                    this.saveButton.setOnClickListener(new SaveHistoryClickListener(this));
                } else {
                    this.fragment.getActivity().runOnUiThread(new DisableButtonRunnable(this));
                }
                final String[] textArray = textInfo[0];
                textArray[0] = this.fragment.getString(R.string.zyyc_ben_gua);
                textInfo[0][1] = this.fragment.getString(R.string.zyyc_ben_gua_explain) + "\n";
            } else {
                final String[] textArray = textInfo[0];
                textArray[0] = this.fragment.getString(R.string.zyyc_bian_gua);
                textInfo[0][1] = this.fragment.getString(R.string.zyyc_bian_gua_explain) + "\n";
            }
            final String[] titles = this.fragment.getResources().getStringArray(R.array.zyyc_titiles);
            final int selectPostion = this.fragment.getArguments().getInt("selectPosition", 0);
            // Slots 1 and 3 add only their text after the comma. If a code matched no row, it has
            // no '#', so split gives one element, index 1 throws, and the catch returns the
            // still-empty builder.
            textInfo[1] = new String[]{this.fragment.getString(R.string.zyyc_gua_name), this.codes[0] + "，" + this.codes[1].split("#")[1] + "\n"};
            textInfo[2] = new String[]{this.fragment.getString(R.string.zyyc_gua_mean), this.codes[2] + "，" + this.codes[3].split("#")[1] + "\n"};
            textInfo[3] = new String[]{this.fragment.getString(R.string.zyyc_gua_word), this.codes[4] + "\n"};
            textInfo[4] = new String[]{this.fragment.getString(R.string.zyyc_profound_theory), this.codes[5] + "\n"};
            // The title for slot 6 comes from zyyc_titiles at selectPosition, the same index that
            // chose that slot's code.
            textInfo[5] = new String[]{titles[selectPostion], this.codes[6] + "\n"};
            textInfo[6] = new String[]{this.fragment.getString(R.string.zyyc_gua_article), this.codes[7] + "\n"};
            int i = 0;
            while (i < textInfo.length) {
                textInfo[i][0] = textInfo[i][0] + "：";
                builder.append(textInfo[i][0]);
                // The span range is counted back from the builder's end, so it covers exactly the
                // title just appended plus its '：'.
                builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - textInfo[i][0].length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This keeps the text between the first and second '#', so '102#A，B\n' becomes
                // 'A，B\n'; a body without '#' throws here, and the catch keeps only what was
                // appended before it.
                textInfo[i][1] = textInfo[i][1].split("#")[1];
                builder.append(textInfo[i][1]);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), builder.length() - textInfo[i][1].length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ++i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
        return builder;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.buildResultText();
    }

    @Override
    protected final void onPostExecute(Object o) {
        final SpannableStringBuilder builder = (SpannableStringBuilder) o;
        ((ViewGroup) this.container.findViewById(R.id.tv_result).getParent()).removeViewAt(0);
        String yaoText = "";
        String allText = builder.toString();
        // Only the share text is converted here; the TextView shows the builder, whose looked-up
        // texts were already converted in the background step.
        if (AppSettings.getInstance().isOverseas()) {
            allText = TextConverter.convert(allText);
        }
        try {
            for (int index = 0; index < this.yaoList.size(); ++index) {
                int[] yao = (int[]) this.yaoList.get(index);
                // Signs follow YaoDialogRunnable: a digit-1 yao takes sign1 when yao[1] is 1, else
                // sign2, prefixed by sign4; yao[0] 1 takes sign1 and 3 takes sign3, prefixed by
                // sign5. Two yao (1, then 2 with yao[1] 0) give 'S4S2\nS5S1\n', with the later yao
                // on top.
                if (yao[0] != 1 && yao[0] != 3) {
                    if (yao[1] == 1) {
                        yaoText = this.fragment.getString(R.string.zyyc_yao_sign1) + "\n" + yaoText;
                    } else {
                        yaoText = this.fragment.getString(R.string.zyyc_yao_sign2) + "\n" + yaoText;
                    }
                    yaoText = this.fragment.getString(R.string.zyyc_yao_sign4) + yaoText;
                } else {
                    if (yao[0] == 1) {
                        yaoText = this.fragment.getString(R.string.zyyc_yao_sign1) + "\n" + yaoText;
                    } else {
                        yaoText = this.fragment.getString(R.string.zyyc_yao_sign3) + "\n" + yaoText;
                    }
                    yaoText = this.fragment.getString(R.string.zyyc_yao_sign5) + yaoText;
                }
            }
            // The share text is the header before the gua-name title, then the yao symbols, then
            // everything up to the gua-article title, which drops the article section. If either
            // title is missing, indexOf gives -1, substring throws, and the catch also skips
            // setting the TextView.
            final String headText = allText.substring(0, allText.indexOf(this.fragment.getString(R.string.zyyc_gua_name))) + yaoText;
            allText = headText + allText.substring(allText.indexOf(this.fragment.getString(R.string.zyyc_gua_name)),
                    allText.indexOf(this.fragment.getString(R.string.zyyc_gua_article)));
            // Only the fragment's own list adds to weiboText, placing its text before the existing
            // value.
            if (this.yaoList == this.fragment.yaoInfos) {
                this.fragment.shareBundle.putString("weiboText", allText + "\n" + this.fragment.shareBundle.getString("weiboText"));
            }
            final TextView textView = (TextView) this.container.findViewById(R.id.tv_result);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The TextView shows the spanned builder, not allText, so the colours stay and the yao
            // symbols appear only in the share text.
            textView.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
