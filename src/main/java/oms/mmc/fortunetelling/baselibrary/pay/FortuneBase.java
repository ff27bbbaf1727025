/*
 * Abstract class declaring no fields or methods, usable only as a shared supertype.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

public abstract class FortuneBase {
}
