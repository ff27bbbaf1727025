/*
 * Parses server replies for WishProgressActivity in one of two modes chosen by requestType: 0
 * loads a single Wish, and 1 loads a page of progress log entries. Log entries are grouped into
 * rows of up to four entries from the same calendar day and appended to the activity's
 * progressDataList. The activity and its load-more container are then told the page arrived. Parse
 * errors are caught and printed, so a page that fails to parse never reaches loadMoreFinish.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.text.TextUtils;

import com.velviria.base.http.error.HttpError;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgress;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgressData;
import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;

import org.json.JSONObject;

        final class WishProgressLoadCallback
                extends NoopHttpCallback
        {
    final WishProgressActivity activity;
    /**
     * Fixed at construction. Values other than 0 and 1 make onSuccess do nothing.
     */
    private int requestType;

    public WishProgressLoadCallback(WishProgressActivity activity, int type)
    {
      this.activity = activity;
      this.requestType = type;
    }

    @Override
    public final void onSuccess(String jsonStr)
    {
      ApiResult result = ResponseParser.parseDataField(jsonStr);
      boolean suc = result.getSuccess();
      try
      {
        if (suc)
        {
          //为0 表示请求愿望信息
          if (this.requestType == 0) {
            //从result里把数据拿出来  在转换为java对象
            JsonUtils.getInstance();

            Wish localWish = JsonUtils.fromJson(Wish.class, result.getContent());
            activity.onLoadWishSuccess(localWish);
          } else if (this.requestType == 1) {

            new StringBuilder("content==").append(result.getContent());
            JSONObject jsonObject = new JSONObject(result.getContent());
            // row defaults to 0 when absent and is kept as lastRow. A non-zero value becomes the
            // second flag of loadMoreFinish below.
            int row = jsonObject.optInt("row");
			activity.lastRow = row;
            String logList = jsonObject.optString("log");

            JsonUtils.getInstance();
            // progressList is replaced with this page, while progressDataList keeps growing across
            // pages.
            activity.progressList = JsonUtils.parseJsonArray(WishPrayProgress.class,logList);

            for (int i = 0; i < activity.progressList.size(); i++)
            {
              WishPrayProgressData data = new WishPrayProgressData();

              //第一条数据是不动的
              data.setCreate_time(activity.progressList.get(i).getCreate_time());
              data.setType0(activity.progressList.get(i).getType());
              data.setContent0(activity.progressList.get(i).getContent());

              // Moves forward while the next entry falls on the same day as the current one,
              // filling slots 1 to 3 and moving i past each absorbed entry; the outer i++ then
              // starts the next row. For entries on days A, A, B, row one holds entries 0 and 1
              // and row two holds entry 2.
              for (int j = i; j < activity.progressList.size(); j++){

                if (j + 1 >= activity.progressList.size()) {
                  break;
                }
                //判断同一天
                long time1 = activity.progressList.get(j).getCreate_time();
                // create_time is in seconds, so it is multiplied by 1000 to get milliseconds
                // before only the date part is compared.
                String sTime1 = DateUtils.formatDateOnly(new Date(time1 * 1000));
                String sTime2 = DateUtils.formatDateOnly(new Date(activity.progressList.get(j + 1).getCreate_time() * 1000));

                if (!sTime1.equals(sTime2)){
                  break;
                }
                //判断是否是同一天  判断如果存在几天也给显示出来
                if (data.getContent1() == null)
                {
                  data.setType1(activity.progressList.get(j + 1).getType());
                  data.setContent1(activity.progressList.get(j + 1).getContent());
                } else if (data.getContent2() == null) {
                  data.setType2(activity.progressList.get(j + 1).getType());
                  data.setContent2(activity.progressList.get(j + 1).getContent());
                } else if (data.getContent3() == null) {
                  data.setType3(activity.progressList.get(j +1).getType());
                  data.setContent3(activity.progressList.get(j + 1).getContent());
                }
                // i still advances when all slots are full, so a day with more than four entries
                // shows only its first four.
                i = j + 1;
              }
              activity.progressDataList.add(data);
            }
            activity.onLoadProgressSuccess(activity.progressDataList);
            // The first flag is true when the log text is empty, and the second is true when row
            // is non-zero.
            activity.loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(logList), activity.lastRow != 0);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    @Override
    public final void onError(HttpError error)
    {
      // On a network error the container is finished with false and true, and no rows are added.
      activity.loadMoreContainer.loadMoreFinish(false, true);
    }
  }
