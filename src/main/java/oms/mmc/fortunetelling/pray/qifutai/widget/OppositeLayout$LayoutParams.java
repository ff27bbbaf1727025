package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import oms.mmc.lingji.plug.R;

/**
 * Frame layout params that also read relative position and size fractions from the OppositeLayout
 * attributes.
 */
public class OppositeLayout$LayoutParams extends FrameLayout.LayoutParams {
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

	public OppositeLayout$LayoutParams(Context context, AttributeSet paramAttributeSet) {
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
	 * Copying from other params skips the relative attributes, so all of them stay 0 and the saved
	 * originals are unset.
	 */
	public OppositeLayout$LayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
		super(paramLayoutParams);
	}
}
