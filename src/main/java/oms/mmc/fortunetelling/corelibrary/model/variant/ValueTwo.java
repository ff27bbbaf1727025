/*
 * Subclass of BaseValue whose own public value field starts at 2.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueTwo extends BaseValue {
	 public int value = 2;
}
