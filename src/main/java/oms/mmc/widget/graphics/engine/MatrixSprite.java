package oms.mmc.widget.graphics.engine;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 以矩阵操作为基础的可绘制图元（帮助类及控制绘制的矩阵）
 */
public abstract class MatrixSprite extends DrawElement {
	/** 属性矩阵 */
	private Matrix matrix = new Matrix();

	/**
	 * 沿着x轴移动，使中心点位于指定的x坐标
	 * 
	 * @param x
	 *            目标坐标
	 */
	public final void translateX(float x) {
		// Uses the current mapped centre, so a call with the same x again moves nothing.
		this.matrix.postTranslate(x - getCenter()[0], 0);
	}

	/**
	 * 移动图元
	 * 
	 * @param x
	 *            沿x轴移动的坐标
	 * @param y
	 *            y轴移动坐标
	 */
	public final void translate(float x, float y) {
		this.matrix.postTranslate(x, y);
	}

	/**
	 * 旋转图元到指定角度
	 * 
	 * @param degree
	 *            角度值
	 * @param obj
	 *            旋转中心的x、y坐标，不是两个值时使用图元中心
	 */
	public final void rotateTo(int degree, float... obj) {
		// A 350 to 10 move rotates by -340, not +20; both end at the same angle.
		rotate(degree - getRotation(), obj);
	}

	/**
	 * 符合matrix中的getValue实现，修正旋转角度精度
	 * 
	 * @return 旋转角度值
	 */
	public final int getRotation() {
		float[] values = new float[9];
		this.matrix.getValues(values);
		// atan2 of the skew and scale entries in degrees, moved to 0..359; for example -90 gives
		// 270.
		return (Math.round((float) ((Math.atan2(values[3], values[0]) / Math.PI) * 180)) + 360) % 360;
	}

	/**
	 * 沿y轴进行移动，使中心点位于指定的y坐标
	 * 
	 * @param y
	 *            目标坐标
	 */
	public final void translateY(float y) {
		this.matrix.postTranslate(0, y - getCenter()[1]);
	}

	/**
	 * 获取变换矩阵
	 * 
	 * @return 变换矩阵引用
	 */
	public Matrix getMatrix() {
		return matrix;
	}

	/**
	 * 缩放
	 * 
	 * @param scaleX
	 *            x轴缩放尺寸
	 * @param scaleY
	 *            y轴缩放
	 */
	public final void scale(float scaleX, float scaleY) {
		// The centre is taken before scaling, so the mapped centre stays where it is.
		float[] center = getCenter();
		this.matrix.postScale(scaleX, scaleY, center[0], center[1]);
	}

	/**
	 * 获取绘制点的中心点
	 * 
	 * @return 中心点的x坐标与y坐标
	 */
	public final float[] getCenter() {
		// Maps the local centre (w/2, h/2) through the matrix; with an identity matrix, 100x50
		// gives (50, 25).
		return mapPoints(new float[] { getWidth() / 2, getHeight() / 2 });
	}

	/**
	 * 获取宽度的值
	 * 
	 * @return 绘制宽度
	 */
	public abstract float getWidth();

	/**
	 * 映射到指定坐标系中的点
	 * 
	 * @param pt
	 *            输入的点坐标
	 * @return 在指定坐标系中的点
	 */
	public final float[] mapPoints(float... pt) {
		// Changes the given array in place and returns that same array.
		this.matrix.mapPoints(pt);
		return pt;
	}

	/**矩阵旋转的角度值 
	 * 
	 * @param degree 执行旋转的角度度数
	 * @param obj 旋转中心的x、y坐标，不是两个值时使用图元中心
	 */
	public final void rotate(int degree, float... obj) {
		// Any count other than two, zero included, uses the mapped centre.
		if (obj.length != 2) {
			obj = getCenter();
		}
		this.matrix.postRotate(degree, obj[0], obj[1]);
	}

	/**
	 * 获取高度值
	 * 
	 * @return 高度数据
	 */
	public abstract float getHeight();

	/**
	 * 包含指定的点
	 * 
	 * @param x
	 *            输入x值
	 * @param y
	 *            输入y值
	 * @return 是否含有相关的值
	 */
	public final boolean containsPoint(float x, float y) {
		// Tests in local space by inverting the matrix; if the matrix cannot be inverted, the new
		// matrix stays identity.
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		Matrix matrix = new Matrix();
		this.matrix.invert(matrix);
		float[] pt = new float[] { x, y };
		matrix.mapPoints(pt);
		return rect.contains(pt[0], pt[1]);
	}

	/** 把中心移到横坐标 x */
	public final void setX(float x) {
		translateX(x);
	}

	/** 把中心移到纵坐标 y */
	public final void setY(float y) {
		translateY(y);
	}

	public final float getX() {
		return getCenter()[0];
	}

	public final float getY() {
		return getCenter()[1];
	}

	/** 中心点的位置 */
	public final float[] getPosition() {
		return getCenter();
	}

	/** 转到 degree 度（绕 pivot，缺省绕中心） */
	public final void setRotation(int degree, float... pivot) {
		rotateTo(degree, pivot);
	}
}
