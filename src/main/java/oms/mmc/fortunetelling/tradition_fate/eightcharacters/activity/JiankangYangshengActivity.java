/*
 * Shows health advice derived from the day stem's five-element index of the current user, locked
 * behind a purchase unless already bought or an example person. A CommonPager first runs load,
 * which computes the element index and reads disease, symptom, health and direction texts from
 * paipan_data_jk_jiankangyangsheng.xml into fields; its createContentView then inflates the
 * layout, finds views and calls refreshContent. refreshContent picks between the detail view and
 * the pay layout from the purchase state, and runs again after a payment result. onCreate creates
 * the ChartBuilder that opens the purchase dialog and asks the pager to retry loading.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

/**
 * 健康养生
 */
public class JiankangYangshengActivity extends BaziBaseActivity implements MonthChangeListener {


    TextView yindaoText;


    /**
     * Disease text behind the eightcharacters_yihuan_jibing prefix, with its first four characters
     * colored; built in load.
     */
    SpannableStringBuilder jibingSpan;

    SpannableStringBuilder zhengzhuangSpan;

    /**
     * Health-keeping text, the third value read from the XML entry.
     */
    String jiankangText;

    /**
     * Living direction text, the fourth value read from the XML entry.
     */
    String fangweiText;

    TextView jibinText;
    TextView zhengzhuangText;
    TextView baochiText;
    TextView juzhuText;

    ScrollView detailContent;
    /**
     * Pay prompt layout; the same fufei_layout view is also held as fufeiLayoutLinear.
     */
    View fufeiLayout;

    Button fufeiLockBtn;

    PersonMap personMap;

    View fufeiWenan;

    LinearLayout detailShare;

    LinearLayout fufeiLayoutLinear;

    ImageView goldImage;
    ImageView woodImage;
    ImageView waterImage;
    ImageView fireImage;
    ImageView earthImage;

    ChartBuilder chartBuilder;
    PurchaseCart cart;

    private boolean newYearType;

    /**
     * Guide sentence from eightcharacters_jiankang_yangsheng_message with the element name
     * inserted.
     */
    String elementText;

    /**
     * Day stem element index; it selects the oms_mmc_wuxing name and the XML entry, and 0 to 4
     * pick the gold, wood, water, fire and earth icons in refreshContent.
     */
    int wuxingIndex;

    /**
     * Re-reads the current person on each call, so a refresh after payment sees the new purchase
     * state; it depends on the views found in createContentView and the texts filled in load.
     */
    final void refreshContent() {
        personMap = CurrentUser.getPersonMap(this);
        cart = ChartBuilder.buildPurchase(personMap);
        PurchaseStatus purchase = BaziPayHelper.buildPurchase(this, personMap);
        fufeiLockBtn.setOnClickListener(buttonClickListener);
        fufeiWenan.setOnClickListener(buttonClickListener);
        boolean isExample = cart.person.getBoolean("key_person_is_example", false);

        // newYearType ==》 true:是新春运势  false：正常规则
        newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
        //已购买或为示例时显示详情界面
        if (purchase.hasGroupB() || cart.hasGroupB() || isExample) {
            detailContent.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            // The inherited contentView points at whichever container is visible in each branch.
            contentView = detailShare;

            // Highlights only the icon of the user's element; an index outside 0 to 4 leaves every
            // icon in its normal state.
            switch (wuxingIndex) {
                case 0:
                    goldImage.setBackgroundResource(R.drawable.eightcharacters_health_gold_pressed);
                    break;
                case 1:
                    woodImage.setBackgroundResource(R.drawable.eightcharacters_health_wood_pressed);
                    break;
                case 2:
                    waterImage.setBackgroundResource(R.drawable.eightcharacters_health_water_pressed);
                    break;
                case 3:
                    fireImage.setBackgroundResource(R.drawable.eightcharacters_health_fire_pressed);
                    break;
                case 4:
                    earthImage.setBackgroundResource(R.drawable.eightcharacters_health_earth_pressed);
                    break;
            }

            //五行引导
            yindaoText.setText(elementText);
            //疾病
            jibinText.setText(jibingSpan);
            //症状
            zhengzhuangText.setText(zhengzhuangSpan);
            //保持健康
            baochiText.setText(jiankangText);
            //居住方位
            juzhuText.setText(fangweiText);
        } else {
            detailContent.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
            contentView = fufeiLayoutLinear;
            //自动购买
            if (newYearType && chartBuilder != null) {
                //开始支付
                chartBuilder.showItemDialog(this, cart, 1);
            }
        }
    }

    /**
     * Created at field initialization with this activity; it handles both the lock button and the
     * pay prompt text.
     */
    private View.OnClickListener buttonClickListener = new JiankangUnlockListener(this);

