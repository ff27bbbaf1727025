package oms.mmc.widget.graphics.engine;

import android.view.MotionEvent;

/**
 * 场景树中的节点：由 DrawManager 的根节点逐帧驱动（清屏、更新、重绘），可接收触摸、暂停与恢复。
 */
public abstract class DrawNode {

	/** 所属的绘制管理器，挂到树上时设置 */
	public DrawManager drawManager;

	/** 父节点 */
	public SpriteGroup parent;

	/** 挂到树上时调用 */
	protected void onStart() {
	}

	protected boolean onTouch(MotionEvent event) {
		return false;
	}

	/** 每帧调用：更新本节点 */
	protected void redraw() {
		update();
	}

	protected void pause() {
	}

	protected void resume() {
	}

	protected void release() {
	}

	/** 每帧更新前清除上一帧 */
	protected void clearAll() {
	}

	/** 每帧的更新，由子类实现 */
	protected void update() {
	}
}
