/*
 * Empty final class in this package that declares no fields or methods.
 */
package oms.mmc.fortunetelling.tarot.triangle.c;

public final class ResultPlaceholderB {
}
