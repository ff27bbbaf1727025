/*
 * Receives the button chosen in LampExpireDialog; each method is called after the dialog has been
 * dismissed.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

public interface LampExpireCallback {

	/** 取消 */
	void onCancel();

	/** 提交 */
	void onCommit();
}
