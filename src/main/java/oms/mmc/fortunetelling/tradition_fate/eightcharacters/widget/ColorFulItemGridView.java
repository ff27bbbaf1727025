/*
 * Grid view that gives each child its own background colour after every layout. The first six
 * items take fixed colours from resources, later ones get generated colours, and every item shows
 * the same pressed-colour drawable while it is pressed and enabled.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.Random;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BorderDrawables;
import oms.mmc.lingji.plug.R;

/**
 * 让gridview的每一个Item都有不同的颜色
 */
public class ColorFulItemGridView extends GridView {

	private Context context;

	public ColorFulItemGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ColorFulItemGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Backgrounds are rebuilt on every layout; items past the sixth get pseudo-random colours seeded
	 * by their index, so they stay the same each time.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// This one pressed drawable instance is reused in every item's state list.
		int pressedColorv = context.getResources().getColor(R.color.eightcharacters_pressed_color);
		GradientDrawable pressedDrawable = BorderDrawables.createStrokedDrawable(pressedColorv, pressedColorv);
		final int cc = getChildCount();
		Random rand = new Random();
		for (int i = 0; i < cc; i++) {
			View v = getChildAt(i);
			final int c;
			switch (i) {
			case 0:
				c = context.getResources().getColor(R.color.eightcharacters_item_one);
				break;
			case 1:
				c = context.getResources().getColor(R.color.eightcharacters_item_two);
				break;
			case 2:
				c = context.getResources().getColor(R.color.eightcharacters_item_three);
				break;
			case 3:
				c = context.getResources().getColor(R.color.eightcharacters_item_four);
				break;
			case 4:
				c = context.getResources().getColor(R.color.eightcharacters_item_five);
				break;
			case 5:
				c = context.getResources().getColor(R.color.eightcharacters_item_six);
				break;
			default:
				rand.setSeed(i);
				// nextInt(208) yields 0 to 207, so each channel lies between 32 and 239, keeping
				// clear of the darkest and brightest values.
				c = Color.rgb(32 + rand.nextInt(208), 32 + rand.nextInt(208), 32 + rand.nextInt(208));
				break;
			}

			GradientDrawable gd = BorderDrawables.createStrokedDrawable(c, c);
			// A state list uses the first entry that matches, so the pressed entry must come
			// before the plain enabled one; the empty state set is the fallback for disabled
			// items.
			StateListDrawable sld = new StateListDrawable();
			sld.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
			sld.addState(new int[] { android.R.attr.state_enabled }, gd);
			sld.addState(new int[] {}, gd);
			v.setBackgroundDrawable(sld);
		}
	}
}
