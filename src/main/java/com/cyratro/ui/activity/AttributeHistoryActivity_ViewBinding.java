/*
 * Connects each view field of AttributeHistoryActivity to the view with the matching id in the
 * inflated layout, using ButterKnife's Utils. The base binding class does its own part first.
 * findRequiredView fails with the quoted field description when the id is missing, and castView
 * fails when the view is not of the stated class, so every field bound here is required.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttributeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    
    @UiThread
    public AttributeHistoryActivity_ViewBinding(AttributeHistoryActivity attributeHistoryActivity, View view) {
        super(attributeHistoryActivity, view);
        attributeHistoryActivity.layoutTopTypeSelect = Utils.castView(Utils.findRequiredView(view, R.id.layoutTopTypeSelect, "field 'layoutTopTypeSelect'"), R.id.layoutTopTypeSelect, "field 'layoutTopTypeSelect'", ConstraintLayout.class);
        attributeHistoryActivity.layoutStartTime = Utils.castView(Utils.findRequiredView(view, R.id.layoutStartTime, "field 'layoutStartTime'"), R.id.layoutStartTime, "field 'layoutStartTime'", ViewGroup.class);
        attributeHistoryActivity.layoutEndTime = Utils.castView(Utils.findRequiredView(view, R.id.layoutEndTime, "field 'layoutEndTime'"), R.id.layoutEndTime, "field 'layoutEndTime'", ViewGroup.class);
        attributeHistoryActivity.layoutSelectDevice = Utils.castView(Utils.findRequiredView(view, R.id.layoutSelectDevice, "field 'layoutSelectDevice'"), R.id.layoutSelectDevice, "field 'layoutSelectDevice'", ViewGroup.class);
        attributeHistoryActivity.recycler = Utils.castView(Utils.findRequiredView(view, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        attributeHistoryActivity.tvStartTime = Utils.castView(Utils.findRequiredView(view, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        attributeHistoryActivity.tvEndTime = Utils.castView(Utils.findRequiredView(view, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        attributeHistoryActivity.tvDevice = Utils.castView(Utils.findRequiredView(view, R.id.tvDevice, "field 'tvDevice'"), R.id.tvDevice, "field 'tvDevice'", TextView.class);
        attributeHistoryActivity.ivTriangle = Utils.castView(Utils.findRequiredView(view, R.id.ivTriangle, "field 'ivTriangle'"), R.id.ivTriangle, "field 'ivTriangle'", ImageView.class);
        attributeHistoryActivity.layoutRefresh = Utils.castView(Utils.findRequiredView(view, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        // SelectDialogInPage is checked only as a raw class, so its SimpleDevice type argument is
        // not verified here.
        attributeHistoryActivity.selectDialogInPage = Utils.castView(Utils.findRequiredView(view, R.id.selectDialogInPage, "field 'selectDialogInPage'"), R.id.selectDialogInPage, "field 'selectDialogInPage'", SelectDialogInPage.class);
    }
}
