package com.cyratro.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CheckDemandInfoDialog_ViewBinding implements Unbinder {
    @UiThread
    public CheckDemandInfoDialog_ViewBinding(CheckDemandInfoDialog target, View source) {
        // A missing id or a wrong view type fails here, while the dialog is being bound.
        target.layoutRoot = Utils.castView(Utils.findRequiredView(source, 2131296827, "field 'layoutRoot'"), 2131296827, "field 'layoutRoot'", ConstraintLayout.class);
        target.recycler = Utils.castView(Utils.findRequiredView(source, 2131297081, "field 'recycler'"), 2131297081, "field 'recycler'", RecyclerView.class);
        target.tvYouGongTitle = Utils.castView(Utils.findRequiredView(source, 2131297821, "field 'tvYouGongTitle'"), 2131297821, "field 'tvYouGongTitle'", TextView.class);
        target.tvWuGongTitle = Utils.castView(Utils.findRequiredView(source, 2131297811, "field 'tvWuGongTitle'"), 2131297811, "field 'tvWuGongTitle'", TextView.class);
        target.tvShiZaiTitle = Utils.castView(Utils.findRequiredView(source, 2131297731, "field 'tvShiZaiTitle'"), 2131297731, "field 'tvShiZaiTitle'", TextView.class);
        target.layoutTitle = Utils.castView(Utils.findRequiredView(source, 2131296864, "field 'layoutTitle'"), 2131296864, "field 'layoutTitle'", ViewGroup.class);
    }

    /**
     * Empty, so bound fields are not cleared on unbind.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
