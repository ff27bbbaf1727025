package com.velviria.core.uit.receiver;

/**
 * 电池信息广播
 */
public class UITPowerReceiver extends BaseUITReceiver {
}
