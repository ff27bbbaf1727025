/*
 * A URLSpan with a null URL whose click does nothing, so the text it covers stays inert when
 * tapped.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.text.style.URLSpan;
import android.view.View;

class BaZiYunChengDataBaZiDuanPingClosure extends URLSpan {
  @Override
  public void onClick(View widget) {}

  protected BaZiYunChengDataBaZiDuanPingClosure() {
    super((String) null);
  }
}