    @Override
    protected final void onTitleReady(TextView titleTextView) {
        titleTextView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_jiankang_yangsheng));
    }

    private CommonPager pager;

    @Override
    protected final View createContentView() {
        // Anonymous pager whose load fills the text fields that its createContentView then shows
        // through refreshContent.
        pager = new CommonPager(this) {
            @Override
            public View createContentView() {
                View rootView = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_jiankangyangsheng, null);
                yindaoText = (TextView) rootView.findViewById(R.id.yindao_or_end_text);
                goldImage = (ImageView) rootView.findViewById(R.id.jiankang_yangsheng_gold_imageView);
                woodImage = (ImageView) rootView.findViewById(R.id.jiankang_yangsheng_wood_imageView);
                waterImage = (ImageView) rootView.findViewById(R.id.jiankang_yangsheng_water_imageView);
                fireImage = (ImageView) rootView.findViewById(R.id.jiankang_yangsheng_fire_imageView);
                earthImage = (ImageView) rootView.findViewById(R.id.jiankang_yangsheng_earth_imageView);
                // Every icon starts in its normal state; refreshContent then marks only the user's
                // element as pressed.
                goldImage.setBackgroundResource(R.drawable.eightcharacters_health_gold_normal);
                woodImage.setBackgroundResource(R.drawable.eightcharacters_health_wood_normal);
                waterImage.setBackgroundResource(R.drawable.eightcharacters_health_water_normal);
                fireImage.setBackgroundResource(R.drawable.eightcharacters_health_fire_normal);
                earthImage.setBackgroundResource(R.drawable.eightcharacters_health_earth_normal);

                jibinText = (TextView) rootView.findViewById(R.id.jiankangyangsheng_jibin__text);
                zhengzhuangText = (TextView) rootView.findViewById(R.id.jiankangyangsheng_zhengzhuang__text);
                baochiText = (TextView) rootView.findViewById(R.id.jiangkang_yangsheng_baochi_jiankang);
                juzhuText = (TextView) rootView.findViewById(R.id.jiangkang_yangsheng_juzhufangwei);

                detailContent = (ScrollView) rootView.findViewById(R.id.detail_content_layout);

                fufeiLayout = rootView.findViewById(R.id.fufei_layout);
                fufeiLockBtn = (Button) rootView.findViewById(R.id.fufei_lock_btn);

                detailShare = (LinearLayout) rootView.findViewById(R.id.detail_share_view);

                fufeiLayoutLinear = (LinearLayout) rootView.findViewById(R.id.fufei_layout);

                fufeiWenan = rootView.findViewById(R.id.fufei_wenan);

                // Needs load to have run first, since the texts, spans and wuxingIndex it displays
                // are only set there.
                refreshContent();

                return rootView;
            }


            @Override
            public LoadResult load() {
                // Computed from the current user's lunar data; it must lie within the length of
                // oms_mmc_wuxing for the lookup below.
                wuxingIndex = GanZhiIndex.getDayGanElement(CurrentUser.getLunar(JiankangYangshengActivity.this));
                Resources resources = BaseLingJiApplication.getApp().getResources();
                String[] tianganWuxingArray = resources.getStringArray(R.array.oms_mmc_wuxing);
                String element = tianganWuxingArray[wuxingIndex];

                elementText = String.format(JiankangYangshengActivity.this.getResources().getString(R.string.eightcharacters_jiankang_yangsheng_message), element);
                //疾病
                int index = wuxingIndex;
                String jibingPrefix = getString(R.string.eightcharacters_yihuan_jibing);
                //症状
                String zhengzhuangPrefix = getString(R.string.eightcharacters_yifa_zhengzhuang);

                String prefix = "paipan_data_jk_jiankangyangsheng.xml";

                // Reads four values from the entry keyed by the element index; results follow the
                // order of the keys given, so index 0 is disease and 3 is direction.
                String[] results = XmlDataReader.loadValues(JiankangYangshengActivity.this, prefix, String.valueOf(index),
                        "jibin", "zhenzhuang", "jiankang", "fangwei");

                String jibing = results[0];
                String zhengzhuang = results[1];
                jiankangText = results[2];
                fangweiText = results[3];
                jibingPrefix = String.format(jibingPrefix, jibing);
                zhengzhuangPrefix = String.format(zhengzhuangPrefix, zhengzhuang);

                SpannableStringBuilder jibingSB = new SpannableStringBuilder(jibingPrefix);
                // Colors characters 0 to 3 of the formatted text, so the formatted string must be
                // at least four characters long or setSpan throws.
                jibingSB.setSpan(new ForegroundColorSpan(JiankangYangshengActivity.this.getResources().getColor(R.color.eightcharacters_frag_item_content_text_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                jibingSpan = jibingSB;

                SpannableStringBuilder zhengzhuangSB = new SpannableStringBuilder(zhengzhuangPrefix);
                zhengzhuangSB.setSpan(new ForegroundColorSpan(JiankangYangshengActivity.this.getResources().getColor(R.color.eightcharacters_frag_item_content_text_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                zhengzhuangSpan = zhengzhuangSB;

                return toLoadResult(jiankangText);
            }
        };
        return pager;
    }

    @Override
    public final void onPayFinish() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.jiankangLoadingEndLabel);
    }

    @Override
    public final void onPayCancel() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.jiankangLoadingStartLabel);
    }

    @Override
    public final void onPayResult(String month) {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.jiankangDataChangedLabel);
        // Runs the unlock check again so a completed purchase swaps the pay layout for the
        // details.
        refreshContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chartBuilder = new ChartBuilder(this, this);
        // pager is set only by createContentView, so that must have run before this line.
        pager.retry();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chartBuilder.onActivityResult(requestCode, resultCode, data);
        // Closes the progress indicator after the builder has handled the result, whatever the
        // outcome.
        chartBuilder.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class; nothing is released here.
        super.onDestroy();

    }
}
