/*
 * Declares an empty final class with no members or behavior.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

public final class NotifyPlaceholderB {
}
