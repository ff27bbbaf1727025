package com.velviria.core.uit.receiver;

/**
 * 接收系统启动完成广播
 */
public class UITBootReceiver extends BaseUITReceiver {
}
