/*
 * ActiveAndroid entity for the "pay" table: one row per purchase order, tying a user, device and
 * orderId to a lampId and its lighting period. LampRepository reads these rows to build paid Lamp
 * objects, and PayPageActivity writes them after a payment.
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 购买信息的数据模型
 */
@Table(name = "pay", id = "_id")
public class PayModel extends Model {

    @Column(name = "userId")
    public String userId;

    @Column(name = "deviceId")
    public String deviceId;
    @Column(name = "orderId")
    public String orderId;
    @Column(name = "lampId")
    public String lampId;
    /**
     * createTime, beginTime and endTime are stored in milliseconds. getPaidLamps compares endTime
     * with System.currentTimeMillis(), and PayPageActivity multiplies second-based Lamp times by
     * 1000 before saving.
     */
    @Column(name = "createTime")
    public long createTime;
    @Column(name = "beginTime")
    public long beginTime;
    @Column(name = "endTime")
    public long endTime;
    /**
     * PayPageActivity stores the selected option index here (0 to 3), not a number of days.
     */
    @Column(name = "dayType")
    public int dayType;
    @Column(name = "isUsed")
    public boolean isUsed;

    @Column(name = "gfXian")
    public String gfXian;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PayModel{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append(", lampId='").append(lampId).append('\'');
        sb.append(", createTime=").append(createTime);
        sb.append(", beginTime=").append(beginTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", dayType=").append(dayType);
        sb.append(", isUsed=").append(isUsed);
        sb.append(", gfXian='").append(gfXian).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
