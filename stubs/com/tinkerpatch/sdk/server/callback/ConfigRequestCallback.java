// Stand-in for TinkerPatch's ConfigRequestCallback (not served by any registry): the answer to a
// dynamic-config request.
package com.tinkerpatch.sdk.server.callback;

import java.util.HashMap;

public interface ConfigRequestCallback {

    void onSuccess(HashMap<String, String> configs);

    void onFail(Exception e);
}
