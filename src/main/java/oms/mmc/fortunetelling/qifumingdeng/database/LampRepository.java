/*
 * Converts between the ActiveAndroid rows (LampModel, PayModel, WishModel) and the Lamp and Wish
 * objects the screens use. A purchased lamp is assembled from its PayModel row, then enriched with
 * catalog fields from the LampModel row that has the same lampId. getPaidLampByOrderId also
 * attaches the WishModel stored under the same orderId. Catalog rows are written only through
 * saveLamp, which updates the existing row for a lampId or inserts a new one. getPaidLamps also
 * deletes long-expired pay rows while it reads, so calling it changes the pay table.
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;

/**
 * 灯的仓库
 */
public final class LampRepository {

    /**
     * Returns an empty list, not null, when there are no pay rows, because the null returned by
     * getAllPays is checked first. If a pay row's lampId has no catalog row, the Lamp still
     * appears with only its order fields set.
     */
    public static List<Lamp> getPaidLamps() {
        List<Lamp> lamps = new ArrayList<>();

        List<PayModel> payModels = PayRepository.getAllPays();
        if (payModels != null)
            for (PayModel payModel : payModels) {
                //判断一下这条记录是否已经过期了一个月，过期一个月就删除
                long val = (payModel.endTime - System.currentTimeMillis()) / 1000;
                // val is seconds until the end time, negative once it has passed, and the limit is
                // -2,592,000 s (30 days). For example, an end time 31 days ago gives about
                // -2,678,400, so that row is deleted and skipped. An end time 29 days ago is still
                // returned.
                if (val < -30 * 24 * 60 * 60) {
                    // The delete goes by orderId, so it removes the first pay row that has this
                    // order id.
                    PayRepository.deletePay(payModel.orderId);
                    continue;
                }

                Lamp lamp = new Lamp();
                lamp.setUserId(payModel.userId);
                lamp.setDeviceId(payModel.deviceId);
                lamp.setOrderId(payModel.orderId);
                lamp.setLampId(payModel.lampId);
                lamp.setCrateLampTime(payModel.createTime);
                lamp.setBeginLampTime(payModel.beginTime);
                lamp.setEndLampTime(payModel.endTime);
                lamp.setIsUsed(payModel.isUsed);
                lamp.setGfXian(payModel.gfXian);

                // Times copied above keep PayModel's millisecond values, so Lamp times coming from
                // here are in milliseconds.
                LampModel lampModel = findLampModel(lamp.getLampId());
                if (lampModel != null) {
                    lamp.setLampName(lampModel.lampName);
                    lamp.setLampDesc(lampModel.lampDesc);
                    lamp.setLampDetail(lampModel.lampDetail);
                    lamp.setLampEffect(lampModel.lampEffect);
                    lamp.setLampImageUrl(lampModel.lampImageUrl);
                    lamp.setLampThumbUrl(lampModel.lampThumbUrl);
                    lamp.setLampType(lampModel.lampType);
                    lamp.setPays(lampModel.pays);
                    lamp.setFlag(lampModel.flag);
                    lamp.setSort(lampModel.sort);
                }

                lamps.add(lamp);
            }

        return lamps;
    }

    /**
     * Returns null only when no pay row matches the order id. A missing catalog row or wish row
     * just leaves those fields unset.
     */
    public static Lamp getPaidLampByOrderId(String orderId) {

        PayModel payModel = PayRepository.getPayByOrderId(orderId);
        if (payModel == null)
            return null;


        Lamp lamp = new Lamp();
        lamp.setUserId(payModel.userId);
        lamp.setDeviceId(payModel.deviceId);
        lamp.setOrderId(payModel.orderId);
        lamp.setLampId(payModel.lampId);
        lamp.setCrateLampTime(payModel.createTime);
        lamp.setBeginLampTime(payModel.beginTime);
        lamp.setEndLampTime(payModel.endTime);
        lamp.setIsUsed(payModel.isUsed);
        lamp.setGfXian(payModel.gfXian);

        LampModel lampModel = findLampModel(lamp.getLampId());
        if (lampModel != null) {
            lamp.setLampName(lampModel.lampName);
            lamp.setLampDesc(lampModel.lampDesc);
            lamp.setLampDetail(lampModel.lampDetail);
            lamp.setLampEffect(lampModel.lampEffect);
            lamp.setLampImageUrl(lampModel.lampImageUrl);
            lamp.setLampThumbUrl(lampModel.lampThumbUrl);
            lamp.setLampType(lampModel.lampType);
            lamp.setPays(lampModel.pays);
            lamp.setFlag(lampModel.flag);
            lamp.setSort(lampModel.sort);
        }

        // The wish is looked up by the same orderId as the payment, so each order carries at most
        // one attached wish.
        WishModel wishModel = WishRepository.getWishByOrderId(orderId);
        if (wishModel != null) {
            Wish wish = new Wish();
            wish.setWishPersonName(wishModel.wishName);
            wish.setWishPersonSex(wishModel.sex);
            wish.setWishPersonBirthday(wishModel.birthday);
            wish.setLunar(wishModel.isLunar);
            wish.setWishFor(wishModel.wishFor);
            wish.setWish(wishModel.wish);

            lamp.setWish(wish);
        }


        return lamp;
    }

