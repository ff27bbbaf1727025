/*
 * Scene shown after a stick flies out. It labels the flying stick with its index in Chinese
 * numerals and moves stick and label up and to the left while the other elements slide right. It
 * then drops them to a stop height, enlarges them and reports the end through an ActionManager.
 * onStart must run before redraw and onTouch, because it sets the sprite, label, step and guide
 * fields. A tap inside a widened box around the stick dispatches a touch action.
 */
package oms.mmc.lingqian.sticks;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.MatrixSprite;
import oms.mmc.widget.graphics.engine.SceneLayer;
import oms.mmc.widget.graphics.engine.TextSprite;

public final class QianPopupScene extends SceneLayer {
	private int remainingFrames = 40;
	private float step;
	private int stopY;
	private BitmapSprite flySprite;
	private TextSprite label;
	private ActionManager guide;
	private boolean touched = false;

	/**
	 * Builds the text from the lowest digit upward, prepending a place word for each nonzero digit
	 * and then the digit word. Example 105: 5 gives its digit word; the inner 0 gives a digit word
	 * with no place word; 1 gives chinaWei[2] and its digit word. Example 20: the units zero is
	 * dropped, then 2 gives chinaWei[1] and its digit word.
	 */
	private String numberToChinese(int number) {
		int count = 0;
		String ge = "";
		String[] chinaNumber = drawManager.context.getResources().getStringArray(R.array.lingqian_china_number);
		String[] chinaWei = drawManager.context.getResources().getStringArray(R.array.lingqian_china_wei);
		char[] numbers = String.valueOf(number).toCharArray();
		for (int w = 0; w < numbers.length; w++) {
			int z = Integer.parseInt(numbers[(numbers.length - 1 - w)] + "");
			if (z > 0) {
				ge = chinaWei[w] + ge;
			}

			// Trailing zeros are skipped; any other digit, including inner zeros, is written out.
			if ((z != 0) || (count != w)) {
				ge = chinaNumber[z] + ge;
				continue;
			}

			count++;
		}

		return ge;
	}

	/**
	 * Puts the number into the lingqian_index_qian format and joins its characters with newlines
	 * so the label reads vertically; no newline follows the last character.
	 */
	private String formatIndex(String old_index) {
		String new_index = "";
		char[] chars = String.format(drawManager.context.getResources().getString(R.string.lingqian_index_qian), old_index).toCharArray();
		for (int i = 0; i < chars.length; i++) {
			new_index = new_index + chars[i];
			if (i == chars.length - 1) {
				break;
			}
			new_index = new_index + "\n";
		}

		return new_index;
	}

	@Override
	protected final void onStart() {
		super.onStart();

		flySprite = ((BitmapSprite) drawManager.findElementByTag("flyQianSprite"));
		// qian_index must already be stored on the draw manager, since unboxing a missing value
		// throws.
		int qianIndex = ((Integer) drawManager.getAttribute("qian_index")).intValue();
		String text = numberToChinese(qianIndex);
		label = new TextSprite(formatIndex(text));
		label.setTextSize(12.0F);
		label.setTextColor(Color.BLACK);
		// step spreads a quarter of the width over the 40 frames, e.g. width 800 gives 200 / 40 =
		// 5 pixels per frame.
		float drawWidth = drawManager.width / 4;
		stopY = (drawManager.height * 4 / 10);
		step = (drawWidth / remainingFrames);
		float[] pos = flySprite.getPosition();
		label.setX(pos[0]);
		label.setY(pos[1]);
		label.setRotation(flySprite.getRotation(), new float[0]);

		// The label is inserted directly after the flying stick, so the two stay adjacent in
		// element order.
		drawManager.insertElement(drawManager.elements.indexOf(flySprite) + 1, label);
		guide = new ActionManager(drawManager);
	}

	@Override
	protected final boolean onTouch(MotionEvent event) {
		boolean b = true;
		// The hit box runs from half a width left of the stick to half a width past its right
		// edge, so it is twice as wide, and it is mapped through the stick's matrix so it follows
		// rotation and scale.
		float[] bounds = {-flySprite.getWidth() / 2.0F, 0.0F, flySprite.getWidth() * 3.0F / 2.0F,
				flySprite.getHeight()};

		flySprite.mapPoints(bounds);
		RectF rect = new RectF(bounds[0], bounds[1], bounds[2], bounds[3]);
		if (rect.contains(event.getX(), event.getY())) {
			// A release dispatches only after a press that landed inside the box; leaving the box
			// clears touched and returns false.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touched = true;
			} else if ((MotionEvent.ACTION_UP == event.getAction()) && (touched)) {
				Bundle args = new Bundle();
				args.putString("name", "QianPopupGuide");
				guide.dispatch("ACTION_ONTOUCH", args);
			}
		} else {
			touched = false;
			b = touched;
		}

		return b;
	}

	@Override
	protected final void redraw() {
		// -8 marks the finished state, after which redraw does nothing.
		if (remainingFrames != -8) {
			if (remainingFrames > 0) {
				for (int j = 0; j < drawManager.getElementCount(); j++) {
					// Every element is cast to MatrixSprite, so each element in the draw manager
					// must be one.
					MatrixSprite ms = (MatrixSprite) drawManager.getElement(j);
					if ((flySprite != ms) && (label != ms)) {
						ms.translate(step, 0.0F);
					}
				}
				flySprite.rotate(-15, new float[0]);
				flySprite.translate(-step * 1.2F, -step);
				label.rotate(-15, new float[0]);
				label.translate(-step * 1.2F, -step);
				remainingFrames -= 1;
			} else if (stopY > flySprite.getPosition()[1]) {
				flySprite.rotate(-12, new float[0]);
				flySprite.translate(0.0F, step * 2.0F);
				label.rotate(-12, new float[0]);
				label.translate(0.0F, step * 2.0F);
			} else {
				// Rotation resets and both double in size. The end action is dispatched only once,
				// because setting -8 blocks later frames.
				flySprite.setRotation(0, new float[0]);
				label.setRotation(0, new float[0]);
				flySprite.scale(2.0F, 2.0F);
				label.scale(2.0F, 2.0F);
				remainingFrames = -8;
				Bundle args = new Bundle();
				args.putString("name", "QianPopupGuide");
				guide.dispatch("ACTION_FLYQIAN_END", args);
			}
		}
	}
}
