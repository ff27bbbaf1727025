/*
 * Subclass of BaseValue whose own public value field starts at 10.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueTen extends BaseValue {
	  public int value = 10;
}
