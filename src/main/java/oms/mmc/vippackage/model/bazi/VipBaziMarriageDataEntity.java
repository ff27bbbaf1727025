/*
 * Carries marriage-analysis results for a bazi VIP page: strings for fortune grades and love
 * readings, plus a list of peach-blossom person entries held in the nested DataEntity type. The
 * outer class exposes its fields publicly and also through matching accessors. DataEntity keeps
 * its three fields private, so its values are reachable only through its getters and setters.
 * Nothing is initialized, so every string and the list start as null.
 */
package oms.mmc.vippackage.model.bazi;

import java.util.List;

/**
 * 八字正缘分析数据
 */

public class VipBaziMarriageDataEntity {

    /*桃花农历每月*/
    public String mZhongdengTv; //中等
    /**
     * Each grade string here sits alongside mZhongdengTv as one text per grade level. The class
     * does not require all six to be filled.
     */
    public String mShangdengTv; //上等
    public String mXiadengTv; //下等
    public String mZhongxiadengTv; //中下等
    public String mShangshangdengTv; //上上等
    public String mXiaxiadengTv; //下下等
    public String mAiqingFenxiTv; //爱情分析
    public String mTaohuaYunTv;  //桃花运
    public String mMingdaiTaohuaTv;  //命带桃花
    public String mShiheShengxiaoTv;  //适合的生肖
    public String mWuxingPipeiTv;  //点击查看：五行名称
    public String mWuxingPipeiMessageTv; //五行匹配的内容
    /**
     * 桃花人物列表
     */
    public List<DataEntity> peaches;

    /**
     * Returns the same list object that was stored, so changes a caller makes through it show up
     * in this entity. If no list was set, it returns null.
     */
    public List<DataEntity> getPeaches() {
        return peaches;
    }

    public String getmAiqingFenxiTv() {
        return mAiqingFenxiTv;
    }

    public String getmMingdaiTaohuaTv() {
        return mMingdaiTaohuaTv;
    }

    public String getmShangdengTv() {
        return mShangdengTv;
    }

    public String getmShangshangdengTv() {
        return mShangshangdengTv;
    }

    public String getmShiheShengxiaoTv() {
        return mShiheShengxiaoTv;
    }

    public String getmTaohuaYunTv() {
        return mTaohuaYunTv;
    }

    public String getmWuxingPipeiMessageTv() {
        return mWuxingPipeiMessageTv;
    }

    public String getmWuxingPipeiTv() {
        return mWuxingPipeiTv;
    }

    public String getmXiadengTv() {
        return mXiadengTv;
    }

    public String getmXiaxiadengTv() {
        return mXiaxiadengTv;
    }

    public String getmZhongdengTv() {
        return mZhongdengTv;
    }

    public String getmZhongxiadengTv() {
        return mZhongxiadengTv;
    }

    /**
     * Stores the caller's list reference without copying it, so this entity and the caller share
     * one list afterwards. Passing null clears the field.
     */
    public void setPeaches(List<DataEntity> peaches) {
        this.peaches = peaches;
    }

    public void setmAiqingFenxiTv(String mAiqingFenxiTv) {
        this.mAiqingFenxiTv = mAiqingFenxiTv;
    }

    public void setmMingdaiTaohuaTv(String mMingdaiTaohuaTv) {
        this.mMingdaiTaohuaTv = mMingdaiTaohuaTv;
    }

    public void setmShangdengTv(String mShangdengTv) {
        this.mShangdengTv = mShangdengTv;
    }

    public void setmShangshangdengTv(String mShangshangdengTv) {
        this.mShangshangdengTv = mShangshangdengTv;
    }

    public void setmShiheShengxiaoTv(String mShiheShengxiaoTv) {
        this.mShiheShengxiaoTv = mShiheShengxiaoTv;
    }

    public void setmTaohuaYunTv(String mTaohuaYunTv) {
        this.mTaohuaYunTv = mTaohuaYunTv;
    }

    public void setmWuxingPipeiMessageTv(String mWuxingPipeiMessageTv) {
        this.mWuxingPipeiMessageTv = mWuxingPipeiMessageTv;
    }

    public void setmWuxingPipeiTv(String mWuxingPipeiTv) {
        this.mWuxingPipeiTv = mWuxingPipeiTv;
    }

    public void setmXiadengTv(String mXiadengTv) {
        this.mXiadengTv = mXiadengTv;
    }

    public void setmXiaxiadengTv(String mXiaxiadengTv) {
        this.mXiaxiadengTv = mXiaxiadengTv;
    }

    public void setmZhongdengTv(String mZhongdengTv) {
        this.mZhongdengTv = mZhongdengTv;
    }

    public void setmZhongxiadengTv(String mZhongxiadengTv) {
        this.mZhongxiadengTv = mZhongxiadengTv;
    }

    /**
     * Static nested type, so it can be created without an outer instance. Each element of peaches
     * is one of these and gives a name, an introduction and a photo string for one person.
     */
    public static class DataEntity {
        private String peachIntroductionTv;
        private String peachNameTv;
        private String peachPhotoIv;

        public String getPeachIntroductionTv() {
            return peachIntroductionTv;
        }

        public String getPeachNameTv() {
            return peachNameTv;
        }

        public String getPeachPhotoIv() {
            return peachPhotoIv;
        }

        public void setPeachIntroductionTv(String peachIntroductionTv) {
            this.peachIntroductionTv = peachIntroductionTv;
        }

        public void setPeachNameTv(String peachNameTv) {
            this.peachNameTv = peachNameTv;
        }

        public void setPeachPhotoIv(String peachPhotoIv) {
            this.peachPhotoIv = peachPhotoIv;
        }
    }
}
