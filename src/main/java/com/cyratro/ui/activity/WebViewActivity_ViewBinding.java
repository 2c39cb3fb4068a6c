/*
 * Wires WebViewActivity's views: it looks up the required WebView and stores it in target.webView.
 * Clicks on the left toolbar button are sent to onViewClick through a debouncing listener. A view
 * that cannot be found makes findRequiredView fail with the quoted field or method description.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding{

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target,View source){
        super(target,source);

        View view;
        target.webView=Utils.castView(Utils.findRequiredView(source,R.id.webView,"field 'webView'"),R.id.webView,"field 'webView'",WebView.class);
        view=Utils.findRequiredView(source,R.id.ibt_toolbar_left,"method 'onViewClick'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap calls onViewClick, and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p){
                target.onViewClick(p);
            }
        });
    }
}
