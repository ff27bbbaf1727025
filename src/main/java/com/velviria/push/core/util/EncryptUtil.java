package com.velviria.push.core.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 设备信息上传前的编码：UTF-8 再 Base64（不换行）
 */
public final class EncryptUtil {

    public static String encrypt(String data) {
        return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
