/*
 * Renders a charm as an animated wallpaper scene. init adds full-stage sprites in this order: a
 * default background, a backing image when the charm is jiachi or kaiguang, and the charm bitmap
 * with the user's labels drawn onto it in vertical columns. For jiachi charms only, it then adds a
 * pulsing light overlay and 40 star dots. update runs every frame, cycling the light's alpha
 * through attributes stored on the sprite and drifting the dots upward; it skips both when their
 * fields are still null.
 */
package oms.mmc.fu.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.Random;

import oms.mmc.fortune.LingFuListener;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteScene;

public final class LingFuWallpaperRenderer extends SpriteScene implements LingFuListener {

	private BitmapSprite lightSprite = null;
	private BitmapSprite[] dotSprites = null;
	private Paint paint = new Paint();
	
	Random random = new Random();
	
	private LingFu lingFu = null;
	
	private Context context = null;
	
	public LingFuWallpaperRenderer(final Context context, LingFu lingFu) {
		super(context);
		this.context = context;
		this.lingFu = lingFu;
	}
	
	/**
	 * Builds one line for each non-empty field, with each line prefixed by its caption. The
	 * newlines between lines become column breaks in drawLabel. The name line appears only when
	 * name is set, and the result is empty when all four fields are empty.
	 */
	private static String buildLabelText(UserLabel label) {
		String labelText = "";
		if (!TextUtils.isEmpty(label.name)) {
			labelText = label.labelName + " " + label.name;
		}
		if (!TextUtils.isEmpty(label.jiaRen)) {
			labelText += (TextUtils.isEmpty(labelText) ? "" : "\n") + "家人" + " " + label.jiaRen;
		}
		if (!TextUtils.isEmpty(label.time)) {
			labelText += (TextUtils.isEmpty(labelText) ? "" : "\n") + label.labelTime + " " + label.time;
		}
		if (!TextUtils.isEmpty(label.addr)) {
			labelText += (TextUtils.isEmpty(labelText) ? "" : "\n") + label.labelAddr + " " + label.addr;
		}
		return labelText;
	}
	
	// 竖排绘制文字：每列从上往下，换行时向左移一列
	private void drawLabel(Canvas c, Bitmap bmp, String label, float dx, float dy) {
		// Columns run from right to left. The width of the first character is measured once and
		// reused for every column step of that width plus 7px, and newX starts one such width left
		// of dx.
		Paint.FontMetrics fm = paint.getFontMetrics();
		float newX = dx;
		float newY = dy;
		float labelWidth = 0;
		for (char s : label.toCharArray()) {
			String text = String.valueOf(s);
			if (labelWidth == 0) {
				labelWidth = paint.measureText(text);
				newX -= labelWidth;
			}
			if ("\n".equals(text)) {
				newY = 0;
				newX -= (7.0F + labelWidth);
			} else {
				if (" ".equals(text)) {
					newY += 13.0F;
				} else if (newY == 0) {
					newY += 13.0F;
				} else {
					newY += getLineHeight();
				}
				// When the next glyph would pass the bottom margin, the column wraps one step to
				// the left and restarts 8dp plus one line height from the top.
				if (newY > bmp.getHeight() - getLineHeight() - 13.0F) {
					newY = ChannelUtils.dipToPx(context, 8.0F) + getLineHeight();
					newX -= (7.0F + labelWidth);
				}
				// newY marks the glyph's top, and subtracting the negative ascent moves it down to
				// the baseline that drawText expects.
				c.drawText(text, newX , newY - fm.ascent, paint);
			}
		}
	}
	
