/*
 * Builds two lamp-list requests that share the same base fields: the stored database version from
 * LampPrefs, the app version code and an app id. Each request is handed to the caller's
 * HttpExecutor and the method returns at once, so the response reaches the caller only through the
 * HttpCallback. The user request also adds user_id and device_id. When DebugConfig.DEBUG is set,
 * each method logs its URL and parameters through AppInfo.logRequest before executing.
 */
package oms.mmc.fortunetelling.qifumingdeng.lamp;

import android.content.Context;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpExecutor;
import com.velviria.base.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.pray.qifutai.resources.AppInfo;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

/**
 * 灯列表请求发起工具类。
 * <p>
 * 封装"获取灯列表"与"获取用户的灯列表"两个网络请求的构建与发起逻辑。
 * 所有方法均为纯静态函数。
 * </p>
 */
public final class LampListRequest {

    /**
     * 发起请求，获取灯列表。
     *
     * @param context  上下文
     * @param executor HTTP执行器
     * @param listener 请求回调
     */
    public static void requestLampList(Context context, HttpExecutor executor,
                                       HttpCallback<String> listener) {
        // The parameters go into a map that is passed whole to the builder, so the log below
        // prints the same map that is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("version", LampPrefs.getDbVersion(context));
        params.put("app_version", AppInfo.getVersionCode(context));
        params.put("app_id", "YOUR_APP_ID");
        HttpRequest.Builder builder = new HttpRequest.Builder(LampApi.url("/api/list"));
        // method is set directly on the builder before build(); both requests in this class set
        // the same value.
        builder.method = 0;
        HttpRequest httpRequest = builder.params(params).build();
        if (DebugConfig.DEBUG) {
            AppInfo.logRequest(LampApi.url("/api/list"), params);
        }
        // The work is delegated to the executor, so no result or error is returned from this
        // method.
        executor.execute(httpRequest, listener);
    }

    /**
     * 发起请求，获取当前用户的灯列表。
     *
     * @param context  上下文
     * @param executor HTTP执行器
     * @param listener 请求回调
     * @param userId   用户ID
     */
    public static void requestUserLampList(Context context, HttpExecutor executor,
                                           HttpCallback<String> listener, String userId) {
        HttpRequest.Builder builder = new HttpRequest.Builder(LampApi.url("/api/list/user"));
        builder.method = 0;
        // Parameters are added one at a time here rather than through a map, so no map is left
        // over for logging.
        HttpRequest httpRequest = builder
                .addParam("version", LampPrefs.getDbVersion(context))
                .addParam("app_version", AppInfo.getVersionCode(context))
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("user_id", userId)
                .addParam("device_id", DeviceUtils.getDeviceId(context))
                .build();
        if (DebugConfig.DEBUG) {
            // A second map is built only for the log, and it calls getDbVersion, getVersionCode
            // and getDeviceId again. Any parameter added to the builder above must be added here
            // as well, or the log will not match what is sent.
            Map<String, Object> params = new HashMap<>();
            params.put("version", LampPrefs.getDbVersion(context));
            params.put("app_version", AppInfo.getVersionCode(context));
            params.put("app_id", "YOUR_APP_ID");
            params.put("user_id", userId);
            params.put("device_id", DeviceUtils.getDeviceId(context));
            AppInfo.logRequest(LampApi.url("/api/list/user"), params);
        }
        executor.execute(httpRequest, listener);
    }
}
