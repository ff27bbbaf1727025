package com.velviria.core.uit.receiver;

/**
 * 用于接收其它广播
 */
public class UITOtherReceiver extends BaseUITReceiver {
}
