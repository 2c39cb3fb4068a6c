/*
 * Binds only tvAppVersion for VersionActivity, after the base binding; it sets no click listeners,
 * because VersionActivity wires its buttons itself in initView.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

//版本更新
public class VersionActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public VersionActivity_ViewBinding(VersionActivity target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if tvAppVersion is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'");
        target.tvAppVersion = Utils.castView(view, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    }

}
