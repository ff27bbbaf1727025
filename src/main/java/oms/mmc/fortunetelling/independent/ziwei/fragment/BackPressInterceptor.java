package oms.mmc.fortunetelling.independent.ziwei.fragment;

/**
 * 拦截返回键
 */
public interface BackPressInterceptor {
    /**
     * 如果返回true，则返回键被此方法消耗掉，返回键不生效。
     */
    boolean consumeBackPress();
}
