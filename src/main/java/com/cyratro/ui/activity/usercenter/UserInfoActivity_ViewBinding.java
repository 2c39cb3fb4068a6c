/*
 * Binds UserInfoActivity's views in the ButterKnife style: each id is looked up with
 * findRequiredView, cast with castView to the field's type and stored on the activity. Two views
 * also get a DebouncingOnClickListener that forwards to onViewClick: the photo and the toolbar
 * back button.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        super(target, source);

        View view;
        // The photo is both stored and made clickable, so its clicks reach onViewClick with the
        // ivPhoto id.
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClick'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // The plain text fields follow without listeners; castView throws, naming the field, if a
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvRealName, "field 'tvRealName'");
        target.tvRealName = Utils.castView(view, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAccountNum, "field 'tvAccountNum'");
        target.tvAccountNum = Utils.castView(view, R.id.tvAccountNum, "field 'tvAccountNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
        target.tvPhoneNum = Utils.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOrg, "field 'tvOrg'");
        target.tvOrg = Utils.castView(view, R.id.tvOrg, "field 'tvOrg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // layoutAddress is cast to ViewGroup, so the view with that id must be a ViewGroup
        // subclass.
        view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress'");
        target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", ViewGroup.class);
        // The back button uses the id ibt_toolbar_left, and its listener forwards to onViewClick.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });
    }

}
