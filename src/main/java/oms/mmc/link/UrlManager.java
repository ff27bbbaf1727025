/*
 * Handler for one marker flag, supplying the flag and a span for each marker's code and text.
 */
package oms.mmc.link;

public abstract class UrlManager {

	public abstract String getShemeFlag();

	public abstract Object getUrlSpan(String url, String toStringContent);
	
}
