/*
 * Builds the text analysis for one palace of a twelve-palace chart and shows it in stacked
 * sections of the fragment's layout. onCreate works out which palace to show from the menu
 * position relative to the chart's life palace, and loads the person record and the paid flag.
 * onViewCreated binds the views and hands a task to the host activity. buildResult scores the
 * lucky and bad stars around the palace and assembles styled text. It then posts the text in parts
 * as Messages whose what codes handleMessage turns into view updates. The steps share
 * gongPosition, useBorrowedStars, resultInfo and the chart's Star objects, whose name, sihuaName
 * and selected fields buildResult and the filters change as they go.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiFragment;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.view2.GongCellView;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanCellView;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.model.TextPair;
import oms.mmc.fortunetelling.independent.ziwei.model.GeJuInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.GeJuPanDuan;
import oms.mmc.fortunetelling.independent.ziwei.model.ResultInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.ChartTextReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.DiZhiGongReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.GejuInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.MinggongGejuLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisResult;
import oms.mmc.fortunetelling.independent.ziwei.data2.TianGanGongReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingDiInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingDiReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiDetail;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiDetailLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingDiGongIndexReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingDiGongReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiCareerInfo;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiListLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiPositionLoader;
import oms.mmc.fortunetelling.independent.ziwei.chart.StarScoreUtils;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;

/**
 * 命盘宫位分析
 */
public class MingPanAnalysisFragment extends BaseZiWeiFragment implements Handler.Callback, View.OnClickListener {

    /**
     * Bundle keys that newArguments writes and onCreate reads back; the two methods must use the
     * same three keys.
     */
    private static final String MENU_POSITION = "menu_position";
    private static final String MENU_TITLE = "menu_title";
    private static final String PERSON_ID_KEY = "person_id_key";
    /**
     * Person record loaded in onCreate from the person id argument. Its gender picks the text
     * variants, and its hasPaid answers set isPaid. It is set to null in onDestroy.
     */
    PersonInfo provider;
    /**
     * Created in onCreate with this fragment as its callback, so every message buildResult posts
     * is handled by handleMessage on the thread that created the handler.
     */
    Handler handler;
    /**
     * Absolute palace index, 0–11, of the palace being analysed. onCreate computes it as lifeGong
     * minus the menu position, wrapped into range. The opposite and trine palace indexes are all
     * derived from it.
     */
    int gongPosition;
    /**
     * Host activity, cast in onCreate. It supplies the chart, the section titles, the pay tips and
     * contents, and the pay dialog.
     */
    private MingPanAnalysisDetailActivity detailActivity;
    /**
     * Starts true, so palaces other than the four that onCreate checks always get the full
     * analysis. When false, buildResult shows the pay view instead of the detailed text.
     */
    private boolean isPaid = true;
    private int payType;//0婚恋 1事业发展 2财运状况 3健康状况
    /**
     * Set once message 6 has added the pay view, so that a later buildResult run does not post
     * message 6 again.
     */
    private boolean payTipShown = false;
    private MingPan mingPan;
    /**
     * Kept across view recreation. onCreateView detaches it from its old parent before returning
     * it again.
     */
    private View rootView;
    /**
     * Read from the arguments in onCreate. The pos 4 branch of buildResult also uses it to hold
     * heading strings while it builds text.
     */
    private String menuTitle;
    /**
     * Bound in onViewCreated. handleMessage writes resultInfo's fields into these for message 10
     * and the tips text for message 13.
     */
    private TextView analysisInfoText, gongWeiText, zuXingText, jiXingText, xiongXingText, gongWeiJiXongText,
            yinDaoText, resultPart2Text, tipsPart2Text;
    /**
     * Parent that messages 4 and 5 add their inflated bar layouts to.
     */
    private LinearLayout analysisTextLayout;
    /**
     * Colours read in onCreate. textColor is for warnings and body labels, tipsColor for field
     * labels and the guide line, and titleColor for section headings.
     */
    private int textColor;
    private int tipsColor;
    private int titleColor;
    /**
     * 是否使用借星
     */
    private boolean useBorrowedStars = false;
    private boolean unusedFlag = false;
    /**
     * Filled by registerTabs in onCreate, keyed by tab text, and cleared and set to null in
     * onDestroy.
     */
    HashMap<String, AnalysisItem> itemMap = null;

    /**
     * Section titles for this palace, split on '#' from the host's resultTitles. Index 0 labels
     * the first bar in onViewCreated; index 1 labels the second part in message 14.
     */
    private String[] titles;
    /**
     * Created by the first buildResult run and reused afterwards. A later run re-posts the
     * previous result first, then overwrites its fields and posts it again.
     */
    private ResultInfo resultInfo;

    /**
     * 两个宫位之间的距离（0-11）
     */
    public static int distance(int p0, int p1) {
        int pos = p0 - p1;
        return pos < 0 ? pos + 12 : pos;
    }

    /**
     * Packs the person id, menu position and menu title under the keys onCreate reads.
     */
    public static Bundle newArguments(String person_id, int menuPosition, String menuTitle) {
        Bundle args = new Bundle();
        args.putString(PERSON_ID_KEY, person_id);
        args.putInt(MENU_POSITION, menuPosition);
        args.putString(MENU_TITLE, menuTitle);
        return args;
    }