	private float getLineHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// The full glyph box height is rounded up; for example, an ascent of -28.2 and a descent
		// of 7.4 give 36.
		return (float) Math.ceil(fm.descent - fm.ascent);
	}
	
	/**
	 * 主要是在这里初始化一些需要使用到的对象
	 */
	@Override
	protected final void init() {
		super.init();
		
		stage.setFrameRate(40);
		
		// 加载自定义字体
		String font = stage.context.getString(R.string.fy_font);
		Typeface typeface = null;
		if (!TextUtils.isEmpty(font)) {
			typeface = Typeface.createFromAsset(stage.context.getAssets(), font);
		}
		if (typeface != null) {
			paint.setTypeface(typeface);
		}
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF000000);
		paint.setTextSize(stage.context.getResources().getDimensionPixelSize(R.dimen.fy_wallpager_font_size));
		
		// Each source bitmap is recycled after scaling to the stage size, so only the scaled
		// copies are kept; a source that already has the stage size is itself the copy.
		Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.fy_lingfu_default);
		Bitmap scaledBg = Bitmap.createScaledBitmap(bg, stage.width, stage.height, true);
		stage.addSprite(new BitmapSprite(scaledBg));
		if (scaledBg != bg) bg.recycle();
		
		
		// 添加背景图片
		if (lingFu.isJiachi() || lingFu.isKaiguang()) {
			Bitmap fuBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.fy_lingfu_bck_jia);
			Bitmap scaledFuBg = Bitmap.createScaledBitmap(fuBg, stage.width, stage.height, true);
			stage.addSprite(new BitmapSprite(scaledFuBg));
			if (scaledFuBg != fuBg) fuBg.recycle();
		}
		
		// 添加符的图片
		Bitmap fuBitmap = LingFuDataUtils.getFuBitmap(stage.context, lingFu);
		
		UserLabel renderLabel = lingFu.userLabel;
		// Labels are drawn only when name, addr or time is set, so jiaRen alone draws nothing. The
		// Canvas writes straight into fuBitmap, so the labels become part of the charm image
		// before it is scaled.
		if (renderLabel != null && (!TextUtils.isEmpty(renderLabel.name) || !TextUtils.isEmpty(renderLabel.addr)
				|| !TextUtils.isEmpty(renderLabel.time))) {
			Canvas c = new Canvas(fuBitmap);
			c.drawColor(Color.TRANSPARENT);
			float charWidth = paint.measureText("字");
			String labelText = buildLabelText(renderLabel);
			if (!TextUtils.isEmpty(labelText)) {
				drawLabel(c, fuBitmap, labelText, fuBitmap.getWidth() - 13.0F, 0);
				if (renderLabel.next != null) {
					labelText = buildLabelText(renderLabel.next);
					if (!TextUtils.isEmpty(labelText)) {
						// 第二个标签从左边开始，按列数计算起始位置
						int lineNum = 0;
						if (!TextUtils.isEmpty(renderLabel.next.name)) {
							++lineNum;
						}
						if (!TextUtils.isEmpty(renderLabel.next.time)) {
							++lineNum;
						}
						if (!TextUtils.isEmpty(renderLabel.next.addr)) {
							++lineNum;
						}
						// The start is chosen so the last column ends 13px from the left edge. For
						// example, three lines with 30px glyphs give 3*30 + 2*7 = 104 and dx 117,
						// which puts the columns at x 87, 50 and 13.
						float labelWidth = lineNum * charWidth + 7.0F * (lineNum - 1);
						drawLabel(c, fuBitmap, labelText, labelWidth + 13.0F, 0);
					}
				}
			}
			c.save(Canvas.ALL_SAVE_FLAG);
			c.restore();
		}
		
		stage.addSprite(new BitmapSprite(Bitmap.createScaledBitmap(fuBitmap, stage.width, stage.height, true)));
		fuBitmap.recycle();
		
		if(lingFu.isJiachi()) {
			// 添加外围图片
			Bitmap lightSpriteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fy_lingfu_light_wai);
			Bitmap scaledLight = Bitmap.createScaledBitmap(lightSpriteBitmap, stage.width, stage.height, true);
			lightSprite = new BitmapSprite(scaledLight);
			// alpha and isAdd are stored as sprite attributes so that update can read and change
			// them each frame. The pulse starts nearly transparent and brightening.
			lightSprite.setAttribute("alpha", 5);
			lightSprite.setAttribute("isAdd", true);
			if (scaledLight != lightSpriteBitmap) lightSpriteBitmap.recycle();
			stage.addSprite(lightSprite);
			
			// 添加星星
			Bitmap dot = BitmapFactory.decodeResource(context.getResources(), R.drawable.fy_dot);
			// All 40 dots share one decoded bitmap and differ only by random scale (0.3-0.8),
			// alpha (100-255) and position within the stage.
			dotSprites = new BitmapSprite[40];
			for(int i = 0; i < dotSprites.length; i++) {
				dotSprites[i] = new BitmapSprite(dot);
				float scale = 0.1f * (random.nextInt(6) + 3);
				dotSprites[i].setAlpha(random.nextInt(156) + 100);
				dotSprites[i].scale(scale, scale);
				dotSprites[i].translateX(random.nextInt(stage.width));
				dotSprites[i].translateY(random.nextInt(stage.height));
				stage.addSprite(dotSprites[i]);
			}
		}
		
	}
	
	/**
	 * 每帧的更新方法
	 */
	@Override
	protected final void update() {
		
		super.update();
		
		// 这里实现发光的效果
		if (lightSprite != null) {
			// alpha moves in steps of 5 and reverses only after passing a bound. It rises to 255,
			// falls to -5 and rises again, a cycle of 104 frames.
			int alpha = (Integer)lightSprite.getAttribute("alpha");
			boolean isAdd = (Boolean)lightSprite.getAttribute("isAdd");
			if (alpha > 254 && isAdd) {
				isAdd = false;
			}
			if (alpha < 0 && !isAdd) {
				isAdd = true;
			}
			
			if (isAdd) {
				alpha += 5;
			} else {
				alpha -= 5;
			}
			lightSprite.setAttribute("alpha", alpha);
			lightSprite.setAttribute("isAdd", isAdd);
			lightSprite.setAlpha(alpha);
		}
		
		// 动态改变星星的位置
		if(dotSprites != null) {
			for (int i = 0; i < dotSprites.length; i++) {
				// A dot whose center has risen above the top edge has a 1-in-5 chance each frame
				// of being moved down by the stage height with a new random x shift and alpha.
				// Otherwise it keeps climbing 1px per frame.
				if(dotSprites[i].getCenter()[1] < 0 && random.nextInt(5) == 0) {
					dotSprites[i].translateY(stage.height);
					dotSprites[i].translateX(random.nextInt(stage.width));
					dotSprites[i].setAlpha(random.nextInt(156) + 100);
				} else {
					dotSprites[i].translate(0.0F, -1.0F);
				}
			}
		}
	}
}
