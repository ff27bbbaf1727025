package oms.mmc.pay;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.security.CryptoUtils;

/**
 * 一条没能送到服务器的订单请求，存成文件后由 SaveOrderService 重发
 */
public class OrderTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;
    private final String method;
    private final HashMap<String, String> params;

    public OrderTask(String url, String method, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params == null ? null : new HashMap<String, String>(params);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** 同一请求得到同一文件名 */
    public String getKey() {
        StringBuilder sb = new StringBuilder(method).append('#').append(url);
        if (params != null) {
            for (Map.Entry<String, String> e : new java.util.TreeMap<String, String>(params).entrySet()) {
                sb.append('#').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return CryptoUtils.encode(sb.toString());
    }
}
