package oms.mmc.widget.graphics.engine;

import android.graphics.Canvas;

import java.util.HashMap;

/**
 * 要绘制元素的基类。
 * 
 */
public abstract class DrawElement {
	/** 附加属性列表 */
	private HashMap<String, Object> attributes;

	/** 图元的标签 */
	public String tag = "";

	/**
	 * Created lazily, so elements without attributes hold no map.
	 */
	private HashMap<String, Object> getAttributeMap() {
		if (this.attributes == null) {
			this.attributes = new HashMap<String, Object>();
		}
		return this.attributes;
	}

	/**
	 * 获取图元中的属性值
	 * 
	 * @param key
	 *            属性的键值
	 * @return 在图元中指定键值的属性值
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getAttribute(String key) {
		// The cast is unchecked; a wrong type fails at the caller's assignment, not here.
		return (T) getAttributeMap().get(key);
	}

	/**
	 * 绘制对象
	 * 
	 * @param canvas
	 *            画布对象
	 */
	public abstract void draw(Canvas canvas);

	/**
	 * 设置图元属性
	 * 
	 * @param key
	 *            向图元中插入键值
	 * @param value
	 *            键值对应的属性值
	 */
	public final void setAttribute(String key, Object value) {
		getAttributeMap().put(key, value);
	}
}
