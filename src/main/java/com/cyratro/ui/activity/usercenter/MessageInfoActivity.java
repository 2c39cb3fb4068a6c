/*
 * Shows one message using the "time" and "htmlContent" extras sent by the message list screen. The
 * time row is hidden when no time is given. When the content is empty, the text view keeps
 * whatever its layout gives it.
 */
package com.cyratro.ui.activity.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.ui.base.BasePresenter;

public class MessageInfoActivity extends BaseActivity {


    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initData() {
        // The time view is hidden when the time is null or empty, not left blank.
        String timeStr=getIntent().getStringExtra("time");
        if(!TextUtils.isEmpty(timeStr)){
            tvTime.setText(timeStr);
            tvTime.setVisibility(View.VISIBLE);
        }else{
            tvTime.setVisibility(View.GONE);
        }
        String htmlContent=getIntent().getStringExtra("htmlContent");
        if(!TextUtils.isEmpty(htmlContent)){
            // setText receives the string as is, so any markup in it appears as literal text.
            tvContent.setText(htmlContent);
        }
    }

    /**
     * 获取标题
     */
    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.sgc_message_detail);
    }

    @Override
    public void initView() {
        // The back icon goes through onBackPressed, like the system back key.
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageInfoActivity.this.onBackPressed();
            }
        });
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
