/*
 * Receives whether a restore run got recovery data back.
 */
package com.velviria.mmconline.data.restore;

/**
 * 恢复数据回调
 */
public interface RestoreCallback {
	void onResult(boolean success);
}
