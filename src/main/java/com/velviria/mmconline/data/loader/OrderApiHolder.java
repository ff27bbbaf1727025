/*
 * Keeps one shared OrderApi, created when this class first loads.
 */
package com.velviria.mmconline.data.loader;

public final class OrderApiHolder {
	private static final OrderApi instance = new OrderApi((byte) 0);

	public static OrderApi getInstance() {
		return instance;
	}
}
