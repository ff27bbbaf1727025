/*
 * Shows a colour picture chosen by id as this view's background, with a filled circle in the
 * bottom-right corner holding the solar day number. setAlmanacData switches between a shown state,
 * with the background looked up by name, and a hidden state with no background. onDraw paints only
 * while data is set.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.lingji.plug.R;

public class CaiTuView extends View {
	
	private AlmanacData almanacData = null;
	private Paint textPaint;
	private Paint strokePaint;
	
	public CaiTuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}
	
	public CaiTuView(Context context) {
		super(context);
		initPaints(context);
	}
	
	private void initPaints(Context context) {
		Resources r = context.getResources();
		
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		textPaint.setColor(r.getColor(R.color.oms_mmc_white));
		
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(r.getColor(R.color.almanac_red_stroke_color));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final Paint tp = textPaint;
		
		if (almanacData != null) {
			
			// The circle's diameter is a third of the height, inset 10 pixels from the right and
			// bottom edges. For example, a 400x300 view gives d 100 and r 50, so the circle spans
			// 290..390 across and 190..290 down.
			int d = getHeight()/3;
			final int r = d/2;

			float left = getWidth() - 2*r - 10;
			float top = getHeight() - 2*r - 10;
			
			canvas.drawOval(new RectF(left, top, left + 2*r, top + 2*r), strokePaint);
			
			String time = String.valueOf(almanacData.getSolarDay());
			// The text size is the diameter minus a third of the radius, using integer division,
			// e.g. r 50 gives 100 - 16 = 84.
			float textSize = (2*r - r/3);
			tp.setTextSize(textSize);
			float w = tp.measureText(time);

			// top - ascent is the baseline for text whose top touches the circle's top, since
			// ascent is negative. Adding half the spare height centres the text vertically.
			float baseline = ((2*r - textSize)/2 + (top - tp.getFontMetrics().ascent));
			int x = (int) (left + r - w/2);
			canvas.drawText(time, x, (int)baseline, tp);

		}
		
	}
	
	public void setAlmanacData(AlmanacData data) {
		if ( data == null) {
			almanacData = null;
			
			setVisibility(View.INVISIBLE);
			setBackgroundDrawable(null);
			
		} else {
			almanacData = data;
			
			setVisibility(View.VISIBLE);
			String resName = "almanac_caitu_" + almanacData.caiTuId;
			// getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
			// removes the background.
			int resID = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
			setBackgroundResource(resID);
		}
	}

}
