/*
 * Subclass of BaseValue whose own public value field starts at 1.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public  final  class ValueOne extends BaseValue {
    public int value = 1;
}
