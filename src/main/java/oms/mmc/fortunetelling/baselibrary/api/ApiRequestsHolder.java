package oms.mmc.fortunetelling.baselibrary.api;

/**
 * 取得共用的 ApiRequests
 */
public final class ApiRequestsHolder {

    private ApiRequestsHolder() {
    }

    public static ApiRequests getInstance() {
        return ApiRequests.getInstance();
    }
}
