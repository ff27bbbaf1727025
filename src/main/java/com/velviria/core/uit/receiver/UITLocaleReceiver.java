package com.velviria.core.uit.receiver;

/**
 * 修改语言广播
 */
public class UITLocaleReceiver extends BaseUITReceiver {
}
