package oms.mmc.pay;

/**
 * 一条待提交的已购服务: 用户、设备、渠道、服务id和服务内容(旧版本购买记录迁移时生成)
 */
public final class PayPostData {

    public final String userToken;

    public final String deviceId;

    public final String channel;

    public final String serviceId;

    public final MMCPayController.ServiceContent serviceContent;

    public PayPostData(String userToken, String deviceId, String channel, String serviceId,
                       MMCPayController.ServiceContent serviceContent) {
        this.userToken = userToken;
        this.deviceId = deviceId;
        this.channel = channel;
        this.serviceId = serviceId;
        this.serviceContent = serviceContent;
    }
}
