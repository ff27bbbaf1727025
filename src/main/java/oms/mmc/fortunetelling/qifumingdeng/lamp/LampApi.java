package oms.mmc.fortunetelling.qifumingdeng.lamp;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;

/**
 * 明灯服务的地址：跟随应用的服务器设置（ApiConfig.baseUrl），在其 /lamp 之下。
 */
public final class LampApi {

    public static String url(String path) {
        return ApiConfig.baseUrl + "/lamp" + path;
    }
}
