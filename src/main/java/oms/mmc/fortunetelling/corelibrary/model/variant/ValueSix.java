/*
 * Subclass of BaseValue whose own public value field starts at 6.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueSix extends BaseValue {
	   public int value = 6;
}
