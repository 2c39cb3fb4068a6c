/*
 * Binds PolicySettingActivity's views and clicks in the style of ButterKnife's generated binders.
 * Each required view is looked up by id, and the four state TextViews are also cast and stored on
 * the activity. Every looked-up view gets a DebouncingOnClickListener that forwards to
 * onViewClick. findRequiredView fails with the given description when an id is missing, so every
 * id listed here must exist in the inflated layout.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * 权限与隐私
 */
public class PolicySettingActivity_ViewBinding extends BaseActivity_ViewBinding {


    @UiThread
    public PolicySettingActivity_ViewBinding(final PolicySettingActivity target, View source) {
        super(target, source);

        // One local is reused for every lookup, so each listener must be attached right after its
        // lookup, before view is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tvCameraSetting, "field 'tvCameraState' and method 'onViewClick'");
        // castView checks the view's type and names the field on a mismatch, so tvCameraSetting
        // must be a TextView.
        target.tvCameraState = Utils.castView(view, R.id.tvCameraSetting, "field 'tvCameraState'", TextView.class);

        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // The storage row follows the same pattern: lookup, cast into tvStorageState, then a
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.tvStorageSetting, "field 'tvStorageState' and method 'onViewClick'");
        target.tvStorageState = Utils.castView(view, R.id.tvStorageSetting, "field 'tvStorageState'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // The location row is bound the same way, into tvLocationState.
        view = Utils.findRequiredView(source, R.id.tvLocationSetting, "field 'tvLocationState' and method 'onViewClick'");
        target.tvLocationState = Utils.castView(view, R.id.tvLocationSetting, "field 'tvLocationState'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // The back button is bound by the id ibt_toolbar_left; onViewClick receives this view and
        // switches on its id.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // From here on, rows without a field are looked up only for the click, and onViewClick
        // decides by id what each click does.
        view = Utils.findRequiredView(source, R.id.itemDataOriginShare, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        view = Utils.findRequiredView(source, R.id.layoutNotificate, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // layoutStorageRule, layoutCameraRuleRule, layoutLocationRule and layoutAboutous are the
        // rows that onViewClick maps to PermissionRuleActivity, each with its own permissionRule
        // value.
        view = Utils.findRequiredView(source, R.id.layoutStorageRule, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        view = Utils.findRequiredView(source, R.id.layoutInfoCollect, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        view = Utils.findRequiredView(source, R.id.layoutCameraRuleRule, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        view = Utils.findRequiredView(source, R.id.layoutLocationRule, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // tvNotificationState is bound like the other three state rows, so all four fields written
        // in onResume are assigned in this constructor.
        view = Utils.findRequiredView(source, R.id.tvNotificationSetting, "field 'tvNotificationState' and method 'onViewClick'");
        target.tvNotificationState = Utils.castView(view, R.id.tvNotificationSetting, "field 'tvNotificationState'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // layoutAboutous is looked up last; if any earlier id were missing, findRequiredView would
        // already have thrown before this point.
        view = Utils.findRequiredView(source, R.id.layoutAboutous, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });
    }

}
