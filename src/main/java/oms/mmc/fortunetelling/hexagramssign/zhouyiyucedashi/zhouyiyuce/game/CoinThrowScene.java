/*
 * Animates three coins falling from the turtle shell and reports which faces landed up. onStart
 * decodes the two face bitmaps and places each coin at the shell's centre x with a random face and
 * spin. Each redraw then moves and spins the coins, choosing each one's bitmap from its spin
 * angle. When the first coin's centre passes 85% of the view height, the coins are stored in the
 * coinSprites attribute so ResetCoinsTask can remove them. An ACTION_FLYQIAN_END action then
 * carries the face counts, and the scene removes itself.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.rotate.CoinSprite;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.Scene;

public final class CoinThrowScene extends Scene {

	private CoinSprite[] sprites = new CoinSprite[3];
	private Bitmap[] bitmaps = new Bitmap[2];

	@Override
	protected final void onStart() {
		super.onStart();
		bitmaps[0] = BitmapFactory.decodeResource(drawManager.context.getResources(),
				R.drawable.zyyc_qian_zheng);
		bitmaps[1] = BitmapFactory.decodeResource(drawManager.context.getResources(),
				R.drawable.zyyc_qian_fan);
		BitmapSprite turtleShell = (BitmapSprite) drawManager.findElementByTag("turtleShell");
		float[] wh = turtleShell.getCenter();
		for (int idx = 0; idx < sprites.length; idx++) {
			sprites[idx] = new CoinSprite(bitmaps[RandomHelper.randomInt(2)]);
			sprites[idx].setX(wh[0]); // x
			sprites[idx].setY(turtleShell.getY() / 2);
			sprites[idx].rotateX(RandomHelper.randomInt(360) * 10);
			drawManager.insertElement(0, sprites[idx]);
		}
	}

	@Override
	protected final void redraw() {
		float x0 = sprites[0].getX();
		// Steps scale with the first coin's position. With x0 = 200 and y0 = 100, deltaX = 5 and
		// deltaY = 8, so coins 0, 1 and 2 shift x by -5, 0 and +5 and all drop 8. A larger y gives
		// a bigger drop each frame.
		float deltaX = x0 * 0.025f;
		float y0 = sprites[0].getY();
		float deltaY = y0 * 0.08f;
		for (int it = 0; it < sprites.length; it++) {
			sprites[it].translate((it - 1) * deltaX, deltaY);
			sprites[it].rotateX(17);
			float angle = sprites[it].rotation[0];
			if (angle > 90 && angle < 270) {
				sprites[it].setBitmap(bitmaps[1]);
			} else {
				sprites[it].setBitmap(bitmaps[0]);
			}
		}

		// 降落
		if (sprites[0].getCenter()[1] > drawManager.height * 0.85f) {
			// ns[0] counts coins showing bitmaps[0] and ns[1] the rest, so the two always sum to
			// three.
			int[] ns=new int[2];
			for (int it = 0; it < sprites.length; it++) {
				sprites[it].rotateXTo(45);
				if (sprites[it].bitmap == bitmaps[0]) {
					ns[0]++;
				} else {
					ns[1]++;
				}
			}
			drawManager.putAttribute("coinSprites", sprites);
			ActionManager manager = new ActionManager(drawManager);
			Bundle bundle=new Bundle();
			bundle.putIntArray("yao_info", ns);		
			manager.sendAction("ACTION_FLYQIAN_END", bundle);
			parent.removeChild(this);
		}
	
		super.redraw();
	}
}
