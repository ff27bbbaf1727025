/*
 * Stand-in for the app's own backend: the in-memory tables where the server keeps what the app posts
 * (accounts, SMS codes, orders, wishes, comments, messages, prayer records, usage records).
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    /** 一张表: 按加入顺序保存的记录, 每条有自增的 id */
    public static final class Table {
        private final List<JSONObject> rows = new ArrayList<>();
        private long nextId = 1;

        /** 加入一条记录, 给它 id 字段并返回它 */
        public synchronized JSONObject add(JSONObject row) {
            try {
                if (!row.has("id")) {
                    row.put("id", nextId);
                }
                nextId = Math.max(nextId, row.getLong("id")) + 1;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            rows.add(row);
            return row;
        }

        public synchronized List<JSONObject> find(Predicate<JSONObject> filter) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : rows) {
                if (filter.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }

        public synchronized JSONObject byId(long id) {
            for (JSONObject row : rows) {
                if (row.optLong("id") == id) {
                    return row;
                }
            }
            return null;
        }

        public synchronized boolean remove(Predicate<JSONObject> filter) {
            return rows.removeIf(filter);
        }

        public synchronized int size() {
            return rows.size();
        }
    }

    private final Map<String, Table> tables = new HashMap<>();

    public synchronized Table table(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table();
            tables.put(name, t);
        }
        return t;
    }

    /** 键值对(如短信验证码、计数) */
    public final Map<String, String> values = new HashMap<>();

    public static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                o.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
