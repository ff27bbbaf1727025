/*
 * Subclass of BaseValue whose own public value field starts at 9.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueNine extends BaseValue {
	 public int value = 9;
}
