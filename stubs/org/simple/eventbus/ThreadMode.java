/*
 * Stands in for org.simple.eventbus.ThreadMode (AndroidEventBus), which no registry serves: the
 * thread a subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
