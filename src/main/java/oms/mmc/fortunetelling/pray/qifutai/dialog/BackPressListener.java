/*
 * Callback that takes over back-key handling from a dialog that holds it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

public interface BackPressListener {
	/**
	 * 对back键的响应事件
	 */
	void handleBack();
}
