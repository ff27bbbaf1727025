package oms.mmc.utils;

/**
 * 编码过的在线参数。本版本不解读编码内容：返回 null，调用方改用默认参数。
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return null;
    }
}
