/*
 * Carries a prize's id, prize id, rule id, amount and Android product id in a Parcelable form, so
 * it can travel inside a Bundle or Intent. writeToParcel writes the five fields in one fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeTrans implements Parcelable {
    private long id;
    private String prizeid; //虚拟卡id
    private String prizeruleid; //大中小以及特殊状态
    private float num; //数量
    private String productid_android;//商品id

    /**
     * Leaves every field at its default: 0 for id and num, null for the strings.
     */
    public PrizeTrans() {

    }

    public PrizeTrans(long id, String prizeid, String prizeruleid, float num, String productid_android) {
        this.id = id;
        this.prizeid = prizeid;
        this.prizeruleid = prizeruleid;
        this.num = num;
        this.productid_android = productid_android;
    }

    /**
     * Reads long, string, string, float, string; this sequence must match writeToParcel exactly,
     * or later fields would be read from the wrong bytes.
     */
    protected PrizeTrans(Parcel in) {
        id = in.readLong();
        prizeid = in.readString();
        prizeruleid = in.readString();
        num = in.readFloat();
        productid_android = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<PrizeTrans> CREATOR = new Creator<PrizeTrans>() {
        @Override
        public PrizeTrans createFromParcel(Parcel in) {
            return new PrizeTrans(in);
        }

        @Override
        public PrizeTrans[] newArray(int size) {
            return new PrizeTrans[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public void setPrizeruleid(String prizeruleid) {
        this.prizeruleid = prizeruleid;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public long getId() {
        return id;
    }

    public float getNum() {
        return num;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public String getPrizeruleid() {
        return prizeruleid;
    }

    public void setProductid_android(String productid_android) {
        this.productid_android = productid_android;
    }

    public String getProductid_android() {
        return productid_android;
    }

    @Override
    public String toString() {
        return "PrizeTrans{" +
                "id=" + id +
                ", prizeid='" + prizeid + '\'' +
                ", prizeruleid='" + prizeruleid + '\'' +
                ", num=" + num +
                ", productid_android='" + productid_android + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeLong(id);
        dest.writeString(prizeid);
        dest.writeString(prizeruleid);
        dest.writeFloat(num);
        dest.writeString(productid_android);
    }
}
