/*
 * Looks up the BaseActivity toolbar and empty-data views by resource id within the given root
 * view, casts each to its declared type, and assigns it to the matching activity field.
 */
package com.cyratro.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView fails on a missing id, so every view tree bound this way must contain all
     * six views.
     */
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity, View view) {
        // The quoted field name is used in the error message when the view is missing or has the
        // wrong type.
        activity.toolbarLayout = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_layout, "field \'toolbarLayout\'"), R.id.toolbar_layout, "field \'toolbarLayout\'", ViewGroup.class);
        activity.tvToolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_toolbar_title, "field \'tvToolbarTitle\'"), R.id.tv_toolbar_title, "field \'tvToolbarTitle\'", TextView.class);
        activity.tvToolbarRight = Utils.castView(Utils.findRequiredView(view, R.id.tv_toolbar_right, "field \'tvToolbarRight\'"), R.id.tv_toolbar_right, "field \'tvToolbarRight\'", TextView.class);
        activity.ibtToolbarLeft = Utils.castView(Utils.findRequiredView(view, R.id.ibt_toolbar_left, "field \'ibtToolbarLeft\'"), R.id.ibt_toolbar_left, "field \'ibtToolbarLeft\'", ImageButton.class);
        activity.ibtToobarRight = Utils.castView(Utils.findRequiredView(view, R.id.ibt_toobar_right, "field \'ibtToobarRight\'"), R.id.ibt_toobar_right, "field \'ibtToobarRight\'", ImageButton.class);
        activity.tv_nodata = Utils.castView(Utils.findRequiredView(view, R.id.tv_nodata, "field \'tv_nodata\'"), R.id.tv_nodata, "field \'tv_nodata\'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the activity is kept, so there is nothing to release
    }
}
