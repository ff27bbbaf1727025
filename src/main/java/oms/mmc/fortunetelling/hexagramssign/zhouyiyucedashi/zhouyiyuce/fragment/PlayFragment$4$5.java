package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class PlayFragment$4$5 extends View
{
	final YaoDialogRunnable owner;
	final int[] yao;
	Paint paint = new Paint();
	RectF rect = new RectF();

	PlayFragment$4$5(YaoDialogRunnable runnable, Context context, int[] yao)
	{
		super(context);
		this.owner = runnable;
		this.yao = yao;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if ((this.yao[0] == 1) || (this.yao[0] == 3))
		{
			this.paint.setColor(-16777216);
			this.rect.set(0.0F, 0.0F, (getWidth() / 2 - 5), getHeight());
			canvas.drawRect(this.rect, this.paint);
			this.rect.set(getWidth() / 2 + 5, 0.0F, getWidth(), getHeight());
			canvas.drawRect(this.rect, this.paint);
		}
		else
		{
			this.paint.setColor(-16777216);
			this.rect.set(0.0F, 0.0F, getWidth(), getHeight());
			canvas.drawRect(this.rect, this.paint);
		}
	}
}
