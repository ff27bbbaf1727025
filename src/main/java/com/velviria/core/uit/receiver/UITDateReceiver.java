package com.velviria.core.uit.receiver;

/**
 * 修改系统时间的广播
 */
public class UITDateReceiver extends BaseUITReceiver {
}
