/*
 * ActiveAndroid entity for the "lamp" table, keyed by "_id", that holds the catalog description of
 * one lamp: display texts, image URLs, type, flag, sort order and a pays text. LampRepository
 * finds rows by lampId and copies them into and out of Lamp objects. PayModel and WishModel rows
 * link to a lamp only through that lampId text or an orderId, never through "_id".
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 点灯的预扩展的数据库存储模型字段
 */
@Table(name = "lamp", id = "_id")
public class LampModel extends Model {

    @Column(name = "lampId")
    public String lampId;
    @Column(name = "lampName")
    public String lampName;
    @Column(name = "lampDesc")
    public String lampDesc;
    @Column(name = "lampDetail")
    public String lampDetail;

    @Column(name = "lampEffect")
    public String lampEffect;
    @Column(name = "lampType")
    public int lampType;
    @Column(name = "lampImageUrl")
    public String lampImageUrl;

    @Column(name = "lampThumbUrl")
    public String lampThumbUrl;
    @Column(name = "flag")
    public int flag;
    @Column(name = "sort")
    public int sort;
    /**
     * JSON array text; PayPageActivity reads each element's explain, price and is_up fields to
     * build the purchase options.
     */
    @Column(name = "pays")
    public String pays;


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LampModel{");
        sb.append("lampId='").append(lampId).append('\'');
        sb.append(", lampName='").append(lampName).append('\'');
        sb.append(", lampDesc='").append(lampDesc).append('\'');
        sb.append(", lampDetail='").append(lampDetail).append('\'');
        sb.append(", lampEffect='").append(lampEffect).append('\'');
        sb.append(", lampType=").append(lampType);
        sb.append(", lampImageUrl='").append(lampImageUrl).append('\'');
        sb.append(", lampThumbUrl='").append(lampThumbUrl).append('\'');
        sb.append(", flag=").append(flag);
        sb.append(", sort=").append(sort);
        sb.append(", pays='").append(pays).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
