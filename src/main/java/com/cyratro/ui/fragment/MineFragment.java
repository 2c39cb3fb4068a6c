/*
 * Runs the user's profile tab. initViews fills name and organisation from values stored through
 * SpUtils. initData shows the stored photo and fires the user-info and message-count requests on
 * the io scheduler; the results come back on the main thread, and showUserInfo and
 * showMessageBadge are the MineView methods that update the views. onResume repeats initData while
 * the fragment is visible, so both requests go out again each time the tab resumes. onViewClick
 * opens the matching screen for a tapped row, or asks for confirmation before quitting.
 */
package com.cyratro.ui.fragment;

import app.common.SpUtils;

import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;
import app.ui.handlers.TokenExpiredCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiClient;

import app.presenter.MainPresenter;
import app.presenter.MsgCountObserver;
import app.presenter.UserInfoObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.login.UserInfoResponse;
import com.cyratro.ui.activity.usercenter.AboutUsActivity;
import com.cyratro.ui.activity.usercenter.AlarmCenterActivity;
import com.cyratro.ui.activity.usercenter.FeedbackActivity;
import com.cyratro.ui.activity.usercenter.MessageCenterActivity;
import com.cyratro.ui.activity.usercenter.MyCollectionActivity;
import com.cyratro.ui.activity.usercenter.SettingActivity;
import com.cyratro.ui.activity.usercenter.UserInfoActivity;

import dialogs.ConfirmDialog;

import views.MineView;

import image.ImageLoader;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.common.ViewHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends ToolbarFragment implements MineView{

    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_real_name)
    public TextView tvRealName;
    @BindView(R.id.tv_org)
    public TextView tvOrg;
    @BindView(R.id.tv_message_count)
    public TextView tvMessageCount;
    @BindView(R.id.layout_collection)
    public ViewGroup layoutCollection;
    @BindView(R.id.layout_alarm)
    public ViewGroup layoutAlarm;

    /**
     * The last photo URL shown, first taken from the stored value and later from the server.
     * showUserInfo compares against it to skip reloading the same image.
     */
    public String photoUrl;
    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initData() {
        photoUrl = SpUtils.getString("userPhoto");
        // With no stored photo nothing is loaded here, and ivPhoto keeps its layout image until
        // showUserInfo runs.
        if (!TextUtils.isEmpty(photoUrl)) {
            String buildUrl = ViewHelper.buildUrl(photoUrl);
            ImageLoader.load(App.appContext, buildUrl, ivPhoto, R.mipmap.mine_default_head);
        }

        // Both observers get the same presenter instance. The cast throws if createPresenter stops
        // returning a MainPresenter.
        MainPresenter mainPresenter = (MainPresenter)presenter;
        Single<UserInfoResponse> userInfoRequest = ApiClient.getService().getUserInfo();
        // One io scheduler serves both requests. They are subscribed separately, so either result
        // may arrive first.
        Scheduler scheduler = Schedulers.io();
        userInfoRequest.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoObserver(mainPresenter));
        ApiClient.getService().getMessageCount().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MsgCountObserver(mainPresenter));

    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.mine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        String userName = SpUtils.getString("userName");
        String userOrg = SpUtils.getString("userOrg");
        tvRealName.setText(userName);
        tvOrg.setText(userOrg);
        // A userType of "1" hides the collection and alarm rows. Nothing in this class makes them
        // visible again, so they stay hidden for this view.
        String userType = SpUtils.getString("userType");
        if ("1".equals(userType)) {
            layoutCollection.setVisibility(View.GONE);
            layoutAlarm.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // This tab shows neither toolbar button.
        getLeftButton().setVisibility(View.GONE);
        getRightButton().setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfoResponse.User user) {
        if (user != null) {
            // The server photo is loaded when it differs from the current URL, which is then kept
            // in photoUrl for the next comparison. An empty URL loads the default head.
            if (!TextUtils.equals(photoUrl, user.getImageUrl())) {
                String buildUrl = ViewHelper.buildUrl(user.getImageUrl());
                ImageLoader.load(App.appContext, buildUrl, ivPhoto, R.mipmap.mine_default_head);
                photoUrl = user.getImageUrl();
            }
            tvRealName.setText(user.getUserRealName());
            tvOrg.setText(user.getOrgName());
            // Same hiding rule as initViews, but keyed on the server's locationStatus. A fresh
            // response can therefore hide the rows even when the stored userType was not "1".
            if ("1".equals(user.getLocationStatus())) {
                layoutCollection.setVisibility(View.GONE);
                layoutAlarm.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({
            R.id.layout_collection, R.id.layout_alarm, R.id.layout_message,
            R.id.tv_message_count, R.id.layout_user_info, R.id.layout_quit,
            R.id.layout_about, R.id.layout_setting, R.id.layout_feedback
    })
    public void onViewClick(View view) {
        // This check runs on top of the binding's per-frame debounce; when canClick() returns
        // false the tap is dropped.
        if (!ViewHelper.canClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_collection:
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_alarm:
                intent = new Intent(getActivity(), AlarmCenterActivity.class);
                startActivity(intent);
                break;
            // Tapping the badge and tapping its row both open the message centre.
            case R.id.tv_message_count:
            case R.id.layout_message:
                intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_user_info:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_quit:
                // Nothing is cleared here. What happens on confirm depends on
                // TokenExpiredCallback, which receives this fragment.
                ConfirmDialog dialog = new ConfirmDialog(getActivity(),new TokenExpiredCallback(this));
                dialog.message = App.appContext.getString(R.string.quit_login_msg);
                dialog.show();
                break;
            case R.id.layout_about:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMessageBadge(boolean b, int i) {
        // Example: (true, 3) shows "3", while (true, 0) and (false, 5) hide the badge, so a zero
        // count is never displayed.
        if (b && i > 0) {
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText(String.valueOf(i));
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() is false while the fragment is hidden or its view is detached, so resuming
        // in that state skips the refresh.
        if (isVisible()) {
            initData();
        }
    }
}
