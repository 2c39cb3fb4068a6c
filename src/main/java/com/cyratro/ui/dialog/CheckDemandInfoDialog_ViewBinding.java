/*
 * Binder that fills CheckDemandInfoDialog's root layout, recycler, three column title labels and
 * title container from the source view. Each view is looked up by a required id and cast to the
 * field's type; a missing or mistyped view throws an error naming the field.
 */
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
import com.cyratro.R;

public class CheckDemandInfoDialog_ViewBinding implements Unbinder {
    @UiThread
    public CheckDemandInfoDialog_ViewBinding(CheckDemandInfoDialog target, View source) {
        // layoutRoot must be a ConstraintLayout, because onCreate clones its constraints to cap
        // the recycler's height.
        target.layoutRoot = Utils.castView(Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        // This recycler id is the same one that onCreate passes to constrainMaxHeight.
        target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvYouGongTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_you_gong_title, "field 'tvYouGongTitle'"), R.id.tv_you_gong_title, "field 'tvYouGongTitle'", TextView.class);
        target.tvWuGongTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_wu_gong_title, "field 'tvWuGongTitle'"), R.id.tv_wu_gong_title, "field 'tvWuGongTitle'", TextView.class);
        target.tvShiZaiTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_shi_zai_title, "field 'tvShiZaiTitle'"), R.id.tv_shi_zai_title, "field 'tvShiZaiTitle'", TextView.class);
        target.layoutTitle = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'", ViewGroup.class);
    }

    /**
     * unbind releases nothing, so the fields keep their views.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
