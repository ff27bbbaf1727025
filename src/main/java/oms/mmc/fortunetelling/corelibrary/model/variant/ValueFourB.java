/*
 * Like ValueFour, its value field starts at 4, but as a separate type.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueFourB extends BaseValue {
	public int value = 4;
}
