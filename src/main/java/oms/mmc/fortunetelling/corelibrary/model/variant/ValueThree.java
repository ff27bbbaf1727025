/*
 * Subclass of BaseValue whose own public value field starts at 3.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueThree extends BaseValue {
	 public int value = 3;
}
