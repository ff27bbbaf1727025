/*
 * Receives calls from page script through its parent bridge and applies them to the hosting
 * fragment and activity. It shows or hides the top bar, reveals the bar's right button, and
 * switches the activity window into or out of full screen.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import oms.mmc.fortunetelling.corelibrary.core.WebJsBridge;

final class WebAppChromeClient extends WebJsBridge {
    final WebAppFragment fragment;

    public WebAppChromeClient(WebAppFragment fragment, Activity activity, WebView wv) {
        super(activity, wv);
        this.fragment = fragment;
    }

    @Override
    public final void setTitleBarVisible(boolean show) {
        // GONE rather than INVISIBLE, so a hidden bar gives its space to the page.
        this.fragment.pageLayout.topBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showRightButton() {
        this.fragment.pageLayout.topBar.getRightButton().setVisibility(View.VISIBLE);
    }

    @Override
    public final void setFullScreen(boolean show) {
        Window window = this.fragment.getActivity().getWindow();
        if (show) {
            // FLAG_FULLSCREEN is set on the host activity's window, so it lasts past this fragment.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
