/*
 * ActiveAndroid entity for the "wish" table that stores one wish per orderId. WishRepository
 * writes it from a Wish, and LampRepository reads it back to attach to a paid Lamp.
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "wish", id = "_id")
public class WishModel extends Model {

    @Column(name = "orderId")
    public String orderId;

    @Column(name = "wishName")
    public String wishName;
    @Column(name = "sex")
    public int sex;
    /**
     * The value is copied unchanged to and from Wish.getWishPersonBirthday(), and isLunar says
     * which calendar it refers to.
     */
    @Column(name = "birthday")
    public long birthday;
    @Column(name = "isLunar")
    public boolean isLunar;
    @Column(name = "wishFor")
    public String wishFor;
    @Column(name = "wish")
    public String wish;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WishModel{");
        sb.append("orderId='").append(orderId).append('\'');
        sb.append(", wishName='").append(wishName).append('\'');
        sb.append(", sex=").append(sex);
        sb.append(", birthday=").append(birthday);
        sb.append(", isLunar=").append(isLunar);
        sb.append(", wishFor='").append(wishFor).append('\'');
        sb.append(", wish='").append(wish).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
