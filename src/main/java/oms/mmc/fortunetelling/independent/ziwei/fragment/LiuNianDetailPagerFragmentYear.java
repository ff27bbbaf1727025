/*
 * Builds one page of a yearly-chart detail pager, each item covering a single palace. onCreate
 * reads the page position from the arguments and takes the yearly chart component from the host
 * LiuNianDetailActivityYear, creating it there from the host's natal chart and year when absent,
 * so that later pages reuse it. onViewCreated calls createItemView, which maps the page index to a
 * palace and binds a small chart focused on it. It then fills three text blocks: a summary of the
 * palace's stars and transformations, per-star analysis loaded by LiunianStarLoader, and optional
 * extra entries from FuXingRepository. Page 5 also stacks the items for indices 8 and 9 in the
 * same container.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.AppContextHolder;
import oms.mmc.link.TextFormatter;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiFragment;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivityYear;
import oms.mmc.fortunetelling.independent.ziwei.bean.FuXingBean;
import oms.mmc.fortunetelling.independent.ziwei.chart.FuXingRepository;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.LiunianStarLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarItem;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view2.LiuNianMingPanView;
import oms.mmc.lingji.plug.R;

/**
 * Must be hosted by LiuNianDetailActivityYear, since onCreate casts the host activity to it and
 * both activity fields point to that same host.
 */
