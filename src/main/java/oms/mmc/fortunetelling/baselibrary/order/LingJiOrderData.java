/*
 * Carries one order record between callers and the orders table; fields are filled once through
 * the constructor and read through getters. getSign builds the check value that OrderStore writes
 * next to each row and compares again on read. Any field the sign covers must therefore not change
 * between save and load without re-signing. Status takes STATUS_NOPAY or STATUS_PAY.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import java.io.Serializable;

import oms.mmc.security.Crc32Utils;

/**
 * <p>
 * 订单数据
 * </p>
 */
public class LingJiOrderData implements Serializable {
    private static final long serialVersionUID = 526948889815139511L;
    /** 未支付 */
    public static final int STATUS_NOPAY = 0;
    /** 支付 */
    public static final int STATUS_PAY = 1;
    /**
     * Fields are package-private, and OrderStore in this package writes status directly after
     * construction before re-signing.
     */
    String orderId;
    String userId;
    String deviceId;
    String productId;
    String serviceId;
    String content;
    int contentVersion;
    String importType;
    int status;
    String fingerprint;
    long createTime;
    long updateTime;

    public LingJiOrderData(String orderId, String userId, String deviceId, String productId,
                           String serviceId, String content, int contentVersion,
                           String importType, int status, String fingerprint, long createTime,
                           long updateTime) {
        this.orderId = orderId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.productId = productId;
        this.serviceId = serviceId;
        this.content = content;
        this.contentVersion = contentVersion;
        this.importType = importType;
        this.status = status;
        this.fingerprint = fingerprint;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getContent() {
        return content;
    }

    public int getContentVersion() {
        return contentVersion;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getImportType() {
        return importType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Joins userId, deviceId, productId, serviceId, content and status, then hashes the UTF-8
     * bytes with Crc32Utils.crc32Hex. orderId, contentVersion, importType, fingerprint and both
     * times are not covered. Null strings join as the text null. If encoding or hashing throws,
     * the unhashed joined string is returned, and it will not equal a hashed sign stored earlier.
     */
    public static String getSign(LingJiOrderData lingJiOrderData) {
        String sign = lingJiOrderData.getUserId() + lingJiOrderData.getDeviceId()
                + lingJiOrderData.getProductId() + lingJiOrderData.getServiceId()
                + lingJiOrderData.getContent() + lingJiOrderData.getStatus();
        try {
            return Crc32Utils.crc32Hex(sign.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
