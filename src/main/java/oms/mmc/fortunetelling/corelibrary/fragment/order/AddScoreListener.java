/*
 * Credits a score order locally once the server accepts the score request started by
 * PayParamsCallback. Only onSuccess acts: when the parsed reply succeeds, it finds the stored
 * ScoreOrder by the order key and marks it with status 2. It then removes the user's cached
 * orders, asks the application's user service to refresh and shows a success toast. The finish,
 * error and raw-response callbacks change no state.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.widget.Toast;

import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

final class AddScoreListener implements HttpListener {

    final OrdernoPayFragment fragment;
    private long recordId;
    private String recordKey;
    private int score;

    /**
     * PayParamsCallback passes the local record id as j, the server order id as str and the score
     * read from the order content as i.
     */
    public AddScoreListener(OrdernoPayFragment fragment, long j, String str, int i) {
        this.fragment = fragment;
        this.recordId = j;
        this.recordKey = str;
        this.score = i;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onResponse(HttpResponse response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AddScoreListener-httpResponse-");
        stringBuilder.append(response.toString());
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success payload must be a String, because any other type throws ClassCastException
        // here.
        String str = (String) obj;
        if (ResponseParser.parseResult(str).isSuccess()) {
            // The order id is the lookup key. If no record matches, the method returns without an
            // update, refresh or toast.
            ScoreOrder scoreOrder = LocalDataStore.getScoreOrder(this.recordKey);
            if (scoreOrder != null) {
                // status 2 marks the score as credited.
                scoreOrder.status = 2;
                LocalDataStore.updateScoreOrder(scoreOrder);
                // The locally stored orders for the current user's id are removed after the status
                // update is saved.
                LocalDataStore.deleteOrders(this.fragment.userInfo.getId());
                ((BaseLingJiApplication) this.fragment.getActivity().getApplication()).getUserService().refresh();
                Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.lingji_add_score_success), Toast.LENGTH_LONG).show();
            }
        }
    }

}
