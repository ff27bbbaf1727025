/*
 * Models wealth-reading data for a ziwei VIP page as nested holders. The outer object points to a
 * wealth-status entry and a mid-section entry. The wealth-status entry in turn holds a list of
 * per-item texts and one influence entry. Setters only store references, so the pieces can be
 * attached in any order. Reading walks down the same path, and every field starts as null, so each
 * level must be checked before the next one is used.
 */
package oms.mmc.vippackage.model.ziwei;

import java.util.List;

/**
 * 后端数据
 */

public class VipZiweiWealthDataEntity {

    public caiYunZhuangKuangEntity caiYunZhuangKuang;
    public part_midleEntity part_midle;

    public caiYunZhuangKuangEntity getCaiYunZhuangKuang() {
        return caiYunZhuangKuang;
    }

    public void setCaiYunZhuangKuang(caiYunZhuangKuangEntity caiYunZhuangKuang) {
        this.caiYunZhuangKuang = caiYunZhuangKuang;
    }

    public part_midleEntity getPart_midle() {
        return part_midle;
    }

    public void setPart_midle(part_midleEntity part_midle) {
        this.part_midle = part_midle;
    }

    /**
     * 财运状况
     */
    public static class caiYunZhuangKuangEntity {

        /**
         * A list, unlike the single influence entry beside it. The setter keeps the caller's list
         * reference, so later changes to that list show up here, and both an empty list and null
         * are stored as given.
         */
        public List<do_message_caiyun2Entity> do_message_caiyun2;
        public do_message_yingxiangEntity do_message_yingxiang;

        public List<do_message_caiyun2Entity> getDo_message_caiyun2() {
            return do_message_caiyun2;
        }

        public void setDo_message_caiyun2(List<do_message_caiyun2Entity> do_message_caiyun2) {
            this.do_message_caiyun2 = do_message_caiyun2;
        }

        public do_message_yingxiangEntity getDo_message_yingxiang() {
            return do_message_yingxiang;
        }

        public void setDo_message_yingxiang(do_message_yingxiangEntity do_message_yingxiang) {
            this.do_message_yingxiang = do_message_yingxiang;
        }
    }

    /**
     * Static nested class, so list elements can be created on their own without an outer instance.
     * Each one carries four independent strings with a getter and setter apiece.
     */
    public static class do_message_caiyun2Entity {

        public String analysis_info_data_zhuxing_txt;
        public String title_txt;
        public String ziwei_plug_result_fuxing_txt;
        public String ziwei_tv_yindao;

        public String getAnalysis_info_data_zhuxing_txt() {
            return analysis_info_data_zhuxing_txt;
        }

        public void setAnalysis_info_data_zhuxing_txt(String analysis_info_data_zhuxing_txt) {
            this.analysis_info_data_zhuxing_txt = analysis_info_data_zhuxing_txt;
        }

        public String getTitle_txt() {
            return title_txt;
        }

        public void setTitle_txt(String title_txt) {
            this.title_txt = title_txt;
        }

        public String getZiwei_plug_result_fuxing_txt() {
            return ziwei_plug_result_fuxing_txt;
        }

        public void setZiwei_plug_result_fuxing_txt(String ziwei_plug_result_fuxing_txt) {
            this.ziwei_plug_result_fuxing_txt = ziwei_plug_result_fuxing_txt;
        }

        public String getZiwei_tv_yindao() {
            return ziwei_tv_yindao;
        }

        public void setZiwei_tv_yindao(String ziwei_tv_yindao) {
            this.ziwei_tv_yindao = ziwei_tv_yindao;
        }
    }

    /**
     * Has the same two fields as FuXingEntity in the marriage model but is a separate type, so
     * values have to be copied field by field to move between the two.
     */
    public static class do_message_yingxiangEntity {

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
     * Matches PartMidle in the marriage model field for field but is its own type. Its accessors
     * return and store the fields directly, with no checks.
     */
    public static class part_midleEntity {

        public String gongWei;
        public String gongweiJixong;
        public String jiXing;
        public String xiongXing;
        public String yinDao;
        public String zhuXing;

        public String getGongWei() {
            return gongWei;
        }

        public void setGongWei(String gongWei) {
            this.gongWei = gongWei;
        }

        public String getGongweiJixong() {
            return gongweiJixong;
        }

        public void setGongweiJixong(String gongweiJixong) {
            this.gongweiJixong = gongweiJixong;
        }

        public String getJiXing() {
            return jiXing;
        }

        public void setJiXing(String jiXing) {
            this.jiXing = jiXing;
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

        public String getZhuXing() {
            return zhuXing;
        }

        public void setZhuXing(String zhuXing) {
            this.zhuXing = zhuXing;
        }
    }

}
