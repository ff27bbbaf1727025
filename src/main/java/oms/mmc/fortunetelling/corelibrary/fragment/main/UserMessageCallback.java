/*
 * Decodes the HTTP response body as UTF-8 and parses it into an ApiResult. On success, it compares
 * the returned content with the message saved under user_message and sets the fragment's last
 * message version flag when they differ.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import com.velviria.base.http.HttpResponse;

import java.nio.charset.Charset;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

/**
 * Flags a new message when the server's user message differs from the locally stored one.
 */
final class UserMessageCallback extends NoopHttpCallback {
    final DrawMenuFragment fragment;

    private UserMessageCallback(DrawMenuFragment drawMenuFragment) {
        this.fragment = drawMenuFragment;
    }

    /**
     * The byte parameter is ignored; this constructor only exposes the private one to the package.
     */
    UserMessageCallback(DrawMenuFragment drawMenuFragment, byte b) {
        this(drawMenuFragment);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        ApiResult parseResult = ResponseParser.parseResult(new String(response.data, Charset.forName("UTF-8")));
        if (parseResult.isSuccess()) {
            String message = parseResult.getContent();
            String saved = LocalDataStore.getString("user_message");
            // The flag is set only when both strings are non-empty and unequal. An empty server
            // message, or no saved message yet, leaves it untouched, and the saved message is not
            // updated here.
            if (!(StringUtils.isEmpty(message) || StringUtils.isEmpty(saved) || saved.equals(message))) {
                this.fragment.prefs.setLastMessageVersion(true);
            }
        }
    }
}
