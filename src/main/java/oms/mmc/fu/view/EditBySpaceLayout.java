/*
 * Flows a list of child views from left to right, wrapping to a new line when the next view would
 * pass the width inside the padding. Measuring and layout walk the views list, not the child list,
 * so a child is placed only if it is in views. The list starts with a single EditText wired to a
 * SpaceSplitWatcher. toString reads every entry except the last as an EditBySpaceTextView and then
 * appends the input's text, so the input is expected to stay last.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.lingji.plug.R;

public class EditBySpaceLayout extends ViewGroup {
	Context context;
	/**
	 * Gives the order used by onMeasure, onLayout and toString.
	 */
	List<View> views;
	OnTextRemovedListener textRemovedListener;
	EditText input;

	public EditBySpaceLayout(Context context) {
		super(context);
		init(context);
	}

	public EditBySpaceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EditBySpaceLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Children must carry MarginLayoutParams, because onMeasure and onLayout cast to it.
		return new MarginLayoutParams(getContext(), attrs);
	}

	private void init(Context context) {
		this.context = context;
		views = new ArrayList<View>();
		input = new EditText(context);
		textRemovedListener =  new RemoveTextListener(this);
		input = new EditText(EditBySpaceLayout.this.context);
		input.setTextSize(12.0f);
		input.setGravity(Gravity.CENTER);
		input.setTextColor(Color.WHITE);
		input.setSingleLine();
		input.setHint(R.string.editTip);
		input.setBackgroundResource(R.drawable.fy_lingfu_input_back);
		LayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The input is the first entry in views and, for toString, is expected to remain the last.
		views.add(input);
		EditBySpaceLayout.this.addView(input,params);
		input.addTextChangedListener(new SpaceSplitWatcher(this));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// This is the space between the left and right padding; a child wraps when its
		// margin-inclusive width would pass it.
		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int lineHeight = 0; // 当前行的最大高度
		int childTop = 0;
		int childLeft = 0;
		int lastChildHeight = 0; // 上一个控件所占的高度
		for (int index = 0; index < views.size(); index++) {
			View child = views.get(index);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childFullWidth = child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
			int childFullHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

			// 加上该控件的宽度 大于ViewGroup的宽度, 换行
			if (childFullWidth + childLeft > width) {
				// 换行高度取上一行的最大高度, 为0时取上一个控件的高度
				if (lineHeight != 0) {
					lastChildHeight = lineHeight;
				}
				// Example with width 100 and children 60x20, 50x30 and 30x25: the second child
				// wraps to top 20 at left 0, and the third fits at left 50 on that line.
				childTop += lastChildHeight;
				child.layout(lp.leftMargin + getPaddingLeft(), childTop + lp.topMargin + getPaddingTop(), lp.leftMargin + child.getMeasuredWidth() + getPaddingLeft(),
						childTop + lp.topMargin + child.getMeasuredHeight() + getPaddingTop());
				lineHeight = childFullHeight;
				// The child that wrapped starts the new line, so the next child is placed after
				// its full width. lineHeight starts from this child's height, which is also
				// carried in lastChildHeight.
				childLeft = childFullWidth;
			} else {
				child.layout(childLeft + lp.leftMargin + getPaddingLeft(),
				 childTop + lp.topMargin + getPaddingTop(), childLeft + lp.leftMargin +
				 child.getMeasuredWidth() + getPaddingLeft(),
				 childTop + lp.topMargin + child.getMeasuredHeight() +
				 getPaddingTop());
				childLeft += childFullWidth;
				if (childFullHeight > lineHeight) {
					lineHeight = childFullHeight;
				}
			}
			// Kept for every child, so that a wrap after a line whose height is 0 still advances
			// by the previous child's height.
			lastChildHeight = childFullHeight;
		}
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int realHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		 int realWidth = MeasureSpec.getSize(widthMeasureSpec);
		 int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

		 int width = 0;
		 int height = 0;
		int lineWidth = 0; // 一行的宽度总和
		int lineHeight = 0; // 一行的高度总和

		for (int i = 0; i < views.size(); i++) {
			View child = views.get(i);
			// Children are measured against this layout's own specs, without subtracting margins
			// or padding.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;


			// 达到一行结束
			if (realWidth - getPaddingLeft() - getPaddingRight() < lineWidth + childWidth) {
				width = Math.max(width, lineWidth); // 最长一行, 宽度取最长一行
				height += lineHeight;
				// 新的一行从该控件开始
				lineWidth = childWidth;
				lineHeight = childHeight;
			} else {
				lineHeight = Math.max(lineHeight, childHeight); // 一行的高度,选取一行中高度高的
				lineWidth += childWidth; // 一行的度为该行总和
			}

			// 达到最后一个结束
			if (i == views.size() - 1) {
				width = Math.max(lineWidth, width);// 最长一行, 宽度取最长一行
				height += lineHeight;
			}
		}
		// EXACTLY uses the given size; AT_MOST and UNSPECIFIED both report the content size plus
		// padding, without limiting it to the given size.
		setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? realWidth : getPaddingLeft() + width + getPaddingRight(), modeHeight == MeasureSpec.EXACTLY ? realHeight :
		 getPaddingTop() + height + getPaddingBottom());
	}

	
	 @Override
	    public String toString() {
	        String result = "";
	        // Every entry except the last is cast to EditBySpaceTextView, and each text is
	        // followed by a space, so chips "a" and "b" with input "c" give "a b c".
	        for (int index = 0; index < views.size() - 1; index++) {
	            EditBySpaceTextView view = (EditBySpaceTextView) views.get(index);
	            result += view.getText() + " ";
	        }
	        result += input.getText();
	        return result;
	    }
}
