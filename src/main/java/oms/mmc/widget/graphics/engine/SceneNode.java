package oms.mmc.widget.graphics.engine;

/**
 * 场景里的一个效果节点：挂到 DrawManager 上时先 onInit 一次（此时 drawManager 已可用），
 * 之后每帧重画时 onUpdate。
 */
public abstract class SceneNode extends DrawNode {

	private boolean initialized;

	@Override
	protected void onStart() {
		if (!initialized) {
			initialized = true;
			onInit();
		}
	}

	@Override
	protected void redraw() {
		if (initialized) {
			onUpdate();
		}
	}

	protected void onInit() {
	}

	protected void onUpdate() {
	}
}
