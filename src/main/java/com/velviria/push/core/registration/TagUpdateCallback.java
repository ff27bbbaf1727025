/*
 * Logs a line once the tag manager reports the update succeeded; a failed update logs nothing.
 */
package com.velviria.push.core.registration;

import com.velviria.core.log.Logger;
import com.velviria.push.core.util.TagResultListener;

final class TagUpdateCallback implements TagResultListener {
	final DefaultMessageSender registrar;

	TagUpdateCallback(DefaultMessageSender registrar) {
		this.registrar = registrar;
	}

	@Override
	public final void onResult(boolean isSuccess) {
		if (isSuccess) {
			Logger.info("添加标签成功");
		}
	}
}
