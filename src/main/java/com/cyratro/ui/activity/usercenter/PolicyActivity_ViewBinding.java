/*
 * Binds the policy activity's WebView field from the source view after the base binding runs,
 * failing with the field name if the view is missing or is not a WebView.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        super(target, source);

        target.webView = Utils.castView(Utils. findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView. class);
    }
}
