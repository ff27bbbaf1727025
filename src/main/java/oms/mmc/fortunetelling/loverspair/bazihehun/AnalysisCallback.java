/*
 * Handles the HTTP reply for a pairing request. On success it closes the progress dialog and
 * checks the reply by building a BaziHehunCalculator from the JSON and the fragment's male and
 * female persons. Only if that parse succeeds is the raw JSON handed to the listener. A
 * JSONException or a request failure shows a short toast, and the listener is not called.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.app.Dialog;
import android.widget.Toast;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunCalculator;
import oms.mmc.http.HttpCallback;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;

/**
 * 配对请求回调
 * */
class AnalysisCallback extends HttpCallback {
    ResultCallback listener;
    Dialog dialog;
    BazihehunStartFragment fragment;

    AnalysisCallback(BazihehunStartFragment fragment, Dialog dialog,
                     ResultCallback listener) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        // The reply must arrive as a String, or this cast throws ClassCastException.
        String json = (String) result;
        dialog.dismiss();
        try {
            // 对json解析
            new BaziHehunCalculator(
                    json, fragment.malePerson, fragment.femalePerson);
        } catch (JSONException e) {
            DebugConfig.logError(e.getMessage(), e);
            Toast.makeText(fragment.getActivity(),
                    R.string.bazihehun_input_error_message3_tip,
                    Toast.LENGTH_SHORT).show();
            // Returning here keeps a reply that cannot be parsed from ever reaching the listener.
            return;
        }

        if (DebugConfig.DEBUG) {
        }
        // With a null listener, success only closes the dialog.
        if (listener != null) {
            listener.onResult(json);
        }

    }

    @Override
    public void onFailure(Throwable ret) {
        Toast.makeText(fragment.getActivity(),
                R.string.bazihehun_input_error_message2_tip,
                Toast.LENGTH_SHORT).show();
    }
}
