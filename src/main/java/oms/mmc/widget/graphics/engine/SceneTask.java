package oms.mmc.widget.graphics.engine;

import android.view.MotionEvent;

/**
 * 场景里的一段动画：挂上后每帧调用 onFrame，直到把自己从父节点移除。
 */
public abstract class SceneTask extends DrawNode {

	/** 每帧调用 */
	protected void onFrame() {
	}

	protected boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	protected void redraw() {
		onFrame();
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		return onTouchEvent(event);
	}
}
