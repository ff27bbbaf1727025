/*
 * Subclass of BaseValue whose own public value field starts at 8.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueEight extends BaseValue {
	  public int value = 8;
}
