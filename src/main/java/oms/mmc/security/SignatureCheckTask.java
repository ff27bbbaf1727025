/*
 * Runnable started by SignatureVerifier.startCheckThread. It checks the app's own
 * signing-certificate hash against the accepted list and throws SecurityException on that
 * background thread when it does not match.
 */
package oms.mmc.security;

import android.content.Context;

final class SignatureCheckTask implements Runnable {

	final Context context;
	
	SignatureCheckTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
        final boolean valid = SignatureVerifier.verifySignature(context, context.getPackageName());
        if (!valid) {
            throw new SecurityException();
        }
	}

}
