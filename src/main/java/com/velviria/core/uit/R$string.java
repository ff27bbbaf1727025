/*
 * Holds a single integer resource id for app_name.
 */
package com.velviria.core.uit;

public final class R$string {
    public static final int app_name = 2131168656;
}
