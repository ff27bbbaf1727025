/*
 * Global switch: when true, DynamicReceiver logs each broadcast it acts on.
 */
package com.velviria.core.uit;

public final class UitConfig {
    public static boolean debugEnabled = false;
}
