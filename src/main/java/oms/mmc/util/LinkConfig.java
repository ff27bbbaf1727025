package oms.mmc.util;

/**
 * 在线参数里配置的一个链接入口：标题、网址和是否打开。
 */
public class LinkConfig {

	public String title;

	public String url;

	public boolean isOpen;
}
