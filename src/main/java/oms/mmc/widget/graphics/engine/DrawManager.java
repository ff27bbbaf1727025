/*
 * Drives a drawing loop on a background HandlerThread, keeping a flat list of DrawElements, a
 * RootGroup tree of DrawNodes and an attribute map. A 1002 message starts it once width and height
 * are positive and attaches the tree. A 1000 message redraws every node. A 1001 message
 * reschedules itself when pendingDelay is non-negative, then, like a one-off 1003, clears the
 * tree, calls onStart to show a frame and releases the tree. pause and resume post ResetTask and
 * IdleCheckTask to the same thread, and release quits it.
 */
package oms.mmc.widget.graphics.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrawManager implements Handler.Callback {
	
	/** 上下文参数 */
	public Context context;

	/** 属性列表 */
	private HashMap<String, Object> attributes;
	
	/** 循环刷新的间隔，小于0时不再循环 */
	private int pendingDelay = -1;
	
	/** 控制是主线程还是线程 */
	private boolean useMainLooper = false;
	
	/**
	 * Set once in the constructor; every message, task and frame of this manager runs on its
	 * thread.
	 */
	Handler handler;
	public List<DrawElement> elements;
	public int width, height;
	
	/**
	 * Has no drawManager until the 1002 start, so nodes added before then are attached only when
	 * it starts.
	 */
	RootGroup root;
	/**
	 * Becomes true on the 1002 start; while it is false, DrawHandler holds other messages back and
	 * the views request a start on resize.
	 */
	public boolean running = false;

	public DrawManager() {
		this.useMainLooper = false;
		this.root = new RootGroup(this);
		this.elements = new ArrayList<DrawElement>();
		// useMainLooper was just set false, so this always takes the HandlerThread branch.
		if (this.useMainLooper) {
			this.handler = new Handler(Looper.getMainLooper(), this);
		} else {
			HandlerThread handlerThread = new HandlerThread("guideThread");
			handlerThread.start();
			this.handler = new DrawHandler(this, handlerThread.getLooper(),
					this);
		}
	}
	
	/**
	 * 立即发送重绘消息，再发送指定的延迟消息
	 * 
	 * @param delay
	 *            延迟时间
	 * @param what
	 *            消息类型
	 */
	private void scheduleFrame(int delay, int what) {
		Message message = new Message();
		// The 1000 redraw goes out at once and the frame message after delay; e.g. delay 16 sends
		// 1000 now and 1001 16 ms later.
		message.what = 1000;
		this.handler.sendMessageDelayed(message, 0L);
		sendDelayedMessage(delay, what);
	}

	/**
	 * 发送延迟消息
	 * 
	 * @param delay
	 * 			延迟时间
	 * @param what
	 * 			消息类型
	 */
	void sendDelayedMessage(int delay, int what) {
		Message message = new Message();
		message.what = what;
		this.handler.sendMessageDelayed(message, delay);
	}

	private HashMap<String, Object> getAttributes() {
		if (this.attributes == null) {
			this.attributes = new HashMap<String, Object>();
		}
		return this.attributes;
	}

	/**获取当前键对应的值，若当前值存在，使用实体值，否则使用默认值
	 * 
	 * @param key 索引值
	 * @param defaultValue 默认值
	 * @return 当前的索引值
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getAttributeOrDefault(String key, T defaultValue) {
		// A key mapped to null also gives defaultValue.
		return getAttribute(key) != null ? (T) getAttribute(key) : defaultValue;
	}

	/**
	 * 通过相关的键值查找迭代数组的数据
	 * 
	 * @param tag
	 *            键值
	 * @return 对应键值的实体对象
	 */
	@SuppressWarnings("unchecked")
	public final <D extends DrawElement> D findElementByTag(String tag) {
		for (DrawElement element : this.elements) {
			// tag must not be null; the first match in list order is returned, and a wrong D fails
			// with ClassCastException at the caller.
			if (tag.equals(element.tag)) {
				return  (D) element;
			}
		}
		return null;
	}

	/**
	 * 绘制一帧，由子类实现
	 */
	public void onStart() {
	}

	/**
	 * 设置刷新启动时间
	 * 
	 * @param delay
	 *            执行启动延迟时间
	 */
	public final void setPendingDelay(int delay) {
		// Only a running manager with no frame queued schedules here: a positive delay starts a
		// 1001 loop, and any other value draws one 1003 frame. Otherwise the value is only stored
		// for the next 1001.
		if (!this.handler.hasMessages(1001) && running) {
			if (delay > 0) {
				scheduleFrame(delay, 1001);
			} else {
				scheduleFrame(0, 1003);
			}
		}
		this.pendingDelay = delay;
	}

	/**
	 * 插入图元
	 * 
	 * @param location
	 *            索引值
	 * @param element
	 *            要插入的图元
	 */
	public final void insertElement(int location, DrawElement element) {
		this.elements.add(location, element);
	}

	/**
	 * 添加图元
	 * 
	 * @param element
	 *            要新增的图元
	 */
	public final void addElement(DrawElement element) {
		this.elements.add(element);
	}

	/**
	 * 添加节点：节点挂到根节点下，管理器运行后由它的 onStart 添加图元
	 *
	 * @param node
	 *            要添加的节点
	 */
	public final void addElement(DrawNode node) {
		// Before the start the root has no manager, so the node is only listed; after it, addChild
		// attaches the node at once.
		this.root.addChild(node);
	}

	/**
	 * 设置上下文
	 * 
	 * @param context
	 * 			  上下文
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 绘图元素的绘制操作
	 * 
	 * @param canvas
	 *            画布实例
	 */
	public void drawElements(Canvas canvas) {
		for (int i = 0; i < this.elements.size(); i++) {
			this.elements.get(i).draw(canvas);
		}
	}

	public final boolean postDelayed(Runnable runnable, long time) {
		return this.handler.postDelayed(runnable, time);
	}

	/**
	 * 异步添加要绘图的元素
	 * 
	 * @param element
	 *            要添加的元素
	 */
	public final void addElementAsync(DrawNode element) {
		postDelayed(new AddElementTask(this, element), 0L);
	}

	/**
	 * 获取绘制对象的属性
	 * 
	 * @param key
	 *            键值
	 * @return 对应键值的实例
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getAttribute(String key) {
		return (T) getAttributes().get(key);
	}

	/**
	 * 插入属性
	 * 
	 * @param key
	 *            键值
	 * @param value
	 *            对应的值
	 */
	public final void putAttribute(String key, Object value) {
		getAttributes().put(key, value);
	}

	/**
	 * 移除指定元素
	 * 
	 * @param element
	 *            要移除的图元
	 */
	public final void removeElement(DrawElement element) {
		this.elements.remove(element);
	}

	/**
	 * 请求启动绘制
	 */
	public void requestRedraw() {
		// Uptime 0 puts the start request ahead of queued messages, and DrawHandler lets 1002
		// through even while stopped.
		this.handler.sendEmptyMessageAtTime(1002, 0L);
	}

	/**
	 * 设置宽度
	 * 
	 * @param width
	 *            画布宽度
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 设置高度
	 * 
	 * @param height
	 *            画布高度
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 根据索引获取图元
	 * 
	 * @param index
	 *            对应的索引值
	 * @return 图元实例
	 */
	@SuppressWarnings("unchecked")
	public final <D extends DrawElement> D getElement(int index) {
		return (D) this.elements.get(index);
	}

	/**
	 * 暂停绘制操作
	 */
	public void pause() {
		postDelayed(new ResetTask(this), 0L);
	}

	/**
	 * 继续绘图
	 */
	public void resume() {
		postDelayed(new IdleCheckTask(this), 0L);
	}

	/**
	 * 释放对象
	 */
	public void release() {
		// Quitting drops queued messages, and later posts on this handler fail.
		this.handler.removeMessages(1001);
		if (!this.useMainLooper) {
			this.handler.getLooper().quit();
		}
	}

	/**
	 * 清除队列数组及属性
	 */
	public final void clearAll() {
		// Root children are dropped without being paused or released; queued 1000 redraws stay in
		// place.
		this.root.children.clear();
		clearElements();
		clearAttributes();
		this.handler.removeMessages(1001);
	}

	/**
	 * 清除图元列表
	 */
	public final void clearElements() {
		this.elements.clear();
	}

	/**
	 * 获取图元数目
	 * 
	 * @return 图元数目
	 */
	public final int getElementCount() {
		return this.elements.size();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean isHandled = true;
		switch (msg.what) {
		default:
			break;
		case 1000:
			this.root.redraw();
			break;
		case 1001:
			// No break: after rescheduling, a 1001 frame runs the same steps as 1003. With
			// pendingDelay -1 it draws one frame and stops.
			if (this.pendingDelay >= 0) {
				scheduleFrame(this.pendingDelay, 1001);
			}
		case 1003:
			this.root.clearAll();
			onStart();
			this.root.release();
			break;
		case 1002:
			synchronized (this.root) {
				// Once running is true, further start requests do nothing; root.drawManager must
				// be set before root.onStart, since attach skips nodes while it is null.
				if ((!this.running) && (this.width > 0) && (this.height > 0)) {
					this.running = true;
					this.root.drawManager = this;
					this.root.onStart();
				}
			}
			break;
		}
		return isHandled;
	}

	/**
	 * 清除属性列表
	 */
	public final void clearAttributes() {
		if (this.attributes != null) {
			this.attributes.clear();
		}
	}

	/**
	 * 触屏事件
	 * 
	 * @param event
	 *            触屏事件参数
	 * @return 返回是否处理了触屏事件
	 */
	public boolean onTouch(MotionEvent event) {
		return this.root.onTouch(event);
	}

	/** 画布背景色，由显示它的控件实现 */
	public void setBackgroundColor(int color) {
	}
}
