/*
 * Reads and upserts WishModel rows keyed by orderId, converting from the Wish object.
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.query.Select;

import oms.mmc.fortunetelling.qifumingdeng.base.Wish;

public final class WishRepository {

    public static WishModel getWishByOrderId(String orderId) {
        WishModel model = new Select().from(WishModel.class).where("orderId = ?", orderId).executeSingle();
        if (model != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("查询到一个愿望信息：").append(model.toString());

            return model;
        }
        return null;
    }

    public static void saveWish(Wish wish, String orderId) {
        // Reuses the first existing row for this order, so saving again overwrites the previous
        // wish instead of adding a second row.
        WishModel model = getWishByOrderId(orderId);
        if (model == null) {
            model = new WishModel();
        }

        model.orderId = orderId;
        model.wishName = wish.getWishPersonName();
        model.sex = wish.getWishPersonSex();
        model.birthday = wish.getWishPersonBirthday();
        model.isLunar = wish.isLunar();
        model.wishFor = wish.getWishFor();
        model.wish = wish.getWish();

        model.save();
    }

}
