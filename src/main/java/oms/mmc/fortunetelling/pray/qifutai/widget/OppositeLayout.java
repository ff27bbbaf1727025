package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.content.res.TypedArray;
import oms.mmc.lingji.plug.R;

/**
 * 按比例摆放子视图的 FrameLayout：子视图的 layout_relative_* 是相对本布局宽高的比例（0 表示不用），
 * layout_horizontal_center 指定与哪个兄弟视图水平居中对齐。供桌上的各样供品靠它对准背景图。
 */
public class OppositeLayout extends FrameLayout {

	public OppositeLayout(Context context) {
		super(context);
	}

	public OppositeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OppositeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				lp.width = lp.relativeWidth > 0 ? (int) (width * lp.relativeWidth) : lp.originalWidth;
				lp.height = lp.relativeHeight > 0 ? (int) (height * lp.relativeHeight) : lp.originalHeight;
				lp.topMargin = lp.relativeTop > 0 ? (int) (height * lp.relativeTop) : lp.originalTopMargin;
				lp.bottomMargin = lp.relativeBottom > 0 ? (int) (height * lp.relativeBottom) : lp.originalBottomMargin;
				lp.leftMargin = lp.relativeLeft > 0 ? (int) (width * lp.relativeLeft) : lp.originalLeftMargin;
			}
		}
		// 水平居中对齐到另一个子视图，要等那个视图的位置算好
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				if (lp.horizontalCenter != 0) {
					View anchor = findViewById(lp.horizontalCenter);
					if (anchor != null && anchor != child && anchor.getLayoutParams() instanceof FrameLayout.LayoutParams) {
						FrameLayout.LayoutParams alp = (FrameLayout.LayoutParams) anchor.getLayoutParams();
						int anchorWidth = alp.width > 0 ? alp.width : anchor.getMeasuredWidth();
						int childWidth = lp.width > 0 ? lp.width : child.getMeasuredWidth();
						lp.leftMargin = alp.leftMargin + (anchorWidth - childWidth) / 2;
					}
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

    /**
 * Frame layout params that also read relative position and size fractions from the OppositeLayout
 * attributes.
 */
public static class LayoutParams extends FrameLayout.LayoutParams {
	protected int originalBottomMargin;
	protected int originalHeight;
	protected int originalLeftMargin;
	protected int originalTopMargin;
	protected int originalWidth;
	protected int horizontalCenter;
	protected float relativeTop;
	protected float relativeBottom;
	protected float relativeLeft;
	protected float relativeHeight;
	protected float relativeWidth;

	public LayoutParams(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		// The sizes and margins parsed from XML are kept so the layout can still reach them after
		// it changes the live fields.
		this.originalWidth = this.width;
		this.originalHeight = this.height;
		this.originalTopMargin = this.topMargin;
		this.originalBottomMargin = this.bottomMargin;
		this.originalLeftMargin = this.leftMargin;
		TypedArray localTypedArray = context.obtainStyledAttributes(paramAttributeSet, R.styleable.OppositeLayout);
		// 0 means no view is named for horizontal centring.
		this.horizontalCenter = localTypedArray.getResourceId(R.styleable.OppositeLayout_layout_horizontal_center, 0);
		// Each fraction defaults to 0 when the attribute is missing.
		this.relativeTop = localTypedArray.getFloat(R.styleable.OppositeLayout_layout_relative_top, 0.0F);
		this.relativeBottom = localTypedArray.getFloat(R.styleable.OppositeLayout_layout_relative_bottom, 0.0F);
		this.relativeLeft = localTypedArray.getFloat(R.styleable.OppositeLayout_layout_relative_left, 0.0F);
		this.relativeHeight = localTypedArray.getFloat(R.styleable.OppositeLayout_layout_relative_height, 0.0F);
		this.relativeWidth = localTypedArray.getFloat(R.styleable.OppositeLayout_layout_relative_width, 0.0F);
		// The attribute array must be recycled once all values are read.
		localTypedArray.recycle();
	}

	/**
	 * Copying from other params skips the relative attributes, so all of them stay 0; the saved
	 * originals are taken from the copied sizes and margins.
	 */
	public LayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
		super(paramLayoutParams);
		this.originalWidth = this.width;
		this.originalHeight = this.height;
		this.originalTopMargin = this.topMargin;
		this.originalBottomMargin = this.bottomMargin;
		this.originalLeftMargin = this.leftMargin;
	}
    }

}
