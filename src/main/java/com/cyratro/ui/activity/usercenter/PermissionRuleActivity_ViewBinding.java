/*
 * Binds the content text view onto the permission rule activity, and sends clicks on the toolbar
 * back button to onViewClick through a debouncing listener. A lookup fails, naming the field or
 * method, if the view is missing or is not of the expected type.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PermissionRuleActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public PermissionRuleActivity_ViewBinding(final PermissionRuleActivity target, View source) {
        super(target, source);

        target.tvContent = Utils.castView(Utils. findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", TextView. class);
        View view;
        view = Utils. findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
        view. setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target. onViewClick(v);
            }
        });
    }
}
