package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebActivityChromeClient extends WebChromeClient {

  final WebActivity activity;

  WebActivityChromeClient(WebActivity web) {
    this.activity = web;
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    activity.setProgress(newProgress * 100);
    if (newProgress == 100) {
      activity.progressBar.setVisibility(View.GONE);
    } else {
      activity.progressBar.setVisibility(View.VISIBLE);
      activity.progressBar.setProgress(newProgress);
    }
  }
}
