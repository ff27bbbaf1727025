/*
 * Holds career-reading text and image links for a bazi VIP page as plain strings, and does nothing
 * beyond storing and returning them. Every field is public and also has a getter and setter that
 * read or write that same field, so direct access and accessor access always see one value. No
 * field has an initializer, so each reads as null until something assigns it, and no setter checks
 * its argument.
 */
package oms.mmc.vippackage.model.bazi;

/**
 * 八字VIP数据
 */

public class VipBaziCareerDataEntity {

    public String goodsContent;   //权益说明的内容
    public String goodsLinkUrl;     //权益说明链接

    /*相关职业介绍开始*/
    public String mSanhePhotoIv0;          //相关职业的图片url
    /**
     * The related-career slots are parallel fields numbered 0 to 2. Each slot pairs a photo
     * string, a second link for that photo and a text, so a change to one slot's layout has to be
     * repeated for the other two.
     */
    public String mSanhePhotoIv0_linked; //图片二级链接
    public String mSanheTv0;     //相关职业的文字
    public String mSanhePhotoIv1;
    public String mSanhePhotoIv1_linked;
    public String mSanheTv1;
    public String mSanhePhotoIv2;
    public String mSanhePhotoIv2_linked;
    public String mSanheTv2;
    public String mShiyeYunshiTv;    //事业运势
    public String mShiyeFazhanMessageTv; //发展当前建议
    public String mShiyeFangxiangTv;  //开发当前方向
    /*五行对应的关系*/
    public String mWuxingHangyeTv;
    /**
     * Paired with mWuxingHangyeTv as a heading and its message text. Nothing in the class links
     * the two, so callers must set both.
     */
    public String mWuxingHangyeMessageTv;

    /**
     * Getters hand back the stored reference directly, so a caller gets null for any field that
     * was never assigned.
     */
    public String getGoodsContent() {
        return goodsContent;
    }

    public String getGoodsLinkUrl() {
        return goodsLinkUrl;
    }

    /**
     * Accessor names mirror the field names letter for letter, including the leading m after get
     * or set, so a rename should touch the field and both of its accessors together.
     */
    public String getmSanhePhotoIv0() {
        return mSanhePhotoIv0;
    }

    public String getmSanhePhotoIv0_linked() {
        return mSanhePhotoIv0_linked;
    }

    public String getmSanhePhotoIv1() {
        return mSanhePhotoIv1;
    }

    public String getmSanhePhotoIv1_linked() {
        return mSanhePhotoIv1_linked;
    }

    public String getmSanhePhotoIv2() {
        return mSanhePhotoIv2;
    }

    public String getmSanhePhotoIv2_linked() {
        return mSanhePhotoIv2_linked;
    }

    public String getmSanheTv0() {
        return mSanheTv0;
    }

    public String getmSanheTv1() {
        return mSanheTv1;
    }

    public String getmSanheTv2() {
        return mSanheTv2;
    }

    public String getmShiyeFangxiangTv() {
        return mShiyeFangxiangTv;
    }

    public String getmShiyeFazhanMessageTv() {
        return mShiyeFazhanMessageTv;
    }

    public String getmShiyeYunshiTv() {
        return mShiyeYunshiTv;
    }

    public String getmWuxingHangyeMessageTv() {
        return mWuxingHangyeMessageTv;
    }

    public String getmWuxingHangyeTv() {
        return mWuxingHangyeTv;
    }

    /**
     * Setters store the argument unchanged, null and empty strings included. There is no trimming
     * or validation, so code that needs a non-empty value must check it itself.
     */
    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public void setGoodsLinkUrl(String goodsLinkUrl) {
        this.goodsLinkUrl = goodsLinkUrl;
    }

    public void setmSanhePhotoIv0(String mSanhePhotoIv0) {
        this.mSanhePhotoIv0 = mSanhePhotoIv0;
    }

    public void setmSanhePhotoIv0_linked(String mSanhePhotoIv0_linked) {
        this.mSanhePhotoIv0_linked = mSanhePhotoIv0_linked;
    }

    public void setmSanhePhotoIv1(String mSanhePhotoIv1) {
        this.mSanhePhotoIv1 = mSanhePhotoIv1;
    }

    public void setmSanhePhotoIv1_linked(String mSanhePhotoIv1_linked) {
        this.mSanhePhotoIv1_linked = mSanhePhotoIv1_linked;
    }

    public void setmSanhePhotoIv2(String mSanhePhotoIv2) {
        this.mSanhePhotoIv2 = mSanhePhotoIv2;
    }

    public void setmSanhePhotoIv2_linked(String mSanhePhotoIv2_linked) {
        this.mSanhePhotoIv2_linked = mSanhePhotoIv2_linked;
    }

    public void setmSanheTv0(String mSanheTv0) {
        this.mSanheTv0 = mSanheTv0;
    }

    public void setmSanheTv1(String mSanheTv1) {
        this.mSanheTv1 = mSanheTv1;
    }

    public void setmSanheTv2(String mSanheTv2) {
        this.mSanheTv2 = mSanheTv2;
    }

    public void setmShiyeFangxiangTv(String mShiyeFangxiangTv) {
        this.mShiyeFangxiangTv = mShiyeFangxiangTv;
    }

    public void setmShiyeFazhanMessageTv(String mShiyeFazhanMessageTv) {
        this.mShiyeFazhanMessageTv = mShiyeFazhanMessageTv;
    }

    public void setmShiyeYunshiTv(String mShiyeYunshiTv) {
        this.mShiyeYunshiTv = mShiyeYunshiTv;
    }

    public void setmWuxingHangyeMessageTv(String mWuxingHangyeMessageTv) {
        this.mWuxingHangyeMessageTv = mWuxingHangyeMessageTv;
    }

    public void setmWuxingHangyeTv(String mWuxingHangyeTv) {
        this.mWuxingHangyeTv = mWuxingHangyeTv;
    }
}
