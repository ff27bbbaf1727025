package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.webkit.WebSettings;

final class WebSettingsHolder {

  final WebActivity activity;
  final WebSettings settings;

  WebSettingsHolder(WebActivity web, WebSettings webSettings) {
    this.activity = web;
    this.settings = webSettings;

  }

}