    /**
     * Upsert keyed by lampId: ActiveAndroid's save() updates the row found by findLampModel, or
     * inserts a new one when none exists. Every catalog column is overwritten, including with
     * nulls from the Lamp.
     */
    public static void saveLamp(Lamp lamp) {
        LampModel lampModel = findLampModel(lamp.getLampId());
        if (lampModel == null) {
            lampModel = new LampModel();
        }
        lampModel.lampId = lamp.getLampId();
        lampModel.lampName = lamp.getLampName();
        lampModel.lampDesc = lamp.getLampDesc();
        lampModel.lampDetail = lamp.getLampDetail();
        lampModel.lampEffect = lamp.getLampEffect();
        lampModel.lampType = lamp.getLampType();
        lampModel.lampImageUrl = lamp.getLampImageUrl();
        lampModel.lampThumbUrl = lamp.getLampThumbUrl();
        lampModel.flag = lamp.getFlag();
        lampModel.sort = lamp.getSort();
        lampModel.pays = lamp.getPays();

        lampModel.save();
    }

    /**
     * Returns null rather than an empty list when the lamp table has no rows, so callers must
     * check for null.
     */
    public static List<Lamp> getAllLamps() {
        List<LampModel> all = new Select().from(LampModel.class).execute();
        List<Lamp> allLamps = null;
        if (all.size() > 0) {
            allLamps = new ArrayList<>();
            for (LampModel model : all) {
                Lamp lamp = new Lamp();
                lamp.setLampId(model.lampId);
                lamp.setLampName(model.lampName);
                lamp.setLampDesc(model.lampDesc);
                lamp.setLampDetail(model.lampDetail);
                lamp.setLampEffect(model.lampEffect);
                lamp.setLampType(model.lampType);
                lamp.setLampImageUrl(model.lampImageUrl);
                lamp.setLampThumbUrl(model.lampThumbUrl);
                lamp.setFlag(model.flag);
                lamp.setSort(model.sort);
                lamp.setPays(model.pays);

                allLamps.add(lamp);
            }
        }
        return allLamps;
    }

    /**
     * The parameter is used as a lampId for the catalog lookup. A Lamp object is always returned;
     * when no row matches, it is a blank Lamp with no fields set, so callers cannot use null to
     * detect a miss.
     */
    public static Lamp getLampById(String orderId) {
        Lamp lamp = new Lamp();
        LampModel model = findLampModel(orderId);
        if (model != null) {
            lamp.setLampId(orderId);
            lamp.setLampName(model.lampName);
            lamp.setLampDesc(model.lampDesc);
            lamp.setLampDetail(model.lampDetail);
            lamp.setLampEffect(model.lampEffect);
            lamp.setLampType(model.lampType);
            lamp.setLampImageUrl(model.lampImageUrl);
            lamp.setLampThumbUrl(model.lampThumbUrl);
            lamp.setFlag(model.flag);
            lamp.setSort(model.sort);
            lamp.setPays(model.pays);
        }
        return lamp;
    }

    private static LampModel findLampModel(String lampId) {
        // String.valueOf turns a null id into the text "null", which is then matched as an
        // ordinary value. executeSingle yields the first matching row or null.
        LampModel lampModel = new Select().from(LampModel.class).where("lampId = ?", String.valueOf(lampId)).executeSingle();
        if (lampModel == null) {
            return null;
        }
        return lampModel;
    }

}
