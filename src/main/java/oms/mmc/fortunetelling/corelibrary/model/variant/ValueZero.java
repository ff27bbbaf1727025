/*
 * Subclass of BaseValue whose own public value field starts at 0.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueZero extends BaseValue {
	public int value = 0;
}
