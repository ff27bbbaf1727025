/*
 * Adds nothing to BaseLoginHandler; third-party login callbacks call its loginWithCredentials.
 */
package oms.mmc.fortunetelling.login.account;

import android.content.Context;

public final class ThirdPartyLoginHandler extends BaseLoginHandler {

    public ThirdPartyLoginHandler(Context context, LoginCallback callback) {
        super(context, callback);
    }
}
