package oms.mmc.widget.graphics.engine;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * 场景树的节点。DrawManager 从根节点（RootGroup）向下分发：
 * onStart 在节点挂到已运行的管理器上时调用一次；redraw 为重绘请求；
 * clearAll 在每帧绘制前、release 在每帧绘制后调用；pause/resume 跟随界面；onTouch 处理触摸，返回是否已处理。
 */
public abstract class DrawNode extends DrawElement {

	/** 所属的管理器，挂上之前为 null */
	public DrawManager drawManager;

	/** 父节点 */
	public SpriteGroup parent;

	protected void onStart() {
	}

	protected boolean onTouch(MotionEvent event) {
		return false;
	}

	protected void redraw() {
	}

	protected void pause() {
	}

	protected void resume() {
	}

	protected void release() {
	}

	protected void clearAll() {
	}

	/** 节点本身不画东西，由子类或所管理的图元绘制 */
	@Override
	public void draw(Canvas canvas) {
	}
}