    @Override
    public final String getPageName() {
        return "ziwei_analysis";
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!isAdded() || this.isDetached()) {
            return true;
        }
        if (msg.what == 14) {
            // The second analysis part gets its title from titles[1], so any palace that reaches
            // message 14 needs at least two '#'-separated titles.
            SpannableStringBuilder strBuilder = (SpannableStringBuilder) msg.obj;
            TextView resultPart2Text = (TextView) findView(R.id.ziwei_plug_result_part2);
            TextView bar3TitleText = (TextView) findView(R.id.ziwei_plug_yingxiang_title);
            bar3TitleText.setText(titles[1]);
            resultPart2Text.setText(strBuilder);
        } else if (msg.what == 13) {
            // Only the string form of the object is used, so any object with a readable toString
            // works here.
            tipsPart2Text.setText(msg.obj.toString());
        } else if (msg.what == 10) {
            ResultInfo info = (ResultInfo) msg.obj;
            gongWeiText.setText(info.getGongWei());
            gongWeiJiXongText.setText(info.getGongweiJixong());
            jiXingText.setText(info.getJiXing());
            xiongXingText.setText(info.getXiongXing());
            yinDaoText.setText(info.getYinDaoYu());
            zuXingText.setText(info.getZhuXing());
        } else if (msg.what == 11) {
            // The career section. arg1 carries the palace's branch index, which goes to the loader
            // as text together with the main star ids.
            List<Star> list = (List<Star>) msg.obj;
            int branch = msg.arg1;
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            XingdiListLoader xingdiListLoader = new XingdiListLoader(getActivity());
            List<String> starIds = MingPanAnalysisFragment.toStarIds(list);
            List<XingdiCareerInfo> infos = xingdiListLoader.loadXingdiInfos(starIds, String.valueOf(branch));
            Iterator<XingdiCareerInfo> iterator = infos.iterator();
            createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning),
                    MingPanAnalysisFragment.this.textColor);
            LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_other_contair);
            // Inflated without a parent and added to the shared container at the end, so the
            // section stacks under anything already in the container.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.ziwei_plug_result_item_one, null);
            container.setVisibility(View.VISIBLE);
            layout.findViewById(R.id.ziwei_plug_tips_view).setVisibility(View.GONE);
            TextView titleText = (TextView) layout.findViewById(R.id.ziwei_plug_title_1);
            titleText.setText(R.string.ziwei_plug_shiyue_fenxi);
            TextView analysisInfoText = (TextView) layout.findViewById(R.id.analysis_info_data_txt);
            // Link movement is needed so the clickable span that appendTips adds at the end of the
            // text responds to taps.
            analysisInfoText.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder sb = new SpannableStringBuilder();
            while (iterator.hasNext()) {
                XingdiCareerInfo item = iterator.next();
                sb.append(createHuaIcon(getResources()));
                sb.append(createTitleSpan(item.name, titleColor));
                sb.append("\n");
                sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_juese), tipsColor));
                sb.append(item.juese);
                sb.append("\n");
                sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_zhiye), tipsColor));
                sb.append(item.zhiye);
                sb.append("\n\n");
                sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_zongping), tipsColor));
                sb.append(item.zongping);
                sb.append("\n\n");
                sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_jianyi), tipsColor));
                sb.append(item.jianyi);
                sb.append("\n\n");

                // On the last item, one branch note is taken from the first info, not the current
                // one, and then tips are appended once. If the loader returns an empty list, the
                // loop never runs and the view gets empty text.
                if (!iterator.hasNext()) {
                    String branchNote = infos.get(0).branchNote;
                    if (branchNote != null) {
                        sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_mijui), tipsColor));
                        sb.append(branchNote);
                        sb.append("\n\n");
                    }
                    appendTips(sb);
                }
            }
            analysisInfoText.setText(sb);
            container.addView(layout);
        } else if (msg.what == 3) {
            showMarriageAnalysis();
        } else if (msg.what == 12) {
            // Pattern box, posted only for the life palace when at least one pattern was found.
            // level holds the rating text that buildResult picked from the score.
            GeJuInfo geJuInfo = (GeJuInfo) msg.obj;
            findView(R.id.ziwei_plug_geju).setVisibility(View.VISIBLE);
            findView(R.id.ziwei_plug_geju_linelayout).setVisibility(View.VISIBLE);

            TextView jiju = (TextView) findView(R.id.ziwei_plug_geju_jiju);
            TextView xiongju = (TextView) findView(R.id.ziwei_plug_geju_xiongju);
            TextView score = (TextView) findView(R.id.ziwei_plug_geju_tips);
            jiju.setText(geJuInfo.jiJu);
            xiongju.setText(geJuInfo.xiongJu);
            score.setText(geJuInfo.level);

            TextView result = (TextView) findView(R.id.ziwei_plug_geju_text);
            // The pattern content ends with appendTips output, which holds a clickable span, so
            // the view needs link movement.
            result.setMovementMethod(LinkMovementMethod.getInstance());
            result.setText(geJuInfo.content);
        } else if (msg.what == 9) {
            // Draws four small charts. The loop reads exactly four entries, in the order
            // buildGongPositions produces them: this palace, opposite, left trine, right trine.
            // Each cell gets its own adapter built from the palace index and the marker drawable
            // stored as offset.
            List<GongPosition> gongPositions = (List<GongPosition>) msg.obj;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            LinearLayout container = (LinearLayout) findView(R.id.contain_view);
            Resources res = getResources();
            for (int i = 0; i < 4; i++) {
                View minggongLayout = inflater.inflate(R.layout.ziwei_plug_mingpan_layout, null);
                MingPanView panView = (MingPanView) minggongLayout.findViewById(R.id.minggong_view);
                panView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                GongPosition position = gongPositions.get(i);
                GongCellView mMingAdapter = new GongCellView(getActivity(), mingPan, panView, position.gongIndex, position.offset);
                mMingAdapter.setBackground(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
                mMingAdapter.setColorSecondary(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
                mMingAdapter.setColorHighlight(res.getColor(R.color.ziwei_plug_gong_line_color));// 分割线颜色
                mMingAdapter.setColorShadow(res.getColor(R.color.ziwei_plug_san_fang_si_zheng_line_color));// 三方四正线颜色
                mMingAdapter.setColorTranslucent(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
                panView.setMingAdapter(mMingAdapter);
                container.addView(minggongLayout);
            }
        } else if (msg.what == 15) {
            // Two extra tabs built by the pos 4 branch. Entry 0 gets the first title and tips pair
            // and every later entry gets the second. Each tab shows first as the main text and
            // second as the trine text.
            List<TextPair> analysisTabList = (List<TextPair>) msg.obj;
            LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_other_contair);
            container.setVisibility(View.VISIBLE);
            for (int i = 0; i < analysisTabList.size(); i++) {
                TextPair tab = analysisTabList.get(i);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View caiboView = inflater.inflate(R.layout.ziwei_plug_reslut_item, null);
                TextView analysisInfo = (TextView) caiboView.findViewById(R.id.analysis_info_data_txt);
                TextView analysisBoxText = (TextView) caiboView.findViewById(R.id.ziwei_plug_result_part2);
                TextView tabTitle = (TextView) caiboView.findViewById(R.id.title_txt);
                TextView tips = (TextView) caiboView.findViewById(R.id.ziwei_tv_yindao);
                if (i == 0) {
                    tabTitle.setText(R.string.ziwei_plug_analysis_titile_sheng_caibo);
                    tips.setText(R.string.ziwei_plug_analysis_tips_in_caibo);
                } else {
                    tabTitle.setText(R.string.ziwei_plug_analysis_titile_sheng_tianzai);
                    tips.setText(R.string.ziwei_plug_analysis_tips_in_minggong);
                }
                analysisInfo.setText(tab.first);

                analysisBoxText.setMovementMethod(LinkMovementMethod.getInstance());
                analysisBoxText.setText(tab.second);
                container.addView(caiboView);
            }

        } else if (msg.what == 4) {
            // Messages 4 and 5 each add one more bar to analysisTextLayout rather than replacing
            // text, so posting either twice gives two bars.
            SpannableStringBuilder caibo = (SpannableStringBuilder) msg.obj;
            View caiboView = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_analysis_bar_layout, null);
            analysisTextLayout.addView(caiboView);
            TextView tabTitle = (TextView) caiboView.findViewById(R.id.title_txt);
            TextView analysisInfo = (TextView) caiboView.findViewById(R.id.data_txt);
            analysisInfo.setMovementMethod(LinkMovementMethod.getInstance());
            tabTitle.setText(getString(R.string.ziwei_plug_analysis_titile_sheng_caibo));
            analysisInfo.setText(caibo);

        } else if (msg.what == 5) {
            SpannableStringBuilder tianzai = (SpannableStringBuilder) msg.obj;
            View tianzaiView = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_analysis_bar_layout, null);
            analysisTextLayout.addView(tianzaiView);
            TextView tabTitle = (TextView) tianzaiView.findViewById(R.id.title_txt);
            TextView analysisInfo = (TextView) tianzaiView.findViewById(R.id.data_txt);
            analysisInfo.setMovementMethod(LinkMovementMethod.getInstance());
            tabTitle.setText(getString(R.string.ziwei_plug_analysis_titile_sheng_tianzai));
            analysisInfo.setText(tianzai);

        } else if (msg.what == 1 || msg.what == 2) {
            // Codes 1 and 2 both replace the main analysis text. The pos 10 branch posts 1; the
            // general and pos 4 branches post 2.
            SpannableStringBuilder strBuilder = (SpannableStringBuilder) msg.obj;
            analysisInfoText.setText(strBuilder);
        } else if (msg.what == 16) {
            // Clears the extra container, including any pay view from an earlier unpaid run. It is
            // posted before the paid sections so that they are added to an empty container.
            LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_other_contair);
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (msg.what == 6) {
            // Pay prompt. tips and contents from the host are paired by index; the loop runs over
            // contents, so tips must be at least as long. The two title views are hidden while the
            // prompt shows.
            LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_other_contair);
            container.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.ziwei_plug_pay_view, null);
            Button btnGo = (Button) v.findViewById(R.id.ziwei_plug_analysis_pay);
            btnGo.setOnClickListener(this);
            LinearLayout tipsLayout = (LinearLayout) v.findViewById(R.id.ziwei_pay_tip_container);
            String[] tips = detailActivity.getTips(payType);
            String[] contents = detailActivity.getContents(payType);
            for (int i = 0; i < contents.length; i++) {
                View tipsView = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_pay_tips_item, null);
                TextView tipsTitle = (TextView) tipsView.findViewById(R.id.ziwei_pay_tips_title);
                TextView tipsContent = (TextView) tipsView.findViewById(R.id.ziwei_pay_tips_content);
                tipsTitle.setText(tips[i]);
                tipsContent.setText(contents[i]);
                tipsLayout.addView(tipsView);
            }
            findView(R.id.analysis_info_title_view).setVisibility(View.GONE);
            findView(R.id.analysis_info_titile_yindao_view).setVisibility(View.GONE);
            container.addView(v);
            payTipShown = true;
        }
        return true;
    }

    /**
     * 获取对照宫位
     */
    private int oppositeGongIndex() {
        // Six steps round the ring from this palace; for example, palace 3 gives 9.
        return MingPanCellView.wrapIndex12(gongPosition + 6);
    }

    /**
     * 获取左三合的宫位
     */
    private int leftSanHeIndex() {
        // Four steps back round the ring; for example, palace 2 gives 10.
        return MingPanCellView.wrapIndex12(gongPosition - 4);
    }

    /**
     * 获取右三合的宫位
     */
    private int rightSanHeIndex() {
        // Four steps forward round the ring; for example, palace 10 gives 2.
        return MingPanCellView.wrapIndex12(gongPosition + 4);
    }

    /**
     * 获取宫位
     */
    private int currentGongIndex() {
        return MingPanCellView.wrapIndex12(gongPosition);
    }

    /**
     * 本宫、对宫和两个三合宫，用于命盘图的展示
     */
    List<GongPosition> buildGongPositions() {
        int gong = gongPosition;
        int opposite = MingPanCellView.wrapIndex12(gongPosition + 6);
        int left = MingPanCellView.wrapIndex12(gongPosition - 4);
        int right = MingPanCellView.wrapIndex12(gongPosition + 4);
        List<GongPosition> list = new ArrayList<>();
        list.add(new GongPosition(this, gong, -1));
        list.add(new GongPosition(this, opposite, R.drawable.ziwei_plug_zhao));
        list.add(new GongPosition(this, left, R.drawable.ziwei_plug_hui));
        list.add(new GongPosition(this, right, R.drawable.ziwei_plug_hui));
        return list;
    }

    /**
     * 生成当前宫位的分析结果，并通过 handler 分段发送给界面
     */
    final void buildResult() {
        // A first run creates the holder. A later run posts the stale result at once, then refills
        // the same object and posts it again with message 10 further down.
        if (resultInfo == null) {
            resultInfo = new ResultInfo();
        } else {
            //如果结果有，先发出去
            handler.obtainMessage(10, resultInfo).sendToTarget();
        }
        Resources res = getResources();
        String[] yindaoArrays = res.getStringArray(R.array.zeiwei_yindao);
        SpannableStringBuilder result1 = new SpannableStringBuilder(); //解析
        SpannableStringBuilder result2 = new SpannableStringBuilder(); //影响
        GongData mind = mingPan.getGong(gongPosition);

        new StringBuilder("宫名").append(mind.getLabel()).append("pos :")
                .append(MingPanAnalysisFragment.distance(mingPan.getLifeGong(), gongPosition));
        // 以命宫为参照点的宫位序号
        int pos = MingPanAnalysisFragment.distance(mingPan.getLifeGong(), gongPosition);
        GongData dui = mingPan.getGong(oppositeGongIndex());
        GongData jiahui = mingPan.getGong(leftSanHeIndex());
        GongData jiahui2 = mingPan.getGong(rightSanHeIndex());
        List<Star> mindStars = mind.getStars();
        List<Star> duiStars = dui.getStars();
        List<Star> jiaHuiStars = jiahui.getStars();
        List<Star> jiaHui2Stars = jiahui2.getStars();
        String mindGongName = mind.getLabel();
        List<Star> currentMainStars = filterMainStars(mindStars);
        StringBuffer zuXingBuilder = new StringBuffer();
        // With no star of level 0 or 1 here, the opposite palace's main stars are used. A tip
        // naming both palaces leads the main text.
        if (currentMainStars.isEmpty()) {
            useBorrowedStars = true;
            int realGong = MingPanCellView.wrapIndex12(gongPosition + 6);
            GongData borrow = mingPan.getGong(realGong);
            currentMainStars = filterMainStars(duiStars);
            String tips = getString(R.string.ziwei_plug_analysis_info_tip, mind.getLabel(), borrow.getLabel());
            result1.append(createHuaIcon(res));
            result1.append(createTitleSpan(tips, titleColor));
            result1.append("\n\n");
        }
        // Ids of the main stars actually used, borrowed or not. Later, a length of 2 triggers the
        // extra paired-star text in the pos 10 and pos 4 branches.
        Integer[] starIds = toStarIdArray(currentMainStars);

        // Life palace only: a summary for the whole main-star id set, with advantage and
        // disadvantage lines.
        if (pos == 0) { //命宫
            StarAnalysisLoader loader = new StarAnalysisLoader(getActivity());
            StarAnalysisResult data = loader.loadXingdiDetail(starIds);
            result1.append(createHuaIcon(res));
            result1.append(createTitleSpan(
                    res.getString(R.string.ziwei_plug_analysis_info_data_minggong_title, data.getName()), titleColor)).append("\n");
            result1.append(res.getString(R.string.ziwei_plug_analysis_info_title_advantage));
            result1.append(data.getAdvantage()).append("\n");
            result1.append(res.getString(R.string.ziwei_plug_analysis_info_title_disadvantage));
            result1.append(data.getDisadvantage()).append("\n\n");
        }

        //宫位的解析
        String[] diZhiArrays = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        // The palace's branch index also indexes the di zhi name array, so it must be in 0–11. The
        // reader's text is keyed by both pos and this index.
        int diZhi = mind.getGongIndex();
        DiZhiGongReader reader = new DiZhiGongReader(getActivity());
        String diZhiStr = reader.getGongItemByDiZhi(pos, diZhi);
        String gongTip = getString(R.string.ziwei_plug_analysis_info_title_gongwei, mind.getLabel(), diZhiArrays[diZhi]);
        resultInfo.setGongWei(gongTip + diZhiStr);
        Iterator<Star> currentIterator = currentMainStars.iterator();
        ChartTextReader textReader = new ChartTextReader(getActivity());
        // Lucky stars from this palace, the opposite and both trines. filterLuckyStars also writes
        // a joined star-plus-partner name into sihuaName of each partnered star and its partner.
        List<Star> allStars = new ArrayList<>();
        allStars.addAll(filterLuckyStars(mindStars));
        allStars.addAll(filterLuckyStars(duiStars));
        allStars.addAll(filterLuckyStars(jiaHuiStars));
        allStars.addAll(filterLuckyStars(jiaHui2Stars));
        StringBuffer jiXingBuilder = new StringBuffer();
        // The value from getSihuaType is compared with the palace indexes to label where the star
        // sits: in this palace, opposite or trine. A star with a partner whose id is not 31 shows
        // its joined sihuaName instead of its own name. Separators go only between items.
        for (Iterator<Star> iterator = allStars.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();
            int gongIndex = star.getSihuaType();
            String title = star.getName();
            Star partner = star.getLinkedStar();
            if (partner != null && partner.getStarId() != 31) {
                title = star.getSihuaName();
            }
            if (gongIndex == gongPosition) {
                title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, mindGongName);
            } else if (gongIndex == oppositeGongIndex()) {
                title = getString(R.string.ziwei_plug_analysis_duizhao, title);
            } else if (gongIndex == leftSanHeIndex() || gongIndex == rightSanHeIndex()) {
                title = getString(R.string.ziwei_plug_analysis_jiahui, title);
            }
            jiXingBuilder.append(title);
            if (iterator.hasNext()) {
                jiXingBuilder.append("、");
            }
        }
        // An empty list gets a "none" string, so the header line is never blank.
        if (jiXingBuilder.length() == 0) {
            jiXingBuilder.append(getString(R.string.ziwei_plug_analysis_wu_mainstar));
        }
        resultInfo.setJiXing(getString(R.string.ziwei_plug_analysis_jixing, jiXingBuilder));
        while (currentIterator.hasNext()) {
            Star star = currentIterator.next();
            zuXingBuilder.append(star.getName());
            if (currentIterator.hasNext()) {
                zuXingBuilder.append("、");
            }
        }
        // Borrowed main stars get a different label format from the palace's own main stars.
        if (useBorrowedStars) {
            resultInfo.setZhuXing(getString(R.string.ziwei_plug_analysis_jiexing, zuXingBuilder));
        } else {
            resultInfo.setZhuXing(getString(R.string.ziwei_plug_analysis_mainstar, zuXingBuilder));
        }
        // Bad stars from the same four palaces. For a star whose partner has id 31, the partner's
        // sihuaName is appended to the title.
        StringBuffer sb = new StringBuffer();
        List<Star> sourceList = new ArrayList<>();
        sourceList.addAll(filterBadStars(mindStars));
        sourceList.addAll(filterBadStars(duiStars));
        sourceList.addAll(filterBadStars(jiaHuiStars));
        sourceList.addAll(filterBadStars(jiaHui2Stars));
        for (Iterator<Star> iterator = sourceList.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();
            String title = star.getName();
            int gongIndex = star.getSihuaType();
            Star partner = star.getLinkedStar();
            if (partner != null && partner.getStarId() == 31) {
                title += partner.getSihuaName();
            }
            if (gongIndex == gongPosition) {
                title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, mindGongName);
            } else if (gongIndex == oppositeGongIndex()) {
                title = getString(R.string.ziwei_plug_analysis_duizhao, title);
            } else if (gongIndex == leftSanHeIndex() || gongIndex == rightSanHeIndex()) {
                title = getString(R.string.ziwei_plug_analysis_jiahui, title);
            }
            sb.append(title);
            if (iterator.hasNext()) {
                sb.append("、");
            }
        }
        // A star is marked as part of a pair when any star in the list has starId equal to its
        // opposite. selected is cleared first because the Star objects are shared and keep the
        // flag from earlier passes or runs.
        List<Star> xiongCombo = new ArrayList<>(); //组合
        for (int i = 0; i < sourceList.size(); i++) {
            Star star = sourceList.get(i);
            star.setSelected(false);
            if (hasMatchingStar(star, sourceList)) {
                star.setSelected(true);
                xiongCombo.add(star);
            }
        }

        // Both halves of a pair are marked, so size / 2 counts pairs, at 3 points each. Integer
        // division drops an odd leftover: 2 marked give 3 points, and 3 marked also give 3.
        int xiongComboScore = xiongCombo.size() / 2 * 3;
        int xiongSameGongScore = 0;
        int xiongOtherScore = 0;
        // Stars already scored as pairs are skipped. The rest count double in this palace and
        // single elsewhere: one here, two elsewhere and one pair give 1*2 + 2 + 3 = 7.
        for (int i = 0; i < sourceList.size(); i++) {
            Star star = sourceList.get(i);
            if (star.getSelected()) {
                continue;
            }
            int i1 = star.getSihuaType();
            if (pos == 2) {
                new StringBuilder("index:").append(i1).append(" mingIndex:").append(currentGongIndex()).append(star.getName());
            }
            if (i1 == currentGongIndex()) {
                xiongSameGongScore++;
            } else {
                xiongOtherScore++;
            }
        }
        int xiongScores = xiongSameGongScore * 2 + xiongOtherScore + xiongComboScore;
        if (sb.length() == 0) {
            sb.append(getString(R.string.ziwei_plug_analysis_wu_shaxing));
        }
        resultInfo.setXiongXing(getString(R.string.ziwei_plug_analysis_xongxing, sb));
        // Same pair detection for lucky stars. selected is reset here as well, so marks from the
        // bad-star pass do not carry over.
        List<Star> combo = new ArrayList<>();
        for (int i = 0; i < allStars.size(); i++) {
            Star star = allStars.get(i);
            star.setSelected(false);
            if (hasMatchingStar(star, allStars)) {
                star.setSelected(true);
                combo.add(star);
            }
        }

        int comboScore = combo.size() / 2 * 3;

        // Scores partnered lucky stars by count: one gives 2 if it sits in this palace and 1 if
        // not, two give 3 and three give 6. Zero, or four and more, give 0.
        int siHuaScore = 0;
        List<Star> tmp = filterPartnered(allStars);
        int siUsed = tmp.size();
        if (siUsed == 1) {
            int g = tmp.get(0).getSihuaType();
            if (g == currentGongIndex()) {
                siHuaScore = 2;
            } else {
                siHuaScore = 1;
            }
        } else if (siUsed == 2) {
            siHuaScore = 3;
        } else if (siUsed == 3) {
            siHuaScore = 6;
        }

        // Main-level stars (0 or 1), star id 15 and stars already scored as pairs are left out.
        // The rest count double in this palace and single elsewhere.
        int sGongScore = 0;
        int otherScore = 0;
        for (int i = 0; i < allStars.size(); i++) {
            Star star = allStars.get(i);
            int i1 = star.getSihuaType();
            int l = star.getLevel();
            if (l == 1 || l == 0
                    || star.getStarId() == 15 || star.getSelected()) {
                continue;
            }
            if (i1 == currentGongIndex()) {
                sGongScore++;
            } else {
                otherScore++;
            }

        }
        // Example: one star here, pair score 3 from two paired stars, two others and siHua 3 give
        // 1*2 + 3 + 2 + 3 = 10.
        int jiXingScores = sGongScore * 2 + siHuaScore + otherScore + comboScore;
        //处理进度条显示
        String[] progressArray = res.getStringArray(R.array.ziwei_plug_xingxiang);// 星象
        // Element 0 is the score shown with a percent sign and element 1 indexes progressArray.
        // The score is rounded to two decimals: 73.456 becomes round(7345.6) / 100 = 73.46.
        float[] scoreAndScale = StarScoreUtils.computeStarScores(jiXingScores, xiongScores);
        scoreAndScale[0] = Math.round(scoreAndScale[0] * 100) / 100f;

        new StringBuilder("凶星： 同宫分：").append(xiongSameGongScore * 2).append(" 加会分：")
                .append(xiongOtherScore).append(" 组合分：").append(xiongComboScore).append(" 凶星总分：").append(xiongScores);
        new StringBuilder().append(mind.getLabel()).append(" 总分：").append(jiXingScores).append(" 四化分：").append(siHuaScore)
                .append(" 同宫分：").append(sGongScore * 2).append(" 对照分:").append(otherScore)
                .append(" 组合分：").append(comboScore).append("总分：").append(scoreAndScale[0]);

        int gejuCount;
        // Patterns apply only to the life palace. Other palaces leave gejuCount at 0, which lets
        // the second part get tips further down.
        if (pos == 0) { //命宫
            long start = System.currentTimeMillis();
            GeJuPanDuan geJuPanDuan = new GeJuPanDuan(mingPan);
            List<Integer> alMingGe = geJuPanDuan.getGeJuIndex(scoreAndScale[0]);
            MinggongGejuLoader loader = new MinggongGejuLoader(getActivity());
            List<GejuInfo> gejs = loader.loadGejuList(alMingGe);
            gejuCount = gejs.size();
            if (gejuCount != 0) {
                String[] geJuAry = res.getStringArray(R.array.ziwei_plug_geju);
                SpannableStringBuilder sb1 = new SpannableStringBuilder();
                StringBuilder jiJu = new StringBuilder();
                StringBuilder xiongJu = new StringBuilder();
                GeJuInfo geJuInfo = new GeJuInfo();
                // Each pattern adds a heading and its text to the box content, while its name goes
                // into the auspicious or inauspicious list by id.
                for (int i = 0; i < gejuCount; i++) {
                    GejuInfo info = gejs.get(i);
                    // Patterns scoring 50 or below are listed as auspicious, and those above 50 as
                    // inauspicious. A separator is added before each name that follows another
                    // name in the same group.
                    if (info.id <= 50) {
                        if (jiJu.length() != 0) jiJu.append("、");
                        jiJu.append(info.name);
                    } else {
                        if (xiongJu.length() != 0) {
                            xiongJu.append("、");
                        }
                        xiongJu.append(info.name);
                    }
                    String title = getString(R.string.ziwei_plug_analysis_info_data_title, info.name);
                    sb1.append(createHuaIcon(res));
                    sb1.append(createTitleSpan(title, titleColor)).append("\n");
                    sb1.append(info.info).append("\n\n");
                }
                appendTips(sb1);
                String wu = getString(R.string.ziwei_plug_geju_wu);
                // An empty list shows the "none" string, so neither line is blank.
                String gongString = jiJu.length() == 0 ? getString(R.string.ziwei_plug_geju_jiju, wu)
                        : getString(R.string.ziwei_plug_geju_jiju, jiJu);
                geJuInfo.setContent(sb1);
                String geString2 = xiongJu.length() == 0 ? getString(R.string.ziwei_plug_geju_xiong, wu)
                        : getString(R.string.ziwei_plug_geju_xiong, xiongJu);
                geJuInfo.setContent(sb1);
                geJuInfo.setJiJu(gongString);
                geJuInfo.setXiongJu(geString2);
                // The rating text comes from the two totals, not from the rounded score, and
                // indexes the pattern rating array.
                String score = geJuAry[StarScoreUtils.computeScoreLevel(jiXingScores, xiongScores)];
                geJuInfo.setLevel(score);
                handler.obtainMessage(12, geJuInfo).sendToTarget();
            }
            if (DebugConfig.DEBUG) {
                for (GejuInfo info : gejs) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("格局类型：").append(info.type).append("\n");
                    sb1.append("格局名：").append(info.name).append("\n");
                    sb1.append("格局内容：").append(info.info).append("\n");
                }
            }
            long end = System.currentTimeMillis();
            new StringBuilder("结束，用时：").append(end - start);
        } else {
            gejuCount = 0;
        }

        // Header line with the rounded score plus '%' and the label picked by the score's scale
        // index. yindaoArrays is indexed by pos, so it needs an entry for every offset 0–11.
        resultInfo.setGongweiJixong(getString(R.string.ziwei_plug_analysis_gongwei_jixong, scoreAndScale[0] + "%", progressArray[(int) scoreAndScale[1]]));
        SpannableString yinDao1 = createColorSpan(yindaoArrays[pos], tipsColor);
        resultInfo.setYinDaoYu(yinDao1);
        handler.obtainMessage(10, resultInfo).sendToTarget();

        new StringBuilder("宫名").append(mind.getLabel()).append("ispay:").append(isPaid);
        // Unpaid: the text reader is closed without being used for detail text, and the pay view
        // is requested once per fragment.
        if (!isPaid) {   //未付费
            textReader.close();
            if (!payTipShown) {
                handler.sendEmptyMessage(6);
            }
        } else {
            // Paid: the container is cleared first. Messages run in posting order, so the clear
            // happens before the sections queued below are added.
            handler.sendEmptyMessage(16);
            allStars.addAll(filterUnpartnered(currentMainStars));
            allStars.addAll(sourceList);
            // Stars for the detail text. From the palace used for main stars, every partnered or
            // main-level star is taken; from the other three palaces, only partnered ones.
            // Borrowing swaps which of this palace and the opposite gives the full set.
            List<Star> starsForText = new ArrayList<>();
            if (useBorrowedStars) {
                starsForText.addAll(filterSingleStars(duiStars));
                starsForText.addAll(filterPartnered(mindStars));
            } else {
                starsForText.addAll(filterSingleStars(mindStars));
                starsForText.addAll(filterPartnered(duiStars));
            }
            starsForText.addAll(filterPartnered(jiaHuiStars));
            starsForText.addAll(filterPartnered(jiaHui2Stars));
            // Stars of tier 6 or 7 from all four palaces. They feed the second analysis part.
            List<Star> bqx = new ArrayList<>();
            bqx.addAll(filterCategoryStars(mindStars));
            bqx.addAll(filterCategoryStars(duiStars));
            bqx.addAll(filterCategoryStars(jiaHuiStars));
            bqx.addAll(filterCategoryStars(jiaHui2Stars));
            // General path for every offset except 10 and 4, which have their own branches below.
            if (pos != 10 && pos != 4) { //序号 10 和 4 另行处理
                for (Iterator<Star> iterator = starsForText.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    int gongIndex = star.getSihuaType();
                    String title = star.getName();
                    int level = star.getLevel();
                    Star partner = star.getLinkedStar();
                    // Renaming changes the shared Star object, so later passes in this run see the
                    // joined star-plus-partner name; a name already joined is not joined again.
                    if (partner != null && partner.getStarId() != 31 && !star.getName().endsWith(partner.getName())) {
                        star.name = star.getName() + partner.getName();
                    }

                    // When borrowing, a main-level star in the opposite palace is labelled as if
                    // it sat in this palace.
                    if (gongIndex == gongPosition || (useBorrowedStars && gongIndex == oppositeGongIndex() && (level == 1 || level == 0))) {
                        title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, mindGongName);
                    } else if (gongIndex == oppositeGongIndex()) {
                        title = getString(R.string.ziwei_plug_analysis_duizhao, title);
                    } else if (gongIndex == leftSanHeIndex() || gongIndex == rightSanHeIndex()) {
                        title = getString(R.string.ziwei_plug_analysis_jiahui, title);
                    }

                    // Text comes from the chart reader keyed by pos, gender and star id. An empty
                    // text skips the rest of this star's step, including its partner text below.
                    if (gongIndex == gongPosition || (useBorrowedStars && gongIndex == oppositeGongIndex() && (level == 1 || level == 0))) {
                        //命宫
                        String text = textReader.getGongText(pos, provider.getGender(), String.valueOf(star.getStarId()));
                        if (StringUtils.isEmpty(text)) {
                            continue;
                        }
                        String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                        result1.append(createHuaIcon(getResources()));
                        result1.append(createTitleSpan(title2, titleColor));
                        result1.append("\n");
                        appendLine(result1, text);
                    }
                    if (partner != null) {
                        appendStarData(star, pos, result1, mind);
                    }
                }
                // Stars whose opposite is also in bqx are held back in uniqueStars, with their
                // title stored in sihuaName. Other tier 6 or 7 or main-level stars get their own
                // heading and text.
                List<Star> uniqueStars = new ArrayList<>();
                for (Iterator<Star> iterator = bqx.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    int level = star.getLevel();
                    int mGong = star.getTier();
                    String title = starTitle(star, mindStars, mindGongName);
                    if (hasMatchingStar(star, bqx)) { //组合另外讲
                        addUniqueStar(uniqueStars, star, title);
                    } else if (mGong == 6 || mGong == 7
                            || level == 1 || level == 0) {
                        String text = textReader.getGongText(pos, provider.getGender(), String.valueOf(star.getStarId()));
                        if (StringUtils.isEmpty(text)) {
                            continue;
                        }
                        String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                        result2.append(createHuaIcon(getResources()));
                        result2.append(createTitleSpan(title2, titleColor));
                        result2.append("\n");
                        result2.append(text);
                        result2.append("\n\n");
                    }
                    // When a held-back star's opposite is the current star, both are printed under
                    // one heading as "first、second", using the current star's text.
                    for (Iterator<Star> iterator2 = uniqueStars.iterator(); iterator2.hasNext(); ) {
                        Star ss = iterator2.next();
                        if (ss.getOpposite() == star.getStarId()) {
                            String text = textReader.getGongText(pos, provider.getGender(), String.valueOf(star.getStarId()));
                            if (StringUtils.isEmpty(text)) {
                                continue;
                            }
                            title = ss.getSihuaName() + "、" + title;
                            String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                            result2.append(createHuaIcon(getResources()));
                            result2.append(createTitleSpan(title2, titleColor));
                            result2.append("\n");
                            appendLine(result2, text);
                        }
                    }
                }
                // Tips go into the second part only when no pattern box carried them and the
                // palace is not one whose own section (marriage for 2, career for 8) appends them.
                if (gejuCount == 0 && pos != 8 && pos != 2) {
                    appendTips(result2);
                }
                handler.obtainMessage(14, result2).sendToTarget();
            }

            // Closed on both paid and unpaid paths. The branches below use their own loaders.
            textReader.close();
            //命宫附加身宫位置的解析
            if (pos == 0) {
                int l = mingPan.getLifeGong() - mingPan.getBodyGong();
                if (l < 0) {
                    l = l + 12;
                }
                XingdiPositionLoader loader1 = new XingdiPositionLoader(getActivity());
                String str = loader1.getPositionText(l);
                if (!StringUtils.isEmpty(str)) {
                    mind = mingPan.getGong(mingPan.getBodyGong());
                    result1.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_data_dot, mind.getLabel()),
                            MingPanAnalysisFragment.this.textColor));
                    result1.append(str).append("\n\n");
                }
            }
            // Offset 10 builds its text from XingDiReader details and posts message 1 for the main
            // part.
            if (pos == 10) {
                XingDiReader reader1 = new XingDiReader(getActivity());
                for (Iterator<Star> iterator = starsForText.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    Star partner = star.getLinkedStar();
                    int gId = star.getSihuaType();
                    if (partner != null && !star.getName().endsWith(partner.getName())) {
                        star.name = star.getName() + partner.getName();
                    }
                    // Stars in this palace, or any star in the opposite palace when borrowing, get
                    // a heading and their single-star detail.
                    if (gId == currentGongIndex() || (useBorrowedStars && gId == oppositeGongIndex())) {
                        String title = starTitle(star, mindStars, mindGongName);
                        title = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                        result1.append(createHuaIcon(res));
                        result1.append(createTitleSpan(title, MingPanAnalysisFragment.this.titleColor));
                        result1.append("\n");
                        appendStarDetail(currentMainStars, reader1, result1, starIds, star.getStarId());
                    }
                    if (star.getLinkedStar() != null) {
                        appendStarData(star, pos, result1, mind);
                    }
                }
                // With exactly two main stars, the combined detail for both ids follows the
                // single-star entries.
                if (starIds.length == 2) {
                    appendStarDetail(currentMainStars, reader1, result1, starIds, starIds);
                }
                handler.obtainMessage(1, result1).sendToTarget();

                // Second part for offset 10. It keeps the same hold-back pairing as the general
                // path, but detail text comes from appendStarDetail.
                List<Star> uniqueStars = new ArrayList<>();
                for (Star star : bqx) {
                    int mGong = star.getTier();
                    int l = star.getLevel();
                    String title = starTitle(star, mindStars, mindGongName);
                    if (hasMatchingStar(star, bqx)) {
                        addUniqueStar(uniqueStars, star, title);
                    } else if (mGong == 6 || mGong == 7
                            || l == 1 || l == 0) {
                        String charTitle = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                        result2.append(createHuaIcon(res));
                        title = getString(R.string.ziwei_plug_analysis_info_data_title, charTitle);
                        result2.append(createTitleSpan(title, titleColor));
                        result2.append("\n");
                        appendStarDetail(currentMainStars, reader1, result2, starIds, star.getStarId());
                    }
                    for (Iterator<Star> iterator2 = uniqueStars.iterator(); iterator2.hasNext(); ) {
                        Star ss = iterator2.next();
                        if (ss.getOpposite() == star.getStarId()) {
                            String t = ss.getSihuaName() + "、" + title;
                            String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, t);
                            result2.append(createHuaIcon(res));
                            title = getString(R.string.ziwei_plug_analysis_info_data_title, title2);
                            result2.append(createTitleSpan(title, titleColor));
                            result2.append("\n");
                            appendStarDetail(currentMainStars, reader1, result2, starIds, star.getStarId());
                        }
                    }
                }
                appendTips(result2);
                handler.obtainMessage(14, result2).sendToTarget();

            }

            // Offset 10's counterpart for offset 4. It uses XingdiDetailLoader with type 1 for
            // this palace, then builds two extra tabs for other palaces with types 3 and 2.
            if (pos == 4) {
                XingdiDetailLoader loader2 = new XingdiDetailLoader(getActivity());
                for (Iterator<Star> iterator = starsForText.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    Star partner = star.getLinkedStar();
                    int gId = star.getSihuaType();
                    if (partner != null && !star.getName().endsWith(partner.getName())) {
                        star.name = star.getName() + partner.getName();
                    }
                    if (gId == currentGongIndex() || (useBorrowedStars && gId == oppositeGongIndex())) {
                        String title = starTitle(star, mindStars, mindGongName);
                        result1.append(createHuaIcon(res));
                        result1.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, title), titleColor));
                        result1.append("\n");
                        XingdiDetail detail = loader2.loadXingdiDetail(1, new Integer[]{star.getStarId()});
                        result1.append(detail.getValue());
                        result1.append("\n\n");
                    }
                    if (star.getLinkedStar() != null) {
                        appendStarData(star, pos, result1, mind);
                    }
                }
                // Combined text for the pair of main stars, headed with the name the loader
                // returns.
                if (starIds.length == 2) {
                    result1.append(createHuaIcon(res));
                    XingdiDetail data = loader2.loadXingdiDetail(1, starIds);
                    result1.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, data.getName()), titleColor));
                    result1.append("\n");
                    result1.append(data.getValue());
                    result1.append("\n\n");
                }
                handler.obtainMessage(2, result1).sendToTarget();

                // Unlike the general path, an unpaired star here gets its own text only when it
                // has tier 6 or 7 and is not main-level.
                XingdiDetail data = null;
                List<Star> uniqueStars = new ArrayList<>();
                for (Star star : bqx) {
                    int mGong = star.getTier();
                    int l = star.getLevel();
                    String title = starTitle(star, mindStars, mindGongName);
                    if (hasMatchingStar(star, bqx)) {
                        addUniqueStar(uniqueStars, star, title);
                    } else if ((mGong == 6 || mGong == 7) && l != 1 && l != 0) {
                        String charTitle = getString(R.string.ziwei_plug_analysis_info_data_title, title);
                        result2.append(createHuaIcon(res));
                        title = getString(R.string.ziwei_plug_analysis_info_data_title, charTitle);
                        result2.append(createTitleSpan(title, titleColor));
                        result2.append("\n");
                        data = loader2.loadXingdiDetail(1, new Integer[]{star.getStarId()});
                        result2.append(data.getValue());
                        result2.append("\n\n");
                    }
                    for (Iterator<Star> iterator2 = uniqueStars.iterator(); iterator2.hasNext(); ) {
                        Star ss = iterator2.next();
                        if (ss.getOpposite() == star.getStarId()) {
                            String t = ss.getSihuaName() + "、" + title;
                            String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, t);
                            result2.append(createHuaIcon(res));
                            title = getString(R.string.ziwei_plug_analysis_info_data_title, title2);
                            result2.append(createTitleSpan(title, titleColor));
                            result2.append("\n");
                            data = loader2.loadXingdiDetail(1, new Integer[]{star.getStarId()});
                            result2.append(data.getValue());
                            result2.append("\n\n");
                        }
                    }
                }
                handler.obtainMessage(14, result2).sendToTarget();

                List<TextPair> geJuLst = new ArrayList<>();
                List<Star> uniqueStarsNew = new ArrayList<>();
                // This is the right trine palace's index. It is used as the base for its
                // opposite and trine palaces.
                int mindGongIndex = rightSanHeIndex();
                int deppGongIndex = MingPanCellView.wrapIndex12(mindGongIndex + 6);//对宫
                int jiaHuiGongIndex = MingPanCellView.wrapIndex12(mindGongIndex + 4);
                int jiaHuiGongIndex2 = MingPanCellView.wrapIndex12(mindGongIndex - 4);
                GongData gong1 = mingPan.getGong(deppGongIndex);
                GongData gong2 = mingPan.getGong(jiaHuiGongIndex);
                GongData gong3 = mingPan.getGong(jiaHuiGongIndex2);

                new StringBuilder("jiahui2").append(jiahui2.getLabel()).append(" 对照：").append(gong1.getLabel())
                        .append(" jiahui:").append(gong2.getLabel()).append(" jiahu2").append(gong3.getLabel());

                // jiahui2 is the same palace as mindGongIndex. When it has no main stars, gong1,
                // its opposite, gives the full star set and jiahui2 gives only partnered stars.
                List<Star> zuo = filterMainStars(jiahui2.getStars());
                List<Star> beauties = new ArrayList<>();
                if (zuo.isEmpty()) {
                    filterMainStars(gong1.getStars());
                    beauties.addAll(filterSingleStars(gong1.getStars()));
                    beauties.addAll(filterPartnered(jiahui2.getStars()));
                } else {
                    beauties.addAll(filterSingleStars(jiahui2.getStars()));
                    beauties.addAll(filterPartnered(gong1.getStars()));
                }

                beauties.addAll(filterPartnered(gong2.getStars()));
                beauties.addAll(filterPartnered(gong3.getStars()));
                uniqueStarsNew.addAll(filterLuckyAndBadStars(jiahui2.getStars()));
                uniqueStarsNew.addAll(filterLuckyAndBadStars(gong2.getStars()));
                uniqueStarsNew.addAll(filterLuckyAndBadStars(gong3.getStars()));
                uniqueStarsNew.addAll(filterLuckyAndBadStars(gong1.getStars()));
                SpannableStringBuilder mainBuilder = new SpannableStringBuilder();
                SpannableStringBuilder jiaHuiBuilder = new SpannableStringBuilder();
                for (Iterator<Star> iterator = beauties.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    Star partner = star.getLinkedStar();
                    int gId = star.getSihuaType();
                    int level = star.getLevel();
                    if (partner != null && !star.getName().endsWith(partner.getName())) { //组合处理
                        star.name = star.getName() + partner.getName();
                    }
                    // && binds tighter than ||, so the level test applies to both palace tests:
                    // only main-level stars in the trine palace, or in its opposite when
                    // borrowing, get headed text.
                    if ((gId == jiahui2.getGongIndex() || zuo.isEmpty() && gId == gong1.getGongIndex())
                            && (level == 1 || level == 0)) {
                        menuTitle = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, star.getName(), jiahui2.getLabel());
                        mainBuilder.append(createHuaIcon(res));
                        menuTitle = getString(R.string.ziwei_plug_analysis_info_data_title, menuTitle);
                        mainBuilder.append(createTitleSpan(menuTitle, titleColor));
                        mainBuilder.append("\n");
                        XingdiDetail detail = loader2.loadXingdiDetail(3, new Integer[]{star.getStarId()});
                        mainBuilder.append(detail.getValue());
                        mainBuilder.append("\n\n");
                    }
                    // Partner text for the first tab is keyed by the index of the palace the star
                    // sits in.
                    if (star.getLinkedStar() != null) {
                        appendStarData(star, mingPan.getGong(star.getSihuaType()).getIndex(), mainBuilder, mind);
                    }
                }
                List<Star> uniqueStars2 = new ArrayList<>();
                for (Iterator<Star> iterator = uniqueStarsNew.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    int mGong = star.getTier();
                    int l = star.getLevel();
                    int gId = star.getSihuaType();
                    String title = star.getName();
                    // Labels are relative to the trine palace: in it (or its opposite when
                    // borrowing), opposite to it, or in its own trines.
                    if (gId == jiahui2.getGongIndex() || (zuo.isEmpty() && gId == gong1.getGongIndex())) {
                        title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, jiahui2.getLabel());
                    } else {
                        if (gId == deppGongIndex) {
                            title = getString(R.string.ziwei_plug_analysis_duizhao, title);
                        } else if (gId == jiaHuiGongIndex || gId == jiaHuiGongIndex2) {
                            title = getString(R.string.ziwei_plug_analysis_jiahui, title);
                        }
                    }
                    if (hasMatchingStar(star, uniqueStarsNew)) {
                        addUniqueStar(uniqueStars2, star, title);
                    } else if ((mGong == 6 || mGong == 7) && l != 1 && l != 0) {
                        jiaHuiBuilder.append(createHuaIcon(res));
                        jiaHuiBuilder.append(createTitleSpan(title, titleColor));
                        jiaHuiBuilder.append("\n");
                        data = loader2.loadXingdiDetail(3, new Integer[]{star.getStarId()});
                        jiaHuiBuilder.append(data.getValue());
                        jiaHuiBuilder.append("\n\n");
                    }
                    for (Iterator<Star> iterator2 = uniqueStars2.iterator(); iterator2.hasNext(); ) {
                        Star ss = iterator2.next();
                        if (ss.getOpposite() == star.getStarId()) {
                            title = ss.getSihuaName() + "、" + title;
                            jiaHuiBuilder.append(createHuaIcon(res));
                            jiaHuiBuilder.append(createTitleSpan(title, titleColor));
                            jiaHuiBuilder.append("\n");
                            data = loader2.loadXingdiDetail(3, new Integer[]{star.getStarId()});
                            jiaHuiBuilder.append(data.getValue());
                            jiaHuiBuilder.append("\n\n");
                        }
                    }
                }
                // First extra tab: main text and trine text for the right trine palace.
                TextPair tab = new TextPair(mainBuilder, jiaHuiBuilder);
                geJuLst.add(tab);

                SpannableStringBuilder mainStr = new SpannableStringBuilder();
                SpannableStringBuilder jiaHuiStr = new SpannableStringBuilder();

                // This palace sits 3 steps past the life palace, wrapped into 0–11.
                int duiGongPos = MingPanCellView.wrapIndex12(mingPan.getLifeGong() + 3);
                // The index is already wrapped, so wrapping it again gives the same value.
                GongData tianMingData = mingPan.getGong(MingPanCellView.wrapIndex12(duiGongPos));

                int duiGong = MingPanCellView.wrapIndex12(duiGongPos + 6);//对宫
                int jiaHui = MingPanCellView.wrapIndex12(duiGongPos + 4);
                int jiaHui2 = MingPanCellView.wrapIndex12(duiGongPos - 4);
                GongData gongD = mingPan.getGong(duiGong);
                GongData gongJ = mingPan.getGong(jiaHui);
                GongData gongK = mingPan.getGong(jiaHui2);
                new StringBuilder("tianMingData").append(tianMingData.getLabel());

                List<Star> tempLeft = filterMainStars(tianMingData.getStars());
                List<Star> beauties2 = new ArrayList<>();
                List<Star> uniqueStars3 = new ArrayList<>();
                boolean borrowed;
                // With no main stars here, the opposite palace's stars are used, and partnered
                // stars are taken from this palace.
                if (tempLeft.isEmpty()) {
                    beauties2.addAll(filterSingleStars(gongD.getStars()));
                    beauties2.addAll(filterPartnered(tianMingData.getStars()));
                    borrowed = true;
                } else {
                    beauties2.addAll(filterSingleStars(tempLeft));
                    beauties2.addAll(filterPartnered(gongD.getStars()));
                    borrowed = false;
                }
                beauties2.addAll(filterPartnered(gongJ.getStars()));
                beauties2.addAll(filterPartnered(gongK.getStars()));
                uniqueStars3.addAll(filterLuckyAndBadStars(tianMingData.getStars()));
                uniqueStars3.addAll(filterLuckyAndBadStars(gongD.getStars()));
                uniqueStars3.addAll(filterLuckyAndBadStars(gongJ.getStars()));
                uniqueStars3.addAll(filterLuckyAndBadStars(gongK.getStars()));

                for (Iterator<Star> iterator = beauties2.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    Star partner = star.getLinkedStar();
                    int gId = star.getSihuaType();
                    int level = star.getLevel();
                    if (partner != null && !star.getName().endsWith(partner.getName())) { //组合处理
                        star.name = star.getName() + partner.getName();
                    }
                    // Here && applies only to the borrowing test: a star at duiGongPos gets headed
                    // text at any level, while a star in the opposite palace needs borrowing and a
                    // main level.
                    if (gId == duiGongPos || borrowed && gId == gongD.getGongIndex() && (level == 1 || level == 0)) {
                        String title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, star.getName(), tianMingData.getLabel());
                        mainStr.append(createHuaIcon(res));
                        mainStr.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, title), titleColor));
                        mainStr.append("\n");
                        XingdiDetail detail = loader2.loadXingdiDetail(2, new Integer[]{star.getStarId()});
                        mainStr.append(detail.getValue());
                        mainStr.append("\n\n");
                    }
                    // The palace the star sits in supplies both the branch key and the score
                    // passed to appendStarData.
                    if (star.getLinkedStar() != null) {
                        GongData gong = mingPan.getGong(star.getSihuaType());
                        appendStarData(star, gong.getIndex(), mainStr, gong);
                    }
                }
                // starIds now holds this tab palace's main-star ids, not the analysed palace's.
                // Two of them add a combined type 2 entry.
                starIds = toStarIdArray(tempLeft);
                if (starIds.length == 2) {
                    data = loader2.loadXingdiDetail(2, starIds);
                    mainStr.append(createHuaIcon(res));
                    mainStr.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, data.getName()), titleColor));
                    mainStr.append("\n");
                    mainStr.append(data.getValue());
                    mainStr.append("\n\n");
                }
                List<Star> uniqueStars4 = new ArrayList<>();
                for (Iterator<Star> iterator = uniqueStars3.iterator(); iterator.hasNext(); ) {
                    Star star = iterator.next();
                    int mGong = star.getTier();
                    int l = star.getLevel();
                    String title = star.getName();
                    int gId = star.getSihuaType();
                    if (gId == duiGongPos || (borrowed && gId == duiGong)) {
                        title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, tianMingData.getLabel());
                    } else {
                        if (gId == duiGong) {
                            title = getString(R.string.ziwei_plug_analysis_duizhao, title);
                        } else if (gId == jiaHui || gId == jiaHui2) {
                            title = getString(R.string.ziwei_plug_analysis_jiahui, title);
                        }
                    }
                    if (hasMatchingStar(star, uniqueStars3)) {
                        addUniqueStar(uniqueStars4, star, title);
                    } else if ((mGong == 6 || mGong == 7) && l != 1 && l != 0) {
                        jiaHuiStr.append(createHuaIcon(res));
                        jiaHuiStr.append(createTitleSpan(title, titleColor));
                        jiaHuiStr.append("\n");
                        data = loader2.loadXingdiDetail(2, new Integer[]{star.getStarId()});
                        jiaHuiStr.append(data.getValue());
                        jiaHuiStr.append("\n\n");
                    }
                    for (Iterator<Star> iterator2 = uniqueStars4.iterator(); iterator2.hasNext(); ) {
                        Star ss = iterator2.next();
                        if (ss.getOpposite() == star.getStarId()) {
                            String t = ss.getSihuaName() + "、" + title;
                            String title2 = getString(R.string.ziwei_plug_analysis_info_data_title, t);
                            jiaHuiStr.append(createHuaIcon(res));
                            title = getString(R.string.ziwei_plug_analysis_info_data_title, title2);
                            jiaHuiStr.append(createTitleSpan(title, titleColor));
                            jiaHuiStr.append("\n");
                            data = loader2.loadXingdiDetail(2, new Integer[]{star.getStarId()});
                            jiaHuiStr.append(data.getValue());
                            jiaHuiStr.append("\n\n");
                        }
                    }
                }
                // Tips close the second tab's trine text only. Both tabs are then posted together
                // as message 15.
                appendTips(jiaHuiStr);
                TextPair tab2 = new TextPair(mainStr, jiaHuiStr);
                geJuLst.add(tab2);
                handler.obtainMessage(15, geJuLst).sendToTarget();
            }

            // The general path posts its main text last, after the body-palace text for the life
            // palace has been appended.
            if (pos != 10 && pos != 4) {
                handler.obtainMessage(2, result1).sendToTarget();
            }
            // Offsets 2 and 8 add their own sections through messages 3 and 11. The career message
            // carries the palace's branch index in arg1.
            if (pos == 2) {
                handler.sendEmptyMessage(3);
            }
            if (pos == 8) {
                // mind is still the analysed palace here, since it changes only on the pos 0 path.
                Message msg = handler.obtainMessage(11, currentMainStars);
                msg.arg1 = mind.getGongIndex();
                msg.sendToTarget();
            }

        }
    }

    /**
     * True when any star in the list has a starId equal to curStar's opposite. An empty list gives
     * false, and a star whose opposite is its own id matches itself.
     */
    public static boolean hasMatchingStar(Star curStar, List<Star> starList) {
        for (Star star : starList) {
            if (star.starId == curStar.opposite) {
                return true;
            }
        }
        return false;
    }

    /**
     * 筛选吉星
     */
    public static List<Star> filterLuckyStars(List<Star> star) {
        Iterator<Star> iterator = star.iterator();
        List<Star> sourceList = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star1 = iterator.next();
            Star partner = star1.linkedStar;
            int l = star1.level;
            int i = star1.tier;
            boolean jFlag = false;
            if (partner != null) {
                if (star1.starId < 32 && partner.starId != 31) {
                    jFlag = true;
                    partner.sihuaName = star1.name + partner.name;
                    star1.sihuaName = star1.name + partner.name;
                    sourceList.add(star1);
                }
            }
            if (l == 3 && i == 6 && !jFlag) {
                sourceList.add(star1);
            }
        }
        return sourceList;
    }

    /**
     * 筛选凶星
     */
    public static List<Star> filterBadStars(List<Star> star) {
        Iterator<Star> iterator = star.iterator();
        List<Star> xiong = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star1 = iterator.next();
            int l = star1.level;
            int i = star1.tier;
            if (l == 3 && i == 7) {
                xiong.add(star1);
            }

            Star partner = star1.linkedStar;
            if (partner != null && partner.starId == 31) {
                xiong.add(partner);
            }
        }
        return xiong;
    }

    /**
     * Keeps stars whose partner exists and is not id 31; the order of the input is kept.
     */
    public static List<Star> filterPartnered(List<Star> source) {
        List<Star> result = new ArrayList<>();
        for (Iterator<Star> iterator = source.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();
            Star partener = star.linkedStar;
            if (partener != null && partener.starId != 31) {
                result.add(star);
            }
        }
        return result;
    }

    /**
     * 筛选主星（类型为 0 或 1）
     */
    public static List<Star> filterMainStars(List<Star> list) {
        List<Star> result = new ArrayList<>();
        for (Star star : list) {
            if (star.level != 0 && star.level != 1) {
                continue;
            }
            result.add(star);
        }
        return result;
    }

    /**
     * Keeps stars with no partner at all, whatever the partner's id would be.
     */
    private static List<Star> filterUnpartnered(List<Star> star) {
        Iterator<Star> iterator = star.iterator();
        List<Star> sourceList = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star1 = iterator.next();
            Star partner = star1.linkedStar;
            if (partner == null) {
                sourceList.add(star1);
            }
        }
        return sourceList;
    }

    /**
     * 筛选有组合星或类型为 0、1 的星
     */
    private static List<Star> filterSingleStars(List<Star> star) {
        Iterator<Star> iterator = star.iterator();
        List<Star> sourceList = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star1 = iterator.next();
            Star partner = star1.linkedStar;
            int l = star1.level;
            if (partner == null && l != 0 && l != 1) {
                continue;
            }
            sourceList.add(star1);
        }
        return sourceList;
    }

    /**
     * Lucky stars first, then bad stars. A star matching both filters appears twice, and the lucky
     * filter's sihuaName writes happen here too.
     */
    private static List<Star> filterLuckyAndBadStars(List<Star> beauties) {
        List<Star> result = new ArrayList<>();
        result.addAll(filterLuckyStars(beauties));
        result.addAll(filterBadStars(beauties));
        return result;
    }

    /**
     * Keeps stars of tier 6 or 7, lucky or bad alike, regardless of level or partner.
     */
    private static List<Star> filterCategoryStars(List<Star> bqx) {
        Iterator<Star> iterator = bqx.iterator();
        List<Star> bqxNew = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star = iterator.next();
            int mGong = star.tier;
            if (mGong == 6 || mGong == 7) {
                bqxNew.add(star);
            }
        }
        return bqxNew;
    }

    /**
     * The regex matches a literal backslash followed by n, and the replacement turns each match
     * into a real line break. Stored text with escaped "\n" therefore displays on separate lines.
     * A blank line follows.
     */
    private static void appendLine(SpannableStringBuilder sp, String text) {
        text = text.replaceAll("\\\\n", "\\\n");
        SpannableString str = new SpannableString(text);
        sp.append(str);
        sp.append("\n\n");
    }

    /**
     * An empty list takes the star with title stored in sihuaName. Otherwise the star is added at
     * the first entry that is neither the same id nor the entry whose opposite is this star.
     * Example: list [A, opposite B]; adding B matches A and is not stored, so the later loop pairs
     * B with A through A's opposite.
     */
    private static void addUniqueStar(List<Star> stars, Star star, String title) {
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star s1 = stars.get(i);
                if (star.starId != s1.opposite && s1.starId != star.starId) {
                    star.sihuaName = title;
                    stars.add(star);
                    return;
                } else {
                    continue;
                }
            }
        } else {
            star.sihuaName = title;
            stars.add(star);
        }
    }

    /**
     * Loads detail for the given ids and adds a heading only for a pair. Gender 0 with a first id
     * of 13 or less, or 28 or more, picks jieXinNu; anything else picks jieXinNan. With a single
     * main star, its weight picks extra text: 0 or 1 gives miaoWang, 4 or 7 gives pingXian, other
     * weights nothing. list and starIds come from the same main-star list, so index 0 exists.
     */
    private void appendStarDetail(List<Star> list, XingDiReader reader,
                                  SpannableStringBuilder sp, Integer[] starIds, Integer... ids) {
        Resources res = getResources();
        XingDiInfo info = reader.loadXingDi(ids);
        if (ids.length == 2) { //双星
            sp.append(createHuaIcon(res));
            sp.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, info.name), MingPanAnalysisFragment.this.titleColor));
            sp.append("\n");
        }
        if (provider.gender == 0 && (ids[0] <= 13 || 28 <= ids[0])) {
            appendLine(sp, info.jieXinNu);
        } else {
            appendLine(sp, info.jieXinNan);
        }
        if (!StringUtils.isEmpty(info.siHua)) {
            appendLine(sp, info.siHua);
        }
        if (starIds.length == 1) { //单星
            int f = list.get(0).weight;
            String value;
            if (f == 0 || f == 1) {
                value = info.miaoWang;
            } else if (f == 4 || f == 7) {
                value = info.pingXian;
            } else {
                value = null;
            }
            if (!StringUtils.isEmpty(value)) {
                appendLine(sp, value);
            }
            if (!StringUtils.isEmpty(null)) {
                appendLine(sp, null);
            }
        }
    }

    /**
     * Callers check that the star has a partner before calling. The partner's sihuaName is set
     * from the star's, with the partner name appended when missing. Partner id 28, 29 or 30 then
     * picks which reader supplies the text, keyed by branch and star id (30 also uses the palace
     * score). Any other partner id adds nothing.
     */
    private void appendStarData(Star star, int branch, SpannableStringBuilder sp, GongData gongData) {
        Star partner = star.linkedStar;
        int pId = partner.starId;
        partner.sihuaName = star.sihuaName;
        String starTitle = star.sihuaName;
        String partnerTitle = partner.sihuaName;
        String pTitle = partner.name;
        if (partnerTitle != null && pTitle != null && !partnerTitle.contains(pTitle)) {
            partner.sihuaName = starTitle + pTitle;
        }
        if (pId == 28) { //星宫
            XingDiGongReader reader = new XingDiGongReader(getActivity());
            String text = reader.getGongItemById(branch, String.valueOf(star.starId));
            if (!StringUtils.isEmpty(text)) {
                String title = getString(R.string.ziwei_plug_analysis_info_data_title, partner.sihuaName);
                sp.append(createHuaIcon(getResources()));
                sp.append(createTitleSpan(title, MingPanAnalysisFragment.this.titleColor));
                sp.append("\n");
                appendLine(sp, text);
            }
        }
        if (pId == 29) { //星宫
            XingDiGongIndexReader reader = new XingDiGongIndexReader(getActivity());
            String text = reader.getGongItemByIdAlt(branch, String.valueOf(star.starId));
            if (!StringUtils.isEmpty(text)) {
                String title = getString(R.string.ziwei_plug_analysis_info_data_title, partner.sihuaName);
                sp.append(createHuaIcon(getResources()));
                sp.append(createTitleSpan(title, MingPanAnalysisFragment.this.titleColor));
                sp.append("\n");
                appendLine(sp, text);
            }
        }
        if (pId == 30) { //天干
            TianGanGongReader reader = new TianGanGongReader(getActivity());
            String text = reader.getGongItemByTianGan(branch, String.valueOf(star.starId), gongData.score);
            if (!StringUtils.isEmpty(text)) {
                sp.append(createHuaIcon(getResources()));
                sp.append(createTitleSpan(getString(R.string.ziwei_plug_analysis_info_data_title, partner.sihuaName),
                        MingPanAnalysisFragment.this.titleColor));
                sp.append("\n");
                appendLine(sp, text);
            }
        }
    }

    /**
     * Colours the whole string. Exclusive bounds keep text appended later from taking on the
     * colour.
     */
    public static SpannableString createColorSpan(String value, int color) {
        SpannableString span = new SpannableString(value);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Same order as the list. An empty list gives an empty array, which the length checks treat as
     * neither single nor pair.
     */
    public static Integer[] toStarIdArray(List<Star> list) {
        Integer[] starIds = new Integer[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Star star = list.get(i);
            starIds[i] = star.starId;
        }
        return starIds;
    }

    /**
     * The palace test matches the sihuaType checks in buildResult. The opposite label is given
     * only when gongStars is non-empty; when borrowing, main-level stars in the opposite palace
     * count as in this palace.
     */
    private String starTitle(Star star, List<Star> gongStars, String cGongTitle) {
        int gongIndex = star.sihuaType;
        int level = star.level;
        String title = star.name;
        if (gongIndex == MingPanCellView.wrapIndex12(gongPosition) || (gongIndex == oppositeGongIndex() && useBorrowedStars && (level == 1 || level == 0))) {
            title = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, title, cGongTitle);
        } else if (gongIndex == oppositeGongIndex() && !gongStars.isEmpty()) {
            title = getString(R.string.ziwei_plug_analysis_duizhao, title);
        } else if (gongIndex == leftSanHeIndex() || gongIndex == rightSanHeIndex()) {
            title = getString(R.string.ziwei_plug_analysis_jiahui, title);
        }
        return title;
    }

    /**
     * Colour plus a fixed 20 dip text size, so headings keep the same size whatever the view's own
     * text size.
     */
    public static SpannableString createTitleSpan(String value, int color) {
        SpannableString span = new SpannableString(value);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Bold italic across the whole string.
     */
    public static SpannableString createBoldSpan(String value) {
        SpannableString spanStr = new SpannableString(value);
        spanStr.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static List<String> toStarIds(List<Star> list) {
        List<String> ids = new ArrayList<>();
        for (Iterator<Star> iterator = list.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();
            ids.add(String.valueOf(star.starId));
        }
        return ids;
    }

    /**
     * The placeholder is eight characters. The image covers the first seven, "[image]", leaving a
     * space before the heading. Bounds are set to the drawable's own size because ImageSpan draws
     * within them.
     */
    public static SpannableString createHuaIcon(Resources res) {
        SpannableString imageSpan = new SpannableString("[image] ");
        Drawable d = res.getDrawable(R.drawable.ziwei_plug_icon_huahua);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        imageSpan.setSpan(span, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return imageSpan;
    }

    /**
     * The string must be at least seven characters long. The part before the last seven is red,
     * and the last seven become a LiuNianSpan, which needs LinkMovementMethod on the view to
     * respond to taps. The warning line follows. The builder passed in is returned for chaining.
     */
    private SpannableStringBuilder appendTips(SpannableStringBuilder sp) {
        String gou = getString(R.string.ziwei_plug_analysis_tips_goLiuRi);
        SpannableString goString = new SpannableString(gou);
        // 末尾 7 个字符为可点击的跳转
        goString.setSpan(new ForegroundColorSpan(Color.RED), 0, gou.length() - 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goString.setSpan(new LiuNianSpan(this, (byte) 0), gou.length() - 7, gou.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(goString);
        sp.append("\n\n");
        sp.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning),
                MingPanAnalysisFragment.this.textColor));
        sp.append("\n\n");
        return sp;
    }

    /**
     * 夫妻分析
     */
    private void showMarriageAnalysis() {
        String tips = getString(R.string.ziwei_plug_analysis_info_tips);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.ziwei_plug_result_item_one, null);
        LinearLayout container = (LinearLayout) findView(R.id.ziwei_plug_other_contair);
        container.setVisibility(View.VISIBLE);
        TextView titleText = (TextView) layout.findViewById(R.id.ziwei_plug_title_1);
        TextView tipsText = (TextView) layout.findViewById(R.id.ziwei_tv_yindao);
        TextView dataText = (TextView) layout.findViewById(R.id.analysis_info_data_txt);
        dataText.setMovementMethod(LinkMovementMethod.getInstance());
        tipsText.setText(tips);
        titleText.setText(R.string.ziwei_plug_fuqi_fenxi);
        List<Star> mainStars = filterMainStars(mingPan.getGong(mingPan.lifeGong).stars);
        if (mainStars.isEmpty()) {
            int oppositeGong = MingPanCellView.wrapIndex12(mingPan.lifeGong + 6);
            mainStars = filterMainStars(mingPan.getGong(oppositeGong).stars);
        }
        List<String> starIds = new ArrayList<>();
        for (Star star : mainStars) {
            starIds.add(String.valueOf(star.starId));
        }
        createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning), textColor);
        Iterator<XingdiInfo> iterator = new XingdiReader(getActivity()).loadXingdi(starIds).iterator();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Resources res = getResources();
        while (iterator.hasNext()) {
            XingdiInfo info = iterator.next();
            sb.append(createHuaIcon(res));
            sb.append(createTitleSpan(info.name, titleColor));
            sb.append("\n");
            sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_aiqingguan), textColor));
            appendLine(sb, info.aiqingguan);
            int brightness = mingPan.findStar(info.id).weight;
            if (brightness != 0 && brightness != 1) {
                sb.append(info.ruoxian);
                sb.append("\n\n");
            } else {
                sb.append(info.miaowang);
                sb.append("\n\n");
            }
            sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_jianyi), textColor));
            appendLine(sb, info.jianyi);
            sb.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_duixiang), textColor));
            appendLine(sb, info.shihe);
            if (!iterator.hasNext()) {
                appendTips(sb);
            }
        }
        dataText.setText(sb);
        container.addView(layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        detailActivity = (MingPanAnalysisDetailActivity) getActivity();
        int position = args.getInt(MENU_POSITION);
        String person_id = args.getString(PERSON_ID_KEY);
        new StringBuilder("position:").append(position).append("person_id:").append(person_id);
        this.menuTitle = args.getString(MENU_TITLE);
        if (detailActivity.mingPan == null) {
            MingGongFactory factory = MingGongFactory.getInstance(detailActivity);
            detailActivity.mingPan = factory.createMingPan(detailActivity.personInfo.lunarDate, detailActivity.loadPerson(detailActivity.personId).gender);
        }
        mingPan = detailActivity.mingPan;
        // Wrapped once, which is enough while position is 0–11.
        gongPosition = mingPan.lifeGong - position;
        if (gongPosition < 0) {
            gongPosition = 12 + gongPosition;
        }
        // Created here so that it belongs to the thread running onCreate.
        handler = new Handler(this);
        textColor = getResources().getColor(R.color.ziwei_analyse_detail_text_color);
        tipsColor = getResources().getColor(R.color.ziwei_plug_result_tips_color);
        titleColor = getResources().getColor(R.color.ziwei_plug_result_title_font);
        itemMap = new HashMap<>();
        Resources res = getResources();
        String[] appArray = res.getStringArray(R.array.ziwei_plug_xuetang_child_base);
        String[] zhuXingArray = res.getStringArray(R.array.ziwei_plug_xuetang_child_zhuxing);
        String[] fuxingArray = res.getStringArray(R.array.ziwei_plug_xuetang_child_fuxing);
        String[] yxArray = res.getStringArray(R.array.ziwei_plug_xuetang_child_yixing);
        // Entries 14 and 17 of the base array are removed right after it is registered, so that
        // array must have at least 18 entries. Later arrays can put the same keys back, and put
        // replaces earlier items with equal keys.
        registerTabs(appArray, 0);
        itemMap.remove(appArray[14]);
        itemMap.remove(appArray[17]);
        registerTabs(zhuXingArray, 1);
        registerTabs(fuxingArray, 2);
        registerTabs(yxArray, 3);
        int gongSelect = distance(mingPan.lifeGong, gongPosition);
        titles = detailActivity.resultTitles[gongSelect].split("#");
        provider = null;
        provider = detailActivity.loadPerson(person_id);
        // Only offsets 2, 8, 4 and 5 are paid sections, each with its own product key and payType.
        // Every other offset keeps isPaid true.
        if (gongSelect == 2) {
            this.isPaid = provider.hasPaid("hunyin_ganqing");
            payType = 0;
        } else if (gongSelect == 8) {
            this.isPaid = provider.hasPaid("shiye_fazhan");
            payType = 1;
        } else if (gongSelect == 4) {
            this.isPaid = provider.hasPaid("caiyun_zhuangkuang");
            payType = 2;
        } else if (gongSelect == 5) {
            this.isPaid = provider.hasPaid("jiankang_zhuyi");
            payType = 3;
        }
        MobclickAgent.onEvent(getActivity(),
                AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelTa);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziwei_plug_activity_mingpan_analysis, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        analysisInfoText = (TextView) view.findViewById(R.id.analysis_info_data_txt);
        analysisInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        analysisTextLayout = (LinearLayout) view.findViewById(R.id.analysis_text_layout);
        gongWeiText = (TextView) findView(R.id.ziwei_tv_analysis_gongwei);
        zuXingText = (TextView) findView(R.id.ziwei_tv_analysis_zuxing);
        jiXingText = (TextView) findView(R.id.ziwei_tv_plug_analysis_jixing);
        xiongXingText = (TextView) findView(R.id.ziwei_tv_plug_analysis_xongxing);
        gongWeiJiXongText = (TextView) findView(R.id.ziwei_tv_plug_analysis_gongweijixong);
        yinDaoText = (TextView) findView(R.id.ziwei_tv_yindao);
        resultPart2Text = (TextView) findView(R.id.ziwei_plug_result_part2);
        resultPart2Text.setMovementMethod(LinkMovementMethod.getInstance());
        tipsPart2Text = (TextView) findView(R.id.ziwei_plug_tips_part2);
        TextView bar1TitleText = (TextView) findView(R.id.title_txt);
        bar1TitleText.setText(titles[0]);
        ((MingPanAnalysisDetailActivity) getActivity()).submitTask(new LoadAnalysisThread(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (itemMap != null) {
            itemMap.clear();
        }
        itemMap = null;
        mingPan = null;
        provider = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One item per entry, holding the entry text, the group type and the index within its array. A
     * duplicate text replaces the earlier item.
     */
    private void registerTabs(String[] array, int type) {
        for (int i = 0; i < array.length; i++) {
            itemMap.put(array[i], new AnalysisItem(this, array[i], type, i));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ziwei_plug_analysis_pay) {
            detailActivity.showMultipayDialog();
        }
    }
}
