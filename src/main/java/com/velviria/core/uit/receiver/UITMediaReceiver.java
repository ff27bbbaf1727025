package com.velviria.core.uit.receiver;

/**
 * 媒体挂载广播
 */
public class UITMediaReceiver extends BaseUITReceiver {
}
