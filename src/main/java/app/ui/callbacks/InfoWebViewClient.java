/*
 * Ties the WebView page lifecycle to the web view screen's loading indicator. A page start shows
 * the loading dialog, while finishing, a resource error or an HTTP error each dismiss it. Every
 * callback logs its event first and then defers to the default WebViewClient behaviour.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.EnergyLog;
import app.common.ViewHelper;

import com.cyratro.ui.activity.WebViewActivity;

public class InfoWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public InfoWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // This callback fires for any resource on the page, not only the main frame, so a failing
        // sub-resource also dismisses the loading dialog before the page finishes.
        EnergyLog.logInfo("WebViewActivity---onReceivedError---");
        ViewHelper.dismissDialog();
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        EnergyLog.logInfo("WebViewActivity---onPageFinished---");
        // onPageFinished also fires after a failed load, so the same page can trigger dismissal
        // both here and in an error callback.
        ViewHelper.dismissDialog();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EnergyLog.logInfo("WebViewActivity---onPageStarted---");
        ViewHelper.showLoading(activity, true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse error) {
        EnergyLog.logInfo("WebViewActivity---onReceivedHttpError---");
        ViewHelper.dismissDialog();
        super.onReceivedHttpError(webView, request, error);
    }
}
