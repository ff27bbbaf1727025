/*
 * Stand-in for the app's own backend: one request's path and parameters (see LocalServer).
 */
package server;

import java.util.Map;

public final class Request {
    public final String path;
    public final Map<String, String> params;

    Request(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    /** 参数值, 没有时为空串 */
    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** 按顺序取第一个有值的参数 */
    public String first(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long getLong(String key, long fallback) {
        try {
            return Long.parseLong(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
