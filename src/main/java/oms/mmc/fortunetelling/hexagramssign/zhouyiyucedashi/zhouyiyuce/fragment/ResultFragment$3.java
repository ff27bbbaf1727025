package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import oms.mmc.lingji.plug.R;

class ResultFragment$3 extends View
{
	final ResultFragment fragment;
	final int[] yao;

	ResultFragment$3(ResultFragment fragment, Context context, int[] yao)
	{
		super(context);
		this.fragment = fragment;
		this.yao = yao;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Paint paint = new Paint();
		int i = -20 + getWidth();
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.zyyc_result_main));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(10 * getHeight() / 7);
		RectF rect = new RectF();
		if ((this.yao[0] != 1) && (this.yao[0] != 3)) {
			rect.set(0.0F, 0.0F, i, getHeight());
			canvas.drawRect(rect, paint);

			if (this.yao[1] == 1)
				canvas.drawText(this.fragment.getApplication2().getString(R.string.zyyc_yao_sign1), getWidth() - 20, getHeight(), paint);
			else
				canvas.drawText(this.fragment.getApplication2().getString(R.string.zyyc_yao_sign2), getWidth() - 20, getHeight(), paint);
		} else {
			rect.set(0.0F, 0.0F, i / 2 - 5, getHeight());
			canvas.drawRect(rect, paint);
			rect.set(i / 2 + 5, 0.0F, i, getHeight());
			canvas.drawRect(rect, paint);

			if (this.yao[0] == 1)
				canvas.drawText(this.fragment.getApplication2().getString(R.string.zyyc_yao_sign1), getWidth() - 20, getHeight(), paint);
			else
				canvas.drawText(this.fragment.getApplication2().getString(R.string.zyyc_yao_sign3), getWidth() - 20, getHeight(), paint);
		}
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
	}
}
