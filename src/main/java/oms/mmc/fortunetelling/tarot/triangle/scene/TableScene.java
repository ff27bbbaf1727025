/*
 * Builds the deck and switches between the stage scenes. onStart makes 22 card sprites stacked at
 * the centre of the top quarter and stores them, with that point, as draw-manager attributes for
 * the child scenes. It then fires the opening guide action and registers itself for further
 * actions, and onAction swaps in ShuffleScene, CutCardScene, FanScene or EmbattleScene as the
 * first child.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class TableScene extends SpriteGroup implements ActionListener {

    private BitmapSprite[] cards = new BitmapSprite[22];
    private int[] cardXY = new int[2];
	private ActionManager guide;

    @Override
    protected final void onStart() {
        super.onStart();
        drawManager.setBackgroundColor(Color.WHITE);

        cardXY[0] = drawManager.width / 2;
        cardXY[1] = drawManager.height / 4;

        // One bitmap is decoded and shared by all 22 sprites.
        Bitmap bitmap = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.triangle_card);
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new BitmapSprite(bitmap);
            cards[i].setX(cardXY[0]);
            cards[i].setY(cardXY[1]);
            // A rotation of 270 maps to fan angle 0 in FanScene.toFanAngle.
            cards[i].setRotation(270, new float[0]);
			this.drawManager.addElement(cards[i]);
        }

		// FanScene reads these same arrays back under the same keys.
		this.drawManager.putAttribute("card_group", cards);
		this.drawManager.putAttribute("init_card_xy", cardXY);
		
		guide = new ActionManager(drawManager);
		Bundle b = new Bundle();
		b.putString("name", "MainPlayGuide");
		guide.dispatch("action_guide_onCreate", b);
		guide.addAction(this);
    }

	@Override
	public final void onAction(String action, Bundle options) {
		// An action not listed here leaves the current child in place.
		if(action.equals("action_start_shuffle")){ //洗牌
			replaceFirstChild(new ShuffleScene());
		}else if(action.equals("action_start_cutCard")){ //切牌
			replaceFirstChild(new CutCardScene());
		}else if(action.equals("action_start_pickCard")){ //抽牌
			replaceFirstChild(new FanScene());
		}else if(action.equals("action_start_turnCard")){ //排牌
			replaceFirstChild(new EmbattleScene());
		}
	}

}
