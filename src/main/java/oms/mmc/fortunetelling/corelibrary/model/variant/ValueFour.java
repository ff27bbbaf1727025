/*
 * Subclass of BaseValue whose own public value field starts at 4.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueFour extends BaseValue {
    public int value = 4;
}
