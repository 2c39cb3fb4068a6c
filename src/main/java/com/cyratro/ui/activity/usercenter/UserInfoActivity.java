/*
 * Read-only profile screen. initData fills the photo, name, account, phone, organisation and
 * address views from strings stored through SpUtils. It hides the address row unless the stored
 * user type is "1". The only action is the toolbar back button, which finishes the activity.
 */
package com.cyratro.ui.activity.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.SpUtils;
import app.ui.base.BasePresenter;
import image.ImageLoader;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.common.ViewHelper;

//用户信息
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.ivPhoto)
    public ImageView ivPhoto;

    @BindView(R.id.tvRealName)
    public TextView tvRealName;

    @BindView(R.id.tvAccountNum)
    public TextView tvAccountNum;

    @BindView(R.id.tvPhoneNum)
    public TextView tvPhoneNum;

    @BindView(R.id.tvOrg)
    public TextView tvOrg;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    /**
     * The whole address row, hidden for any user type other than "1".
     */
    @BindView(R.id.layoutAddress)
    public ViewGroup layoutAddress;

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.personal_info);
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.mipmap.back);
        ibtToobarRight.setVisibility(View.GONE);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Holds the stored photo value read in initData, which is passed through ViewHelper.buildUrl
     * before loading.
     */
    public String photoUrl;

    @Override
    public void initData() {
        photoUrl = SpUtils.getString("userPhoto");
        // The image is loaded only for a non-empty value; otherwise ivPhoto keeps what the layout
        // sets. icon_headimg goes to ImageLoader as its image-resource argument.
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageLoader.load(App.appContext, ViewHelper.buildUrl(photoUrl), ivPhoto, R.mipmap.icon_headimg);
        }

        String name = SpUtils.getString("userName");
        String account = SpUtils.getString("userAccount");
        String phone = SpUtils.getString("phoneNum");
        String org = SpUtils.getString("userOrg");
        String userType = SpUtils.getString("userType");
        String userAddress = SpUtils.getString("userAddress");
        // The address text is set even when the row is then hidden.
        tvAddress.setText(userAddress);
        // "1".equals(userType) is false for null, so a missing user type also hides the address
        // row.
        if (!"1".equals(userType)) {
            layoutAddress.setVisibility(View.GONE);
        }
        tvRealName.setText(name);
        tvAccountNum.setText(account);
        tvPhoneNum.setText(phone);
        tvOrg.setText(org);
    }

    @OnClick
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ibtToolbarLeft:
                // finish() closes the screen directly, rather than going through onBackPressed as
                // the other settings screens do.
                finish();
                break;

        }
    }
}