public class LiuNianDetailPagerFragmentYear
        extends BaseZiWeiFragment {
    public LiuNianDetailActivityYear activity;
    private ViewGroup containerLayout;
    private LiuNianDetailActivityYear hostActivity;
    private MingPanLiuNianComponent liuNianComponent;
    /**
     * Page index stored by newInstance; toGongIndex maps only 0 to 9, and position 5 additionally
     * renders indices 8 and 9.
     */
    private int position;
    /**
     * Both colors come from the same resource in onCreate; this one colors the leading star name
     * in the summary, titleColor colors the analysis titles.
     */
    public int resultTitleColor;
    public int titleColor;
    /**
     * Star names from a resource array; a palace's stars that appear here are the ones passed to
     * FuXingRepository.
     */
    private List<String> xueTangFuXingNames;

    /**
     * Subtracts the page's palace offset from getLiuNianYear() and wraps the result with mod12.
     * For index 1 the offset is 2, giving mod12(year - 2); an index outside 0 to 9 gives offset
     * -1, so mod12(year + 1).
     */
    private static int getMingGongIndex(MingPanLiuNianComponent component, int index) {
        int i = toGongIndex(index);
        return MingGongFactory.mod12(component.getLiuNianYear() - i);
    }

    /**
     * titles is indexed by the page index and gongNames by toGongIndex(index). The method reads
     * both the host's component and this fragment's liuNianComponent, which onCreate makes the
     * same object.
     */
    private View createItemView(LayoutInflater inflater, Resources resources, String[] titles, String[] gongNames, int index) {
        LiuNianDetailActivityYear detailActivity = this.activity;
        if (detailActivity.liuNianComponent == null) {
            detailActivity.liuNianComponent = MingGongFactory.getInstance(detailActivity).createLiuNianPan(detailActivity.liuNianComponent, detailActivity.year);
        }
        int i = getMingGongIndex(detailActivity.liuNianComponent, index);
        GongData gongData = detailActivity.liuNianComponent.getGong(i);
        new StringBuilder("2015LiuNian pos:").append(index).
                append("   宫名：").append(gongData.label).append("size:").append(gongData.stars.size());
        Integer[] arrayOfInteger = LiuNianDetailActivityYear.getStarPositions(gongData);
        // An empty palace takes the stars of its opposite palace
        if (arrayOfInteger.length <= 0)
        {
            // Borrowing from the palace six steps round the circle, e.g. palace 3 uses palace 9,
            // and palace 8 wraps to mod12(14) = 2.
            int oppositeIndex = MingGongFactory.mod12(i + 6);
            arrayOfInteger = LiuNianDetailActivityYear.getStarPositions(detailActivity.liuNianComponent.getGong(oppositeIndex));
        }
        // The loaded list must hold at least one item, because its first entry's name heads the
        // summary further down.
        List<StarItem> starItems = new LiunianStarLoader(detailActivity).loadLiunianStars(index, arrayOfInteger);

        // The same palace index, used for the chart focus and every summary line below.
        int gongIndex = getMingGongIndex(liuNianComponent, index);

        LiuNianYearDetailHolder holder = new LiuNianYearDetailHolder(this);
        SpannableStringBuilder startBuilder = new SpannableStringBuilder();

        View itemView = inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_layout, null);

        holder.titleText = ((TextView)itemView.findViewById(R.id.liunian_top_title));
        holder.mingPanView = ((MingPanView)itemView.findViewById(R.id.liunian_minggong));
        holder.infoText = ((TextView)itemView.findViewById(R.id.liunian_right_text));
        holder.dateText = ((TextView)itemView.findViewById(R.id.liunian_content_text));
        holder.yearText = ((TextView)itemView.findViewById(R.id.liunian_fuxin_text));

        Resources r = getResources();
        // A fresh drawer per item, attached to this item's chart view; it is read back from the
        // view below to receive the component and the focused palace.
        LiuNianMingPanView liuNianMingPanView = new LiuNianMingPanView(getActivity(), holder.mingPanView, this.position);

        liuNianMingPanView.setColorSecondary(r.getColor(R.color.ziwei_plug_gong_name_bg_color));
        liuNianMingPanView.setColorNote(r.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
        liuNianMingPanView.setColorLabel(r.getColor(R.color.ziwei_plug_gong_name_bg_color));
        holder.mingPanView.setMingAdapter(liuNianMingPanView);
        holder.titleText.setText(titles[index]);
        LiuNianMingPanView mingPanAdapter = (LiuNianMingPanView) holder.mingPanView.getMingAdapter();
        mingPanAdapter.setComponent(this.liuNianComponent);

        mingPanAdapter.setColorTranslucent(resources.getColor(R.color.ziwei_plug_gong_bgfocus_color));
        mingPanAdapter.setColorNote(resources.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
        mingPanAdapter.setColorLabel(getResources().getColor(R.color.ziwei_plug_gong_name_bg_color));
        mingPanAdapter.setGongIndex(gongIndex);

        // The yearly palace supplies the star list for the "xingdi" line, while the natal palace's
        // emptiness decides the kong_gong wording.
        GongData liuNianGong = this.liuNianComponent.getLiuNianGong(gongIndex);
        GongData mingGong = this.liuNianComponent.getGong(gongIndex);
        Integer[] mingGongStars = LiuNianDetailActivityYear.getStarPositions(mingGong);
        String str = starItems.get(0).name;
        // An empty palace means the analysis came from its opposite palace, so the leading name is
        // wrapped in the kong_gong format string.
        if (mingGongStars.length == 0)
        {
            str = getString(R.string.ziwei_plug_kong_gong, new Object[] { str });
        }
        String str1 = resources.getString(R.string.ziwei_plug_liunian_minggong, new Object[] { gongNames[toGongIndex(index)] });
        startBuilder.append(str1);

        int color = this.resultTitleColor;
        SpannableString coloredName = new SpannableString(str);
        // The span covers the whole name and is exclusive at both ends, so text appended after it
        // stays uncolored.
        coloredName.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startBuilder.append(coloredName);
        startBuilder.append("\n");
        // This plain text is replaced by startBuilder at the end of the method, so infoText
        // finally shows the spanned summary.
        holder.infoText.setText(resources.getString(R.string.ziwei_plug_liunian_minggong, new Object[] { gongNames[toGongIndex(index)] }));
        holder.infoText.append(str);
        holder.infoText.append("\n");
        List<Star> xingDiStars = liuNianGong.stars;
        String xingDi = null;
        // Joins the names with "、", e.g. stars A and B give "A、B"; xingDi stays null when there
        // are none, so its heading is left out.
        for (int k = 0; k < xingDiStars.size(); k++)
        {
            String starName = xingDiStars.get(k).name;
            if (xingDi == null) {
                xingDi = starName;
            } else {
                xingDi = xingDi + "、" + starName;
            }
        }
        if (xingDi != null)
        {
            startBuilder.append(resources.getString(R.string.ziwei_plug_liunian_xingdi));
            startBuilder.append(xingDi);
            startBuilder.append("\n");
        }
        String siHua = null;
        GongData detailGong = this.liuNianComponent.getGong(gongIndex);
        List<Star> gongStars = detailGong.stars;
        for (int k = 0; k < gongStars.size(); k++)
        {
            Star star = gongStars.get(k);
            // Stars are matched by the key "sihua" plus id to the year's transformations, and only
            // those with a linked star contribute.
            Star liuNianStar = this.liuNianComponent.findLiuNianStar("sihua" + star.starId);
            if (liuNianStar != null)
            {
                Star linkedStar = liuNianStar.linkedStar;
                if (linkedStar != null)
                {
                    // The item is the yearly star's name plus the linked star's name without its
                    // first character, e.g. "X" and "YZ" give "XZ".
                    String siHuaItem = liuNianStar.name + linkedStar.name.substring(1);
                    if (siHua == null) {
                        siHua = siHuaItem;
                    } else {
                        siHua = siHua + "、" + siHuaItem;
                    }
                }
            }
        }
        if (siHua != null)
        {
            startBuilder.append(resources.getString(R.string.ziwei_plug_liunian_shihua));
            startBuilder.append(siHua);
            startBuilder.append("\n");
        }
        // huaQuan and huaKe supply the boshi and suiqian lines and are read without a null check,
        // so the palace must carry both.
        Star boShiStar = detailGong.huaQuan;
        startBuilder.append(getString(R.string.ziwei_plug_liunian_boshi));
        startBuilder.append(boShiStar.name);
        startBuilder.append("\n");
        Star suiQianStar = detailGong.huaKe;
        startBuilder.append(getString(R.string.ziwei_plug_liunian_suiqian));
        startBuilder.append(suiQianStar.name);
        startBuilder.append("\n");

        SpannableStringBuilder xingBiaoBuilder = new SpannableStringBuilder();
        // Each item is an icon, a colored title, a newline, the analysis and a newline, with a
        // blank line between items.
        for (int k = 0; k < starItems.size(); k++)
        {
            if (k != 0) {
                xingBiaoBuilder.append("\n\n");
            }
            StarItem starItem = starItems.get(k);
            xingBiaoBuilder.append(MingPanAnalysisFragment.createHuaIcon(getResources()));
            xingBiaoBuilder.append(MingPanAnalysisFragment.createTitleSpan(starItem.title, this.titleColor));
            xingBiaoBuilder.append("\n");
            appendAnalysis(xingBiaoBuilder, starItem.content);
            xingBiaoBuilder.append("\n");
        }

        SpannableStringBuilder chengNianBuilder = new SpannableStringBuilder();
        List<String> xueTangFuXingList = new ArrayList<>();
        // Keeps the palace's star order and any repeated names.
        for (int k = 0; k < mingGong.stars.size(); k++) {
            if (this.xueTangFuXingNames.contains(mingGong.stars.get(k).name)) {
                xueTangFuXingList.add(mingGong.stars.get(k).name);
            }
        }
        // The language flag passed to the query is true only when the language_enviroment resource
        // equals "2".
        boolean isChinese = "2".equals(getResources().getString(R.string.language_enviroment));
        FuXingBean fuXingBean = FuXingRepository.getInstance(getActivity()).queryFuXing(gongNames[toGongIndex(index)], xueTangFuXingList, isChinese);
        // The block is shown only with at least one entry; otherwise the view is removed from
        // layout with GONE.
        if ((fuXingBean != null) && (fuXingBean.getmContents().size() != 0)) {
            holder.yearText.setVisibility(View.VISIBLE);
            for (int k = 0; k < fuXingBean.getmContents().size(); k++)
            {
                if (k != 0) {
                    chengNianBuilder.append("\n\n");
                }
                FuXingBean.FuXingData fuXingData = (FuXingBean.FuXingData)fuXingBean.getmContents().get(k);
                chengNianBuilder.append(MingPanAnalysisFragment.createHuaIcon(getResources()));
                chengNianBuilder.append(MingPanAnalysisFragment.createTitleSpan(fuXingData.getTitle(), this.titleColor));
                chengNianBuilder.append("\n");
                appendAnalysis(chengNianBuilder, fuXingData.getContent());
                chengNianBuilder.append("\n");
            }
            holder.yearText.setText(chengNianBuilder);
        } else {
            holder.yearText.setVisibility(View.GONE);
        }
        // LinkMovementMethod makes the spans linkified by appendAnalysis clickable.
        holder.dateText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.dateText.setText(xingBiaoBuilder);
        holder.infoText.setText(startBuilder);
        return itemView;
    }

    /**
     * The position goes under "fragment_position", the key onCreate reads back.
     */
    public static LiuNianDetailPagerFragmentYear newInstance(int position) {
        LiuNianDetailPagerFragmentYear fragment = new LiuNianDetailPagerFragmentYear();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null or empty text is skipped. Literal two-character backslash-n sequences become real line
     * breaks before TextFormatter linkifies the text.
     */
    private void appendAnalysis(SpannableStringBuilder builder, String str) {
        if (!StringUtils.isEmpty(str))
        {
            builder.append(TextFormatter.getInstance(AppContextHolder.getContext()).linkify(str.replaceAll("\\\\n", "\\\n")));
        }
    }

    /**
     * Fixed table from page index to palace offset, e.g. 1 gives 2 and 2 gives 8; any index not
     * listed gives -1.
     */
    private static int toGongIndex(int i)
    {
        int j = -1;
        switch (i)
        {
            case 1:
                j = 2;
                break;

            case 2:
                j = 8;
                break;

            case 3:
                j = 4;
                break;

            case 4:
                j = 6;
                break;

            case 5:
                j = 9;
                break;

            case 6:
                j = 5;
                break;

            case 7:
                j = 7;
                break;

            case 8:
                j = 11;
                break;

            case 9:
                j = 3;
                break;

            case 0:
                j = 0;
                break;
        }
        return j;
    }

    @Override
    public final String getPageName()
    {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        this.activity = ((LiuNianDetailActivityYear)getActivity());
        this.titleColor = getResources().getColor(
                R.color.ziwei_plug_result_title_font);
        this.resultTitleColor = getResources().getColor(
                R.color.ziwei_plug_result_title_font);
        this.position = arguments.getInt("fragment_position");
        this.hostActivity = ((LiuNianDetailActivityYear)getActivity());
        LiuNianDetailActivityYear host = this.hostActivity;
        MingPanLiuNianComponent component = host.liuNianComponent;
        if (component == null) {
            // Stored back on the host so later pages find the component already built.
            host.liuNianComponent = MingGongFactory.getInstance(host).createLiuNianPan(
                    host.mingPan, host.year);
        }
        this.liuNianComponent = host.liuNianComponent;

        // A fixed-size list backed by the array, used only for contains checks.
        List<String> fuXingNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.ziwei_plug_xuetang_child_fuxing));
        this.xueTangFuXingNames = fuXingNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty container; onViewCreated fills its liunian_contain group.
        return inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_container, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        this.containerLayout = ((ViewGroup)view.findViewById(R.id.liunian_contain));
        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
        String[] gongNames = resources.getStringArray(R.array.ziwei_plug_xiantian_gong_name);
        View itemView = createItemView(inflater, resources, titles, gongNames, this.position);
        this.containerLayout.addView(itemView);
        // Page 5 carries two extra items, indices 8 and 9, added in that order below its own.
        if (this.position == 5)
        {
            View secondView = createItemView(inflater, resources, titles, gongNames, 8);
            this.containerLayout.addView(secondView);
            View thirdView = createItemView(inflater, resources, titles, gongNames, 9);
            this.containerLayout.addView(thirdView);
        }
    }
}
