package com.cyratro.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.R;

import viewbinding.ButterKnifeUtils;

public class BaseActivity_ViewBinding implements Unbinder {
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity, View view) {
        activity.toolbarLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.toolbar_layout, "field \'toolbarLayout\'"), R.id.toolbar_layout, "field \'toolbarLayout\'", ViewGroup.class);
        activity.tvToolbarTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_toolbar_title, "field \'tvToolbarTitle\'"), R.id.tv_toolbar_title, "field \'tvToolbarTitle\'", TextView.class);
        activity.tvToolbarRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_toolbar_right, "field \'tvToolbarRight\'"), R.id.tv_toolbar_right, "field \'tvToolbarRight\'", TextView.class);
        activity.ibtToolbarLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ibt_toolbar_left, "field \'ibtToolbarLeft\'"), R.id.ibt_toolbar_left, "field \'ibtToolbarLeft\'", ImageButton.class);
        activity.ibtToobarRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ibt_toobar_right, "field \'ibtToobarRight\'"), R.id.ibt_toobar_right, "field \'ibtToobarRight\'", ImageButton.class);
        activity.tv_nodata = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_nodata, "field \'tv_nodata\'"), R.id.tv_nodata, "field \'tv_nodata\'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the activity is kept, so there is nothing to release
    }
}
