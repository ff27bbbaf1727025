/*
 * Receives the plan chosen when the pay option dialog's pay button is pressed.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

public abstract interface PayOptionListener {
	public abstract void onOneMonthPay();

	public abstract void onSixMonthPay();

	public abstract void onThreeMonthPay();
}
