/*
 * Title-less dialog that shows one god's picture, name, type and introduction, with an add button
 * and an introduction that can be collapsed. bindGod looks up every view, so it must run after
 * onCreate has set the layout, which happens on show or create. It then posts a LineCountTask that
 * measures the text and, through message 100 to IntroHandler, collapses the introduction to three
 * lines. Clicks on the spread bar switch between three lines and the full count, and a click on
 * the add button passes the god id to godAddListener without changing this dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 神仙简介对话框
 */
public final class GodIntroDialog extends BaseDialog implements
		View.OnClickListener {
	// 上下文
	private Context context;
	/**
	 * True when the next toggleIntroduce call should show the full text; it is flipped only when
	 * the text runs past three lines.
	 */
	boolean expanded;
	// 回退按钮
	private ImageView backButton;
	// 显示图片
	private ImageView introImage;

	/** 已添加图标 */
	private ImageView addTagImage;

	/** 添加视图 */
	private TextView addView;
	// 神仙名字
	private TextView nameView;
	// 简介类型
	private TextView typeView;
	// 简介文字
	TextView introduceView;
	private TextView spreadView;
	View spreadLayout;
	/** 箭头 */
	private ImageView arrowImage;
	private String introduce;
	/**
	 * Line count measured by LineCountTask after layout, used as the height of the expanded text.
	 */
	int lineCount;
	ScrollView scrollView;

	/**
	 * 神仙对象
	 */
	private God god;

	public GodAddListener godAddListener;

	public GodIntroDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar);
		this.context = context;
	}

	/**
	 * Receives message 100 from LineCountTask to apply the first collapse.
	 */
	Handler handler = new IntroHandler(this);

	public final void bindGod(God god) {
		backButton = (ImageView) findViewById(R.id.qifu_back_button);
		backButton.setOnClickListener(this);
		introImage = (ImageView) findViewById(R.id.qifu_intro_iv);
		addTagImage = (ImageView) findViewById(R.id.qifu_intro_tag_iv);
		nameView = (TextView) findViewById(R.id.qifu_intro_name_tv);
		typeView = (TextView) findViewById(R.id.qifu_intro_type_tv);
		introduceView = (TextView) findViewById(R.id.qifu_intro_introduce_tv);
		spreadView = (TextView) findViewById(R.id.qifu_intro_spread_tv);
		spreadLayout = findViewById(R.id.qifu_intro_spread_layout);
		arrowImage = (ImageView) findViewById(R.id.qifu_intro_arrow);
		addView = (TextView) findViewById(R.id.qifu_intro_add_tv);
		scrollView = (ScrollView) findViewById(R.id.qifu_intro_scrollview);

		spreadLayout.setOnClickListener(this);
		// 设置属性
		spreadLayout.setVisibility(View.VISIBLE);
		this.god = god;
		introduce = this.god.getIntroduce();
		ImageLoaderHolder.getInstance().displayImage(this.god.getUrl(), introImage,
				QifutaiResources.getGodDrawableId(context, god.getId()));
		nameView.setText(this.god.getName());
		typeView.setText(this.god.getType());
		introduceView.setText(this.god.getIntroduce());

		/** 神仙编号 */
		int godId = god.getId();

		/** 是否是特殊情况的神仙（特殊案例） */
		boolean specialCase = godId == 7 || godId == 23 || godId == 25;

		/** 是否已添加该神仙 */
		boolean expectingGod;

		// Ids 7, 23 and 25 are grouped: owning any one of them marks each of the three as already
		// added.
		if (specialCase) {
			expectingGod = WishStore.getUserGodByGodId(context, 7) != null
					|| WishStore.getUserGodByGodId(context, 23) != null
					|| WishStore.getUserGodByGodId(context, 25) != null;
		} else {
			expectingGod = WishStore.getUserGodByGodId(context, godId) != null;
		}

		// An added god gets the tag icon, the added colour and text, and no click listener, so
		// tapping the button does nothing.
		if (expectingGod) {
			addTagImage.setVisibility(View.VISIBLE);
			addView.setBackgroundColor(context.getResources().getColor(
					R.color.qifu_god_intro_added));
			addView.setText(R.string.qifu_introduce_added);
			addView.setOnClickListener(null);
		} else {
			addTagImage.setVisibility(View.GONE);
			addView.setBackgroundColor(context.getResources().getColor(
					R.color.qifu_god_intro_add));
			addView.setText(R.string.qifu_introduce_add);
			addView.setOnClickListener(this);
		}

		introduceView.setText(introduce);
		// The 100 ms delay lets the TextView lay out the text before getLineCount is read; read
		// before layout it can report zero lines.
		handler.postDelayed(new LineCountTask(this), 100);

	}

	// 按当前状态显示简介，超过 3 行时切换下次点击的状态
	final void toggleIntroduce() {
		// Example with lineCount 5: the first call (expanded false) shows 3 lines and sets
		// expanded to true; the next click shows 5 lines and sets it back to false.
		if (expanded) {
			introduceView.setLines(lineCount);
			introduceView.setText(introduce);
			spreadView.setText(R.string.qifu_introduce_collapse);
			arrowImage.setImageResource(R.drawable.qifu_intro_collapse);
		} else {
			introduceView.setLines(3);
			introduceView.setText(introduce);
			spreadView.setText(R.string.qifu_introduce_spread);
			arrowImage.setImageResource(R.drawable.qifu_intro_spread);

		}

		// With three or fewer lines there is nothing to expand, so the bar is hidden and expanded
		// is left as it was.
		if (lineCount <= 3) {
			spreadLayout.setVisibility(View.INVISIBLE);
		} else {
			spreadLayout.setVisibility(View.VISIBLE);
			expanded = !expanded;
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.qifu_back_button) {
			dismiss();
		} else if (v.getId() == R.id.qifu_intro_spread_layout) {
			toggleIntroduce();
		} else if (v.getId() == R.id.qifu_intro_add_tv) {
			// The listener only receives the id; the added state shown here changes only on a new
			// bindGod call.
			if (godAddListener != null) {
				godAddListener.onGodAdd(god.getId());
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qifu_god_introduce_layout);
	}

	@Override
	public final void show() {
		super.show();
	}
}
