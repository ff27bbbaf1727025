package oms.mmc.vippackage.model.ziwei;

/**
 * 后端数据：紫微事业（主星、辅星影响、事业状况）
 */
public class VipZiweiCareerDataEntity {

    public do_message_caiyunEntity do_message_caiyun;
    public do_message_yingxiangEntity do_message_yingxiang;
    public shiYeZhuangKuangEntity shiYeZhuangKuang;

    public do_message_caiyunEntity getDo_message_caiyun() {
        return do_message_caiyun;
    }

    public do_message_yingxiangEntity getDo_message_yingxiang() {
        return do_message_yingxiang;
    }

    public shiYeZhuangKuangEntity getShiYeZhuangKuang() {
        return shiYeZhuangKuang;
    }

    /** 主星 */
    public static class do_message_caiyunEntity {
        public String analysis_info_data_zhuxing_txt;

        public String getAnalysis_info_data_zhuxing_txt() {
            return analysis_info_data_zhuxing_txt;
        }
    }

    /** 辅星影响 */
    public static class do_message_yingxiangEntity {
        public String yingxiang_content;

        public String getYingxiang_content() {
            return yingxiang_content;
        }
    }

    /** 事业状况 */
    public static class shiYeZhuangKuangEntity {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
