package oms.mmc.pay;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 编解码（不换行）
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        try {
            return encode(text.getBytes("UTF-8"));
        } catch (IOException e) {
            return encode(text.getBytes());
        }
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
    }
}
