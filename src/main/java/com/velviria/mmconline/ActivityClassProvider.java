/*
 * Lets a host app supply its activity classes and open web pages itself.
 */
package com.velviria.mmconline;

import oms.mmc.web.WebIntentParams;

public interface ActivityClassProvider {
	
	Class<?> getActivityClass();
	
	Class<?> getPayClass();
	
	Class<?> getOrderClass();

	void startWebBrowser(WebIntentParams params);

}
