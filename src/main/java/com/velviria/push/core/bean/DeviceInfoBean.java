package com.velviria.push.core.bean;

/**
 * 向推送服务器注册的设备信息
 */
public class DeviceInfoBean {

    public String channel;
    public String packageName;
    public String deviceId;
    public String deviceIdentifier;
    public String registrationId;
    public String versionName;
    public String model;
    public String language;
    public String country;
    public String osVersion;
    public int platform;
}
