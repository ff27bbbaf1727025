package oms.mmc.web;

/**
 * 由 Activity 提供网页支付时要打开的支付界面。
 */
public interface PayClassProvider {

	Class<?> getPayActivityClass();
}
