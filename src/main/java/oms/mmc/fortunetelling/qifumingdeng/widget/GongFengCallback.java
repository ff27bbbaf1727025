/*
 * Receives the choice made in GongFengDialog; each method runs just before that dialog is
 * dismissed.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

public interface GongFengCallback {

	/**确定*/
	void onConfirm();
	
	/**取消*/
	void onCancel();
	
}
