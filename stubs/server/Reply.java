/*
 * Stand-in for the app's own backend: the reply envelope {status, content, msg} that the app's
 * ResponseParser reads (status 1 is success; content is a string, object or array).
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

public final class Reply {
    final JSONObject json = new JSONObject();
    /** 非 JSON 的应答(如头像图片); 为 null 时应答 json */
    byte[] raw;
    String rawType;

    private Reply(int status, Object content, String msg) {
        try {
            json.put("status", status);
            json.put("content", content == null ? "" : content);
            json.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reply ok(Object content) {
        return new Reply(1, content, "");
    }

    public static Reply ok(Object content, String msg) {
        return new Reply(1, content, msg);
    }

    public static Reply fail(int status, String msg) {
        return new Reply(status, "", msg);
    }

    /** 原样返回的字节 */
    public static Reply raw(byte[] bytes, String contentType) {
        Reply r = new Reply(1, "", "");
        r.raw = bytes;
        r.rawType = contentType;
        return r;
    }

    /** 加一个与 status/content/msg 并列的字段 */
    public Reply with(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * 报文只含 ASCII: 非 ASCII 字符写成 \\uXXXX(应用有几处按 ISO-8859-1 解码应答字节)
     */
    @Override
    public String toString() {
        return ascii(json.toString());
    }

    /** 非 ASCII 字符写成 \\uXXXX */
    public static String ascii(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
