/*
 * Builds a tappable board from the dadeNames attribute, where each name becomes a styled text item
 * followed by a dot image. Children therefore alternate item and dot: pair k has its item at child
 * k*2 and its dot at child k*2+1. layoutItems scales the 458x243 reference coordinates to the
 * current size and places each pair in a three-column grid. onClick animates the tapped item and
 * reports its pair index to the listener, and the constructor registers a pre-draw listener on
 * this layout.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.FontTextView;

public class DadeTopLayout extends FrameLayout implements View.OnClickListener {

	/**
	 * Loaded at most once per process, the first time a layout is built with a non-empty font
	 * path; later instances reuse it.
	 */
	private static Typeface font = null;

	/**
	 * Null when the attribute is absent, in which case addItems adds no children.
	 */
	private CharSequence[] names = null;

	private Animation animation;

	private OnPageChangeListener itemSelectedListener = null;

	/**
	 * The item last passed to onClick; a repeat click on it is ignored.
	 */
	private View selectedView = null;

	/**
	 * 条目在参考尺寸 458x243 下的坐标:<br/>
	 * 第一行为每列中心的横坐标, 第二行为每行顶部的纵坐标
	 */
	final static int[][] positions = { { 94, 228, 366 }, { 33, 102, 170 } };

	public DadeTopLayout(Context context) {
		this(context, null);
	}

	public DadeTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		setBackgroundResource(R.drawable.fy_dade_top_background);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DadeTopViewStyle,
				R.attr.dadeTopViewStyle, 0);
		names = a.getTextArray(R.styleable.DadeTopViewStyle_dadeNames);
		a.recycle();
		// The font must be loaded before addItems runs, because createItemView reads it when
		// styling each item.
		String fy_font = getResources().getString(R.string.fy_font);
		if (TextUtils.isEmpty(fy_font) == false && font == null) {
			font = Typeface.createFromAsset(context.getAssets(), fy_font);
		}
		animation = AnimationUtils.loadAnimation(context, R.anim.fy_dade_bai);
		addItems(context);

		getViewTreeObserver().addOnPreDrawListener(new DadeTopPreDrawListener(this));
	}

	/**
	 * 创建条目默认的LayoutParams(左上对齐, 高度45)
	 */
	private static FrameLayout.LayoutParams createItemParams() {
		// A height of 45 is only the initial value; layoutItems replaces it with 40 scaled by the
		// vertical factor.
		FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 45);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		return params;
	}

	/**
	 * @param type
	 *            0 normal 1 highlighted
	 */
	private static FontTextView createItemView(Context context, int type) {
		FontTextView ft = new FontTextView(context);
		// Values other than 0 and 1 get neither a background nor a text colour, only the shared
		// gravity, size and font.
		if (type == 1) {
			ft.setTextColor(0xFFFABB28);
			ft.setBackgroundResource(R.drawable.fy_dade_top_board2);
		} else if (type == 0) {
			ft.setBackgroundResource(R.drawable.fy_dade_top_board);
			ft.setTextColor(context.getResources().getColor(R.color.fy_dade_top));
		}
		ft.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		ft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		if (font != null) {
			ft.setTypeface(font);
		}
		return ft;
	}

	private void addItems(Context context) {
		int i = 0;
		if (names != null) {
			TextView tv = null;
			for (CharSequence name : names) {
			    // The fifth name (index 4, the centre of the grid) gets the highlighted style; the
			    // counter is checked before it is incremented.
			    if (i ==4) {
                    tv = createItemView(context, 1);
                } else {
                    tv = createItemView(context, 0);
                }
				i++;
				tv.setText(name);
				tv.setOnClickListener(this);
				addView(tv, createItemParams());
				// Each item is followed by its dot, so the pairs stay at even and odd indices.
				ImageView point = new ImageView(context);
				point.setImageResource(R.drawable.fy_dade_top_point);
				addView(point,createItemParams());
			}
		}
	}

	/**
	 * 按当前尺寸缩放参考坐标, 摆放每个条目及其圆点
	 */
	static void layoutItems(DadeTopLayout layout) {
		int width = layout.getWidth();
		int height = layout.getHeight();
		float scaleX = width / 458.0f;
		float scaleY = height / 243.0f;
		// positions holds three columns and three rows, so up to nine pairs map to a slot.
		for (int i = 0; i < layout.getChildCount() / 2; i++) {
			// For pair 4 at 916x486 both scales are 2: column 4 % 3 = 1 gives centerX 456, row 4 /
			// 3 = 1 gives top 204, and the item height becomes 80.
			float centerX = positions[0][i % 3] * scaleX;
			int top = (int) (positions[1][i / 3] * scaleY);
			View item = layout.getChildAt(i * 2);
			FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) item.getLayoutParams();
			// Centring uses the item's current width, so the result depends on an earlier layout
			// pass having sized it.
			itemParams.leftMargin = (int) (centerX - item.getWidth() / 2.0f);
			itemParams.topMargin = top;
			itemParams.height = (int) (40.0f * scaleY);
			item.setLayoutParams(itemParams);
			View point = layout.getChildAt(i * 2 + 1);
			FrameLayout.LayoutParams pointParams = (FrameLayout.LayoutParams) point.getLayoutParams();
			pointParams.leftMargin = (int) (centerX - point.getWidth() / 2.0f);
			// The dot is centred on the item's top edge.
			pointParams.topMargin = (int) (top - point.getHeight() / 2.0f);
			point.setLayoutParams(pointParams);
		}
	}

	@Override
	public void onClick(View v) {
		// Re-selecting the current item does nothing, so the listener fires only on a change.
		if (v != selectedView) {
			selectedView = v;
			for (int i = 0; i < getChildCount() / 2; i++) {
				View child = getChildAt(i * 2);
				if (child == v) {
					child.startAnimation(animation);
					if (itemSelectedListener != null) {
						// The listener receives the pair index, not the child index.
						itemSelectedListener.onPageSelected(i);
					}
				} else {
					child.clearAnimation();
				}
			}
		}
	}

	public void setOnItemSelectedListener(OnPageChangeListener l) {
		itemSelectedListener = l;
	}

	/**
	 * 设置被选中的条目
	 */
	public void setSelection(int i) {
		// Pair i maps to child i*2; an index past the end makes getChildAt return null, which
		// clears every animation without calling the listener.
		onClick(getChildAt(i * 2));
	}

}
