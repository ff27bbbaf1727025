/*
 * Stand-in for the app's own backend: reads the small JSON data files (catalogue, configuration,
 * content) that the server serves, from the data directory (stubs/server/data by default).
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class DataFiles {
    private final Path dir;
    private final Map<String, JSONObject> cache = new HashMap<>();

    DataFiles(String dir) {
        this.dir = Paths.get(dir);
    }

    /** 数据文件 name(如 app.json)的内容 */
    public synchronized JSONObject file(String name) {
        JSONObject o = cache.get(name);
        if (o == null) {
            try {
                o = new JSONObject(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("data file " + dir.resolve(name) + ": " + e, e);
            }
            cache.put(name, o);
        }
        return o;
    }

    /** 数据文件 name 里键 key 的值(对象、数组或字符串) */
    public Object get(String name, String key) {
        return file(name).opt(key);
    }
}
