/*
 * Plain record of one chat entry as CommunicationFragment fills it: who wrote it, when in epoch
 * milliseconds, its type (0 for the user's dream, 1 for the reply), the dream keyword, and the
 * parsed reply texts, five scores and lucky colour.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model;

public final class DreamMessage {
   public int messageId;
   public int overallScore;
   public String userName;
   public String keyword;
   public int loveScore;
   public int type;
   public String yiji;
   public long time;
   public String jianyi;
   public String luckyColor;
   public int healthScore;
   public String jixiong;
   public int workScore;
   public int wealthScore;

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();
      // The printed labels differ from the field names, for example overallScore is printed under
      // mZongheZhishu.
      buffer.append("DreamMessage [mId=").append(this.messageId).append(", mUserName=").append(this.userName).append(", mTime=").append(this.time).append(", mType=").append(this.type).append(", mKeyword=").append(this.keyword).append(", mYiji=").append(this.yiji).append(", mJianyi=").append(this.jianyi).append(", mJixiong=").append(this.jixiong).append(", mZongheZhishu=").append(this.overallScore).append(", mAiqingZhishu=").append(this.loveScore).append(", mGongzuoZhishu=").append(this.workScore).append(", mCaiyunZhishu=").append(this.wealthScore).append(", mJiankangZhishu=").append(this.healthScore).append(", mXingyunse=").append(this.luckyColor).append("]");
      return buffer.toString();
   }
}
