/*
 * Models marriage-reading data for a ziwei VIP page as a tree of plain holders. The outer class
 * keeps two title strings and references to three nested entries, and each entry carries its own
 * strings. All nested types are static, so they can be built and filled on their own and then
 * attached through the outer setters. Two more nested types hold text shown under a chart and star
 * and palace readings. All fields default to null, and every setter stores its argument as given.
 */
package oms.mmc.vippackage.model.ziwei;

/**
 * 姻缘vip数据
 */

public class VipZiweiMarriageDataEntity {

    public String title;
    public String yunchengTitle;
    /**
     * Go by the declared types here rather than the names. hunYinGanQi holds a HunYinFenXiEntity
     * (tip, content and title strings), do_message_caiyun holds a HunYinGanQingEntity, and
     * do_message_yingxiang holds a FuXingEntity.
     */
    public HunYinFenXiEntity hunYinGanQi;

    /**
     * Both message fields hold single objects rather than lists, so each can carry only one entry.
     */
    public HunYinGanQingEntity do_message_caiyun;
    public FuXingEntity do_message_yingxiang;

    public String getTitle() {
        return title;
    }

    public String getYunchengTitle() {
        return yunchengTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYunchengTitle(String yunchengTitle) {
        this.yunchengTitle = yunchengTitle;
    }

    /**
     * Returns the stored nested object itself, so setting its fields through the returned
     * reference changes this entity's data. If nothing was attached, it returns null.
     */
    public HunYinFenXiEntity getHunYinGanQi() {
        return hunYinGanQi;
    }

    public void setHunYinGanQi(HunYinFenXiEntity hunYinGanQi) {
        this.hunYinGanQi = hunYinGanQi;
    }

    public HunYinGanQingEntity getDo_message_caiyun() {
        return do_message_caiyun;
    }

    public void setDo_message_caiyun(HunYinGanQingEntity do_message_caiyun) {
        this.do_message_caiyun = do_message_caiyun;
    }

    public FuXingEntity getDo_message_yingxiang() {
        return do_message_yingxiang;
    }

    public void setDo_message_yingxiang(FuXingEntity do_message_yingxiang) {
        this.do_message_yingxiang = do_message_yingxiang;
    }

    /**
     * 婚姻感情状况
     */
    public static class HunYinGanQingEntity {

        /**
         * Holds one text. The same field name appears in the wealth model's list element type, but
         * the two classes are separate and cannot be used in place of each other.
         */
        public String analysis_info_data_zhuxing_txt;

        public String getAnalysis_info_data_zhuxing_txt() {
            return analysis_info_data_zhuxing_txt;
        }

        public void setAnalysis_info_data_zhuxing_txt(String analysis_info_data_zhuxing_txt) {
            this.analysis_info_data_zhuxing_txt = analysis_info_data_zhuxing_txt;
        }
    }

    /**
     * 副星影响
     */
    public static class FuXingEntity {

        /**
         * Has the same two fields as do_message_yingxiangEntity in the wealth model but is a
         * distinct type, so an instance of one cannot be assigned where the other is expected.
         */
        public String yingxiang_title;
        public String yingxiang_content;

        public String getYingxiang_title() {
            return yingxiang_title;
        }

        public void setYingxiang_title(String yingxiang_title) {
            this.yingxiang_title = yingxiang_title;
        }

        public String getYingxiang_content() {
            return yingxiang_content;
        }

        public void setYingxiang_content(String yingxiang_content) {
            this.yingxiang_content = yingxiang_content;
        }
    }

    /**
     * This is the type of hunYinGanQi. It holds three independent strings, and nothing checks them
     * against each other.
     */
    public static class HunYinFenXiEntity {
        public String tv_tips;
        public String tv_content;
        public String tv_tilte;

        public String getTv_tips() {
            return tv_tips;
        }

        public void setTv_tips(String tv_tips) {
            this.tv_tips = tv_tips;
        }

        public String getTv_content() {
            return tv_content;
        }

        public void setTv_content(String tv_content) {
            this.tv_content = tv_content;
        }

        public String getTv_tilte() {
            return tv_tilte;
        }

        public void setTv_tilte(String tv_tilte) {
            this.tv_tilte = tv_tilte;
        }
    }

    /**
     * 命盘底部的流年文字
     */
    public static class PartTop {

        /**
         * These seven fields start with a capital letter, and their setters take shorter parameter
         * names. Because the names differ, each setter can assign its field without this. If a
         * parameter were renamed to match its field, the assignment would assign the parameter to
         * itself and leave the field unchanged.
         */
        public String BottomText_taisui;
        public String BottomText_changsheng;
        public String BottomText_boshi;
        public String BottomText_daXian;
        public String BottomText_liu;
        public String BottomText_tgdz;
        public String BottomText_text;

        public String getBottomText_taisui() {
            return BottomText_taisui;
        }

        public void setBottomText_taisui(String taisui) {
            BottomText_taisui = taisui;
        }

        public String getBottomText_changsheng() {
            return BottomText_changsheng;
        }

        public void setBottomText_changsheng(String changsheng) {
            BottomText_changsheng = changsheng;
        }

        public String getBottomText_boshi() {
            return BottomText_boshi;
        }

        public void setBottomText_boshi(String boshi) {
            BottomText_boshi = boshi;
        }

        public String getBottomText_daXian() {
            return BottomText_daXian;
        }

        public void setBottomText_daXian(String daXian) {
            BottomText_daXian = daXian;
        }

        public String getBottomText_liu() {
            return BottomText_liu;
        }

        public void setBottomText_liu(String liu) {
            BottomText_liu = liu;
        }

        public String getBottomText_tgdz() {
            return BottomText_tgdz;
        }

        public void setBottomText_tgdz(String tgdz) {
            BottomText_tgdz = tgdz;
        }

        public String getBottomText_text() {
            return BottomText_text;
        }

        public void setBottomText_text(String text) {
            BottomText_text = text;
        }
    }

    public static class PartMidle {

        /**
         * Six strings, each read on its own. The same six names appear in part_midleEntity in the
         * wealth model, but the two classes are distinct types.
         */
        public String jiXing;
        public String zhuXing;
        public String xiongXing;
        public String yinDao;
        public String gongweiJixong;
        public String gongWei;

        public String getJiXing() {
            return jiXing;
        }

        public void setJiXing(String jiXing) {
            this.jiXing = jiXing;
        }

        public String getZhuXing() {
            return zhuXing;
        }

        public void setZhuXing(String zhuXing) {
            this.zhuXing = zhuXing;
        }

        public String getXiongXing() {
            return xiongXing;
        }

        public void setXiongXing(String xiongXing) {
            this.xiongXing = xiongXing;
        }

        public String getYinDao() {
            return yinDao;
        }

        public void setYinDao(String yinDao) {
            this.yinDao = yinDao;
        }

        public String getGongweiJixong() {
            return gongweiJixong;
        }

        public void setGongweiJixong(String gongweiJixong) {
            this.gongweiJixong = gongweiJixong;
        }

        public String getGongWei() {
            return gongWei;
        }

        public void setGongWei(String gongWei) {
            this.gongWei = gongWei;
        }
    }

}
