/*
 * WebChromeClient for the app's web pages. It raises the HTML5 database quota and shows non-empty
 * JavaScript alerts as long toasts. It answers file inputs by handing an image chooser intent to
 * the IntentHandler, and keeps the WebView's result callback in uploadCallbackArray.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

public class FileChooserChromeClient extends WebChromeClient {

    Context context;
    private IntentHandler fileCallback;
    ValueCallback<Uri> uploadCallback;
    /**
     * Kept so the chooser's outcome can be passed back to the page. WebView expects onReceiveValue
     * to be called, even with null, before it will open another chooser.
     */
    ValueCallback<android.net.Uri[]> uploadCallbackArray;

    public FileChooserChromeClient(Context context, IntentHandler fileCallback) {
        this.context = context;
        this.fileCallback = fileCallback;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseName,
                                        long currentQuota, long estimatedSize, long totalUsedQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        // Grants a fixed 5,242,880 bytes (5 × 1024 × 1024), whatever size was estimated.
        long newQuota = 5 * 1024 * 1024;// 修改HTML5本地存储的大小限制
        quotaUpdater.updateQuota(newQuota);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message,
                             JsResult result) {
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            // Cancelling the result after the toast closes the alert for the page. An empty
            // message returns false, so WebView shows its default dialog.
            result.cancel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Without a handler, returning false tells WebView that no chooser was shown.
        if (fileCallback == null) {
            return false;
        }
        uploadCallbackArray = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        fileCallback.handleIntent(Intent.createChooser(intent,
                context.getString(R.string.lingji_webview_upload_choose_file)));
        return true;
    }
}
