/*
 * Builds and shows an eight-character chart for the current user in one pass while the view is
 * created. createContentView binds each view, creates a Bazi from the user's PersonMap through
 * BaziChartBuilder, and copies its values into four per-pillar rows and eight luck-cycle columns.
 * It also wires taps on the explained items to onClick, which opens one shared BaziIntroDialog at
 * a fixed section index. Layout switching is handed to MingPanTuWenClickListener. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi.BaziChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.BaziIntroDialog;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.Bazi;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;

/**
 * 图文排盘 - 命盘 - 先天命盘 - 图文
 *
 */
public class MingPanXiantianMingpanTuWenFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * 切换试图的按钮
	 */
	private Button changeViewButton;

	/**
	 * 姓名
	 */
	private TextView nameText;
	/**
	 * 性别
	 */
	private TextView sexText;
	/**
	 * 公历
	 */
	private TextView gongliText;
	/**
	 * 农历
	 */
	private TextView nongliText;
	/**
	 * 生肖
	 */
	private TextView zodiacText;
	/**
	 * 生肖图片
	 */
	private ImageView zodiacImageView;
	/**
	 * 乾造/坤造
	 */
	private TextView qianzaoKunzaoText;
	/**
	 * 十神的内容
	 */
	private TextView shishen1Text, shishen2Text, shishen3Text, shishen4Text;
	/**
	 * 八字的内容
	 */
	private TextView bazi1Text, bazi2Text, bazi3Text, bazi4Text;
	/**
	 * 藏干的内容
	 */
	private TextView zanggan1Text, zanggan2Text, zanggan3Text, zanggan4Text;
	/**
	 * Per-pillar text filled from indices 0–3 of bazi.getZhishens(). Unlike the neighbouring rows,
	 * these get no click listener, so tapping them opens no explanation.
	 */
	private TextView zhishen1Text, zhishen2Text, zhishen3Text, zhishen4Text;
	/**
	 * 纳音的内容
	 */
	private TextView nayin1Text, nayin2Text, nayin3Text, nayin4Text;
	/**
	 * 地势的内容
	 */
	private TextView dishi1Text, dishi2Text, dishi3Text, dishi4Text;
	/**
	 * 金分数
	 */
	private ProgressBar goldProgressBar;
	/**
	 * 木分数
	 */
	private ProgressBar woodProgressBar;
	/**
	 * 水分数
	 */
	private ProgressBar waterProgressBar;
	/**
	 * 火分数
	 */
	private ProgressBar fireProgressBar;
	/**
	 * 土分数
	 */
	private ProgressBar earthProgressBar;
	/**
	 * 金分数
	 */
	private TextView goldProgressText;
	/**
	 * 木分数
	 */
	private TextView woodProgressText;
	/**
	 * 水分数
	 */
	private TextView waterProgressText;
	/**
	 * 火分数
	 */
	private TextView fireProgressText;
	/**
	 * 土分数
	 */
	private TextView earthProgressText;
	/**
	 * 旺相休囚死
	 */
	private TextView wangxiangXiuQiusiText;
	/**
	 * 日主旺衰
	 */
	private TextView rizhuWangruoText;
	/**
	 * 用神
	 */
	private TextView xiyongShenText;
	/**
	 * 胎元
	 */
	private TextView taiyuanText;
	/**
	 * 命宫
	 */
	private TextView minggongText;
	/**
	 * 日空
	 */
	private TextView rikongText;
	/**
	 * 起大运
	 */
	private TextView qiDayunText;
	/**
	 * 大运岁数
	 */
	private TextView age1Text, age2Text, age3Text, age4Text, age5Text, age6Text, age7Text, age8Text;
	/**
	 * 大运干支
	 */
	private TextView dayun1Text, dayun2Text, dayun3Text, dayun4Text, dayun5Text, dayun6Text, dayun7Text, dayun8Text;

	/**
	 * 说明文档Dialog
	 */
	private BaziIntroDialog explainDialog;

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with a null parent, so layout_* attributes on the layout's root element are not
		// applied against the pager container.
		View view = inflater.inflate(R.layout.eightcharacters_bazi_xiantian_mingpan_graphic_fragment_layout, null);

		this.changeViewButton = (Button) view.findViewById(R.id.change_view_button_xiantian_mingpan_graphic);
		this.nameText = (TextView) view.findViewById(R.id.name_textView_xiantian_mingpan_graphic);
		this.sexText = (TextView) view.findViewById(R.id.sex_textView_xiantian_mingpan_graphic);
		this.gongliText = (TextView) view.findViewById(R.id.gongli_textView_xiantian_mingpan_graphic);
		this.nongliText = (TextView) view.findViewById(R.id.nongli_textView_xiantian_mingpan_graphic);
		this.zodiacText = (TextView) view.findViewById(R.id.zodiac_textView_xiantian_mingpan_graphic);
		this.zodiacImageView = (ImageView) view.findViewById(R.id.zodiac_imageView_xiantian_mingpan_graphic);
		this.qianzaoKunzaoText = (TextView) view.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);
		this.shishen1Text = (TextView) view.findViewById(R.id.shishen_1_textView_xingtian_mingpan_graphic);
		this.shishen2Text = (TextView) view.findViewById(R.id.shishen_2_textView_xingtian_mingpan_graphic);
		this.shishen3Text = (TextView) view.findViewById(R.id.shishen_3_textView_xingtian_mingpan_graphic);
		this.shishen4Text = (TextView) view.findViewById(R.id.shishen_4_textView_xingtian_mingpan_graphic);

		this.bazi1Text = (TextView) view.findViewById(R.id.bazi_1_textView_xingtian_mingpan_graphic);
		this.bazi2Text = (TextView) view.findViewById(R.id.bazi_2_textView_xingtian_mingpan_graphic);
		this.bazi3Text = (TextView) view.findViewById(R.id.bazi_3_textView_xingtian_mingpan_graphic);
		this.bazi4Text = (TextView) view.findViewById(R.id.bazi_4_textView_xingtian_mingpan_graphic);

		this.zanggan1Text = (TextView) view.findViewById(R.id.zanggan_1_textView_xingtian_mingpan_graphic);
		this.zanggan2Text = (TextView) view.findViewById(R.id.zanggan_2_textView_xingtian_mingpan_graphic);
		this.zanggan3Text = (TextView) view.findViewById(R.id.zanggan_3_textView_xingtian_mingpan_graphic);
		this.zanggan4Text = (TextView) view.findViewById(R.id.zanggan_4_textView_xingtian_mingpan_graphic);

		this.zhishen1Text = (TextView) view.findViewById(R.id.zhishen_1_textView_xingtian_mingpan_graphic);
		this.zhishen2Text = (TextView) view.findViewById(R.id.zhishen_2_textView_xingtian_mingpan_graphic);
		this.zhishen3Text = (TextView) view.findViewById(R.id.zhishen_3_textView_xingtian_mingpan_graphic);
		this.zhishen4Text = (TextView) view.findViewById(R.id.zhishen_4_textView_xingtian_mingpan_graphic);

		this.nayin1Text = (TextView) view.findViewById(R.id.nayin_1_textView_xingtian_mingpan_graphic);
		this.nayin2Text = (TextView) view.findViewById(R.id.nayin_2_textView_xingtian_mingpan_graphic);
		this.nayin3Text = (TextView) view.findViewById(R.id.nayin_3_textView_xingtian_mingpan_graphic);
		this.nayin4Text = (TextView) view.findViewById(R.id.nayin_4_textView_xingtian_mingpan_graphic);
		// The same listener is set again below alongside the other nayin cells. Setting it twice
		// has the same effect as setting it once.
		nayin1Text.setOnClickListener(this);

		this.dishi1Text = (TextView) view.findViewById(R.id.dishi_1_textView_xingtian_mingpan_graphic);
		this.dishi2Text = (TextView) view.findViewById(R.id.dishi_2_textView_xingtian_mingpan_graphic);
		this.dishi3Text = (TextView) view.findViewById(R.id.dishi_3_textView_xingtian_mingpan_graphic);
		this.dishi4Text = (TextView) view.findViewById(R.id.dishi_4_textView_xingtian_mingpan_graphic);

		this.goldProgressBar = (ProgressBar) view.findViewById(R.id.gold_progressBar_xingtian_mingpan_graphic);
		this.woodProgressBar = (ProgressBar) view.findViewById(R.id.wood_progressBar_xingtian_mingpan_graphic);
		this.waterProgressBar = (ProgressBar) view.findViewById(R.id.water_progressBar_xingtian_mingpan_graphic);
		this.fireProgressBar = (ProgressBar) view.findViewById(R.id.fire_progressBar_xingtian_mingpan_graphic);
		this.earthProgressBar = (ProgressBar) view.findViewById(R.id.earth_progressBar_xingtian_mingpan_graphic);

		this.goldProgressText = (TextView) view.findViewById(R.id.gold_progress_textView_xingtian_mingpan_graphic);
		this.woodProgressText = (TextView) view.findViewById(R.id.wood_progress_textView_xingtian_mingpan_graphic);
		this.waterProgressText = (TextView) view.findViewById(R.id.water_progress_textView_xingtian_mingpan_graphic);
		this.fireProgressText = (TextView) view.findViewById(R.id.fire_progress_textView_xingtian_mingpan_graphic);
		this.earthProgressText = (TextView) view.findViewById(R.id.earth_progress_textView_xingtian_mingpan_graphic);

		this.wangxiangXiuQiusiText = (TextView) view.findViewById(R.id.wangxiang_xiu_qiusi_textView_xingtian_mingpan_graphic);
		this.rizhuWangruoText = (TextView) view.findViewById(R.id.rizhu_wangruo_textView_xingtian_mingpan_graphic);
		this.xiyongShenText = (TextView) view.findViewById(R.id.xiyong_shen_textView_xingtian_mingpan_graphic);
		this.taiyuanText = (TextView) view.findViewById(R.id.taiyuan_textView_xingtian_mingpan_graphic);
		this.minggongText = (TextView) view.findViewById(R.id.minggong_textView_xingtian_mingpan_graphic);
		this.rikongText = (TextView) view.findViewById(R.id.rikong_textView_xingtian_mingpan_graphic);
		this.qiDayunText = (TextView) view.findViewById(R.id.qi_dayun_textView_xingtian_mingpan_graphic);

		this.age1Text = (TextView) view.findViewById(R.id.age_1_textView_xingtian_mingpan_graphic);
		this.age2Text = (TextView) view.findViewById(R.id.age_2_textView_xingtian_mingpan_graphic);
		this.age3Text = (TextView) view.findViewById(R.id.age_3_textView_xingtian_mingpan_graphic);
		this.age4Text = (TextView) view.findViewById(R.id.age_4_textView_xingtian_mingpan_graphic);
		this.age5Text = (TextView) view.findViewById(R.id.age_5_textView_xingtian_mingpan_graphic);
		this.age6Text = (TextView) view.findViewById(R.id.age_6_textView_xingtian_mingpan_graphic);
		this.age7Text = (TextView) view.findViewById(R.id.age_7_textView_xingtian_mingpan_graphic);
		this.age8Text = (TextView) view.findViewById(R.id.age_8_textView_xingtian_mingpan_graphic);

		this.dayun1Text = (TextView) view.findViewById(R.id.dayun_1_textView_xingtian_mingpan_graphic);
		this.dayun2Text = (TextView) view.findViewById(R.id.dayun_2_textView_xingtian_mingpan_graphic);
		this.dayun3Text = (TextView) view.findViewById(R.id.dayun_3_textView_xingtian_mingpan_graphic);
		this.dayun4Text = (TextView) view.findViewById(R.id.dayun_4_textView_xingtian_mingpan_graphic);
		this.dayun5Text = (TextView) view.findViewById(R.id.dayun_5_textView_xingtian_mingpan_graphic);
		this.dayun6Text = (TextView) view.findViewById(R.id.dayun_6_textView_xingtian_mingpan_graphic);
		this.dayun7Text = (TextView) view.findViewById(R.id.dayun_7_textView_xingtian_mingpan_graphic);
		this.dayun8Text = (TextView) view.findViewById(R.id.dayun_8_textView_xingtian_mingpan_graphic);

		// Assigns the inherited contentView to the inner content layout rather than the whole
		// inflated view, including the change-view button.
		contentView = view.findViewById(R.id.layout_content);

		// Incremented on every view creation, so returning to this page after its view was
		// destroyed counts again.
		PrefsHelper.incrementWatchPageCount(getActivity());

		//设置说明文档
		explainDialog = new BaziIntroDialog(getActivity());

		//获取数据
		PersonMap person = CurrentUser.getPersonMap(getActivity());
		long timeStamp = person.getDateTime();
		int gender = person.getGender();
		String name = person.getName();
		// Gender 1 shows the male label and 0 the female label. Any other value leaves the
		// layout's default text.
		if (gender == 1) {
			qianzaoKunzaoText.setText(R.string.eightcharacters_qianzao);
		} else if (gender == 0) {
			qianzaoKunzaoText.setText(R.string.eightcharacters_kunzao);
		}

		//创建八字
		Bazi bazi = BaziChartBuilder.createBazi(getActivity(), name, gender, timeStamp, true, person.getBoolean("isUnknownTime", false));

		// The Bazi is built from the person's name, gender and birth timestamp, with the person's
		// "isUnknownTime" flag (default false) passed along. Every field below comes from this one
		// object.
		nameText.setText(bazi.getName());
		sexText.setText(bazi.getSex());
		gongliText.setText(bazi.getGongli());
		nongliText.setText(bazi.getNongli());
		zodiacText.setText(bazi.getZodiac());
		zodiacImageView.setBackgroundResource(bazi.getZodiacPhotoId());
		zodiacImageView.setOnClickListener(this);
		// Each per-pillar array is read at indices 0–3, so the Bazi must return at least four
		// entries or this throws ArrayIndexOutOfBoundsException.
		String[] sss = bazi.getShishens();
		shishen1Text.setText(sss[0]);
		shishen2Text.setText(sss[1]);
		shishen3Text.setText(sss[2]);
		shishen4Text.setText(sss[3]);
		shishen1Text.setOnClickListener(this);
		shishen2Text.setOnClickListener(this);
		shishen3Text.setOnClickListener(this);
		shishen4Text.setOnClickListener(this);
		// Spannable arrays keep whatever styling the Bazi applied to the stem-and-branch text.
		SpannableStringBuilder[] ses = bazi.getQianzaoKunzaos();
		bazi1Text.setText(ses[0]);
		bazi2Text.setText(ses[1]);
		bazi3Text.setText(ses[2]);
		bazi4Text.setText(ses[3]);
		SpannableStringBuilder[] zgses = bazi.getZanggans();
		zanggan1Text.setText(zgses[0]);
		zanggan2Text.setText(zgses[1]);
		zanggan3Text.setText(zgses[2]);
		zanggan4Text.setText(zgses[3]);
		zanggan1Text.setOnClickListener(this);
		zanggan2Text.setOnClickListener(this);
		zanggan3Text.setOnClickListener(this);
		zanggan4Text.setOnClickListener(this);
		String[] zhishens = bazi.getZhishens();
		zhishen1Text.setText(zhishens[0]);
		zhishen2Text.setText(zhishens[1]);
		zhishen3Text.setText(zhishens[2]);
		zhishen4Text.setText(zhishens[3]);
		String[] nayins = bazi.getNayins();
		nayin1Text.setText(nayins[0]);
		nayin2Text.setText(nayins[1]);
		nayin3Text.setText(nayins[2]);
		nayin4Text.setText(nayins[3]);
		nayin1Text.setOnClickListener(this);
		nayin2Text.setOnClickListener(this);
		nayin3Text.setOnClickListener(this);
		nayin4Text.setOnClickListener(this);
		String[] dishis = bazi.getDishis();
		dishi1Text.setText(dishis[0]);
		dishi2Text.setText(dishis[1]);
		dishi3Text.setText(dishis[2]);
		dishi4Text.setText(dishis[3]);
		dishi1Text.setOnClickListener(this);
		dishi2Text.setOnClickListener(this);
		dishi3Text.setOnClickListener(this);
		dishi4Text.setOnClickListener(this);
		// Each element gets a numeric progress value and a separate display string from its own
		// getter, so the bar and its label come from different getters.
		goldProgressBar.setProgress(bazi.getGoldProgress());
		woodProgressBar.setProgress(bazi.getWoodProgress());
		waterProgressBar.setProgress(bazi.getWaterProgress());
		fireProgressBar.setProgress(bazi.getFireProgress());
		earthProgressBar.setProgress(bazi.getEarthProgress());
		goldProgressText.setText(bazi.getGoldProgressStr());
		woodProgressText.setText(bazi.getWoodProgressStr());
		waterProgressText.setText(bazi.getWaterProgressStr());
		fireProgressText.setText(bazi.getFireProgressStr());
		earthProgressText.setText(bazi.getEarthProgressStr());
		wangxiangXiuQiusiText.setText(bazi.getWangxiangxiuqiusi());
		rizhuWangruoText.setText(bazi.getRizhuWangruo());
		xiyongShenText.setText(bazi.getXiyongShen());
		taiyuanText.setText(bazi.getTaiyuan());
		minggongText.setText(bazi.getMinggong());
		rikongText.setText(bazi.getRikong());
		qiDayunText.setText(bazi.getQidayun());
		// Only these three of the detail fields open an explanation. The wangxiang, rizhu, xiyong
		// and qidayun texts have no listener.
		taiyuanText.setOnClickListener(this);
		minggongText.setOnClickListener(this);
		rikongText.setOnClickListener(this);
		// Eight luck-cycle ages, read at indices 0–7. The "" + prefix turns each int into text;
		// passing an int straight to setText would treat it as a string resource id.
		int[] ages = bazi.getDayunAges();
		age1Text.setText("" + ages[0]);
		age2Text.setText("" + ages[1]);
		age3Text.setText("" + ages[2]);
		age4Text.setText("" + ages[3]);
		age5Text.setText("" + ages[4]);
		age6Text.setText("" + ages[5]);
		age7Text.setText("" + ages[6]);
		age8Text.setText("" + ages[7]);
		// Paired by index with the ages above, so column n shows ages[n] over sses[n]; both arrays
		// need at least eight entries.
		SpannableStringBuilder[] sses = bazi.getDayunCyclicaYears();
		dayun1Text.setText(sses[0]);
		dayun2Text.setText(sses[1]);
		dayun3Text.setText(sses[2]);
		dayun4Text.setText(sses[3]);
		dayun5Text.setText(sses[4]);
		dayun6Text.setText(sses[5]);
		dayun7Text.setText(sses[6]);
		dayun8Text.setText(sses[7]);

		//切换按钮
		changeViewButton.setOnClickListener(new MingPanTuWenClickListener(this));

		return view;
	}

	@Override
	protected final LoadResult loadData() {
		// Always succeeds because the chart is built synchronously in createContentView.
		return LoadResult.SUCCEED;
	}

	@Override
	protected final int getPageType() {
		// Page type value for this chart page; the luck-timing fragment returns 2 for comparison.
		return 0;
	}

	@Override
	public void onClick(View v) {
		// Maps the tapped view to an intro section: ten-god cells go to 0, hidden stems 1, nayin
		// 2, dishi 3, taiyuan 4, minggong 5, rikong 6 and the zodiac image 7. Ids not matched here
		// do nothing. Each branch shows the dialog first and then selects its section.
		if (v.getId() == R.id.shishen_1_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.shishen_2_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.shishen_3_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.shishen_4_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(0);
		} else if (v.getId() == R.id.zanggan_1_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.zanggan_2_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.zanggan_3_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.zanggan_4_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(1);
		} else if (v.getId() == R.id.nayin_1_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.nayin_2_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.nayin_3_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.nayin_4_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(2);
		} else if (v.getId() == R.id.dishi_1_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.dishi_2_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.dishi_3_textView_xingtian_mingpan_graphic
				|| v.getId() == R.id.dishi_4_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(3);
		} else if (v.getId() == R.id.taiyuan_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(4);
		} else if (v.getId() == R.id.minggong_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(5);
		} else if (v.getId() == R.id.rikong_textView_xingtian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(6);
		} else if (v.getId() == R.id.zodiac_imageView_xiantian_mingpan_graphic) {
			explainDialog.show();
			explainDialog.showIntroduction(7);
		}
	}

	/**
	 * Registration is paired with the unregister in onDestroy so the bus does not hold this
	 * fragment after it is destroyed.
	 */
	@Override public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		EventBus.getDefault().register(this);
	}

	/**
	 * super is called before unregistering. Any event posted in between may still reach this
	 * instance.
	 */
	@Override public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
