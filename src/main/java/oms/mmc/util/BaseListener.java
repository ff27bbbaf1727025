package oms.mmc.util;

/**
 * 监听器的标记接口：模块里的回调接口继承它。
 */
public interface BaseListener {
}
