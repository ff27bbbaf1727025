package oms.mmc.widget.graphics.engine;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 由图元（精灵）组成的场景：第一次绘制时按画布尺寸建好舞台（stage）并调用 init 添加精灵，
 * 之后每帧先 update 再按添加顺序画出所有精灵。
 */
public abstract class SpriteScene extends Scene {

	/** 场景的舞台：上下文、尺寸、帧率和精灵 */
	public static final class Stage {
		public final Context context;
		public final int width;
		public final int height;
		public int frameRate = 30;
		final List<DrawElement> sprites = new ArrayList<DrawElement>();

		Stage(Context context, int width, int height) {
			this.context = context;
			this.width = width;
			this.height = height;
		}

		public void setFrameRate(int frameRate) {
			this.frameRate = frameRate;
		}

		public void addSprite(DrawElement sprite) {
			sprites.add(sprite);
		}
	}

	private final Context sceneContext;
	protected Stage stage = null;

	protected SpriteScene(Context context) {
		this.sceneContext = context;
	}

	/** 第一次绘制前调用一次，stage 已可用 */
	protected void init() {
	}

	/** 每帧绘制前调用 */
	protected void update() {
	}

	@Override
	public void draw(Canvas canvas) {
		if (stage == null) {
			stage = new Stage(sceneContext, canvas.getWidth(), canvas.getHeight());
			init();
		}
		update();
		for (int i = 0; i < stage.sprites.size(); i++) {
			stage.sprites.get(i).draw(canvas);
		}
	}
}
