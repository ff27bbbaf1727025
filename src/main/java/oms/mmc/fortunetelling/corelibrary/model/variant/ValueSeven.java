/*
 * Subclass of BaseValue whose own public value field starts at 7.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueSeven extends BaseValue{
	 public int value = 7;
}
