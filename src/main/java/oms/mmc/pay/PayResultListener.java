/*
 * Receives a result string and a numeric code; each payment callback here implements it to choose
 * its next step.
 */
package oms.mmc.pay;

public interface PayResultListener {
	public void onPayResult(String result, int resultCode);
}
