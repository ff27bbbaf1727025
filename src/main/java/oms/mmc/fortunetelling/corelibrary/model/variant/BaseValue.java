/*
 * Base class whose public baseValue field starts at -100 for every subclass.
 */
package oms.mmc.fortunetelling.corelibrary.model.variant;

public class BaseValue {
    public int baseValue = -100;
}
