package oms.mmc.widget.graphics.sprite;

import android.view.MotionEvent;

import oms.mmc.widget.graphics.engine.DrawNode;

/**
 * 挂在场景树上的逐帧任务：每帧调用 onUpdate，触摸交给 onTouchEvent。
 */
public abstract class DrawTask extends DrawNode {

	/** 每帧调用 */
	protected void onUpdate() {
	}

	/** 每帧在 onUpdate 之后调用 */
	protected void onAfterUpdate() {
	}

	protected boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	protected void redraw() {
		onUpdate();
		onAfterUpdate();
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		return onTouchEvent(event);
	}
}
