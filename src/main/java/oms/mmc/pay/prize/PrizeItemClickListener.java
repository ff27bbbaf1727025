/*
 * Handles taps on prize rows. A prize with status 0 (usable) or 4 (waiting for activation) is
 * returned to the caller with result code 88888 and its ID under the "prize" extra, and the
 * activity closes. Taps on rows with other statuses are ignored.
 */
package oms.mmc.pay.prize;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PrizeItemClickListener implements AdapterView.OnItemClickListener {

    final MMCPrizeActivity activity;

    PrizeItemClickListener(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PrizeEntity prizeEntity = (PrizeEntity) adapterView.getAdapter().getItem(i);

        final int prizeStatus = prizeEntity.prizeStatus;
        if (prizeStatus == 0 || prizeStatus == 4) {
            Intent intent = new Intent();// 创建Intent对象
            intent.putExtra("prize", prizeEntity.prizeId);
            activity.setResult(88888, intent);
            activity.finish();
        }
    }
}
