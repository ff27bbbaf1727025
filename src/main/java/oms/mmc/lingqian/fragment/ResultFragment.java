/*
 * Base result page. onActivityCreated reads qian_index from the arguments and starts a
 * LoadPoemTask, while subclasses supply getPageTitle and onResultLoaded. bindPrizeView shows a
 * prize card and an animated egg only while the fragment's creation time lies inside a window read
 * from JSON in AppSettings. It wires both views to click listeners that hold this fragment. The
 * static helpers let those listeners open a web page or refresh the logged-in user.
 */
package oms.mmc.lingqian.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultFragment extends BaseLingJiMMCFragment {
   /**
    * Taken from the application in onCreate; refreshUserIfLogin needs it to be set.
    */
   UserSession userService;
   private ImageView eggView;
   public CardView recentlyUsedView;
   /**
    * Bundle.getInt gives 0 when the qian_index argument is missing.
    */
   int qianIndex;
   /**
    * Set only from the prize JSON's url field. It stays null when there is no JSON or the JSON
    * fails to parse, and then the prize views are hidden.
    */
   String entryUrl;
   private long currentTime;

   public ResultFragment() {
      // Seconds since the epoch, taken once at construction, so the prize window is checked
      // against when the fragment was created rather than when bindPrizeView runs.
      this.currentTime = System.currentTimeMillis() / 1000L;
   }

   // Opens the url in the core library's web activity when that activity is present
   static void openWebPage(ResultFragment fragment, String url) {
      try {
         // Probes for the class first. When it is absent, ClassNotFoundException jumps to the
         // catch, so no intent is sent and the message is logged.
         Class.forName("oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
         Intent intent = new Intent();
         intent.putExtra("web_url", url);
         // NEW_TASK lets startActivity go through even though the intent names the class by
         // string.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setClassName(fragment.getActivity(), "oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
         fragment.getActivity().startActivity(intent);
      } catch (Exception e) {
         Logger.log(e.getMessage());
      }
   }

   static void refreshUserIfLogin(ResultFragment fragment) {
      if(fragment.userService.isLogin()) {
         fragment.userService.refreshUserInfo();
      }
   }

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.lingqian_fragment_result, (ViewGroup)null);
   }

   protected abstract String getPageTitle();

   protected ResultDataSource getTopBar() {
      return null;
   }

   public abstract void onResultLoaded();

   public final void bindPrizeView() {
      // Fallback window bounds in epoch seconds, used when there is no JSON or when a time key is
      // missing. They are compared with currentTime, which is also in seconds.
      long startTime = 1484668799L;
      long endTime = 1488038399L;
      String des = "";
      String iconUrl = "";
      this.recentlyUsedView = (CardView)this.findView(R.id.lingji_recently_used);
      ImageView prizeImage = (ImageView)this.findView(R.id.lingji_prize_image);
      this.eggView = (ImageView)this.findView(R.id.lingqian_prize_entry);
      TextView prizeContent = (TextView)this.findView(R.id.lingji_prize_content);
      View prizeRoot = this.findView(R.id.lingji_prize_root);
      Animation eggAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.qifu_biggift_anim4);
      // Although the getter's name ends in Url, its value is parsed here as JSON text.
      String jsonText = AppSettings.getInstance().getNewYearPrizeJsonUrl();
      if(!StringUtils.isEmpty(jsonText)) {
         try {
            JSONObject json = new JSONObject(jsonText);
            des = json.optString("des");
            this.entryUrl = json.optString("url");
            // optLong keeps the fallback when a key is absent or not a number, and optString gives
            // an empty string for a missing key.
            startTime = json.optLong("starttime", 1484668799L);
            endTime = json.optLong("endtime", 1488038399L);
            iconUrl = json.optString("iconurl");
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      // Both bounds are inclusive. With starttime 100 and endtime 200, a fragment created at 100
      // or at 200 shows the prize, while one created at 201 does not. An empty or null entryUrl
      // hides the prize whatever the time.
      if(this.currentTime >= startTime && this.currentTime <= endTime && !StringUtils.isEmpty(this.entryUrl)) {
         this.recentlyUsedView.setVisibility(View.VISIBLE);
         prizeRoot.setVisibility(View.VISIBLE);
         this.eggView.setVisibility(View.VISIBLE);
         prizeContent.setText(des);
         ImageLoaderHolder.getInstance().displayImage(iconUrl, prizeImage, R.drawable.lingji_yunshi_egg);
         this.eggView.startAnimation(eggAnimation);
         this.eggView.setOnClickListener(new PrizeEntryClickListener(this));
         this.recentlyUsedView.setOnClickListener(new PrizeEntryDuplicateClickListener(this));
      } else {
         this.recentlyUsedView.setVisibility(View.GONE);
         prizeRoot.setVisibility(View.GONE);
         this.eggView.setVisibility(View.GONE);
      }

   }

   @Override
   @SuppressLint({"NewApi"})
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.qianIndex = this.getArguments().getInt("qian_index");
      (new StringBuilder("第：")).append(this.qianIndex).append("签");
      (new LoadPoemTask(this)).execute(new String[0]);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setBottomBarVisible(true);
      this.userService = BaseLingJiApplication.getApp().getUserService();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // eggView is set only by bindPrizeView, so it can still be null here.
      if(this.eggView != null) {
         this.eggView.clearAnimation();
      }

   }
}
