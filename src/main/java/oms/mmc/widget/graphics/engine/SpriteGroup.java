/*
 * Node that keeps child nodes in a list and passes redraw, pause, resume, release, clearAll and
 * touch to them in list order. A child is started through attach only once its group has a
 * manager, so children added earlier wait for a later attach, as RootGroup does on start.
 */
package oms.mmc.widget.graphics.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * 绘图元素的容器
 * 
 */
public class SpriteGroup extends DrawNode {

	/**
	 * 用来现在当前保存的节点
	 */
	public ArrayList<DrawNode> children = new ArrayList<DrawNode>();

	final void attach(DrawNode node) {
		// Skips when the group has no manager yet or the node already holds this one, so attach
		// never restarts such a node.
		if ((this.drawManager == null)
				|| (this.drawManager == node.drawManager)) {
			return;
		}
		node.drawManager = this.drawManager;
		node.parent = this;
		node.onStart();
	}

	@Override
	protected final boolean onTouch(MotionEvent event) {
		boolean isTouch = false;
		for (int i = 0; i < this.children.size(); i++) {
			// The first child in list order that handles the event stops the dispatch.
			if (this.children.get(i).onTouch(event)) {
				isTouch = true;
				break;
			}
		}
		return isTouch;
	}

	@Override
	protected final void redraw() {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).redraw();
		}
	}

	/**
	 * 添加节点
	 * 
	 * @param node
	 *            要添加的节点
	 * @return 是否操作成功
	 */
	public final boolean addChild(DrawNode node) {
		int i = this.children.size();
		boolean isSuccess = false;
		if (!this.children.contains(node)) {
			this.children.add(i, node);
			attach(node);
			// parent is set even when attach skipped, so nodes added before the start know their
			// group.
			node.parent = this;
			isSuccess = true;
		}
		return isSuccess;
	}

	@Override
	protected final void pause() {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).pause();
		}
	}

	/**
	 * 替换节点，如果没有节点的话，直接添加首页
	 * 
	 * @param node
	 *            要替换的节点
	 * @return 是否操作成功
	 */
	public final boolean replaceFirstChild(DrawNode node) {
		boolean isSuccess = false;
		if (!this.children.contains(node)) {
			if (this.children.size() > 0) {
				// The old first child is overwritten without pause or release, and no parent is
				// set unless attach runs.
				this.children.set(0, node);
				attach(node);
			} else {
				this.children.add(node);
				attach(node);
			}
			isSuccess = true;
		}
		return isSuccess;
	}

	@Override
	protected final void resume() {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).resume();
		}
	}

	/**
	 * 移除节点
	 * 
	 * @param node
	 *            要移除的节点
	 * @return 是否移除成功
	 */
	public final boolean removeChild(DrawNode node) {
		// The node keeps its manager, so adding it back under the same manager does not start it
		// again.
		return this.children.remove(node);
	}

	@Override
	protected final void release() {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).release();
		}
	}

	@Override
	protected final void clearAll() {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).clearAll();
		}
	}
}
