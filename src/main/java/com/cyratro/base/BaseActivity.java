/*
 * Base activity for screens paired with a presenter. onCreate makes the status bar transparent and
 * inflates a shared activity_base frame that holds the toolbar and an empty-data text. It places
 * the subclass layout inside that frame's content_container and binds views with ButterKnife. It
 * then creates the presenter, links it back through a weak reference, and calls initView followed
 * by initData. The setContentView overloads are redirected so that subclass content lands inside
 * the container instead of replacing the frame. The static currentActivity tracks the last resumed
 * instance so that the update dialog attaches to the visible screen.
 */
package com.cyratro.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.UpdateRespnnse;
import com.cyratro.ui.dialog.UpdateDialog;

import app.config.AppConfig;

import java.lang.ref.WeakReference;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

import app.common.EnergyLog;
import app.common.LocaleUtils;

/**
 * 提供presenter的创建、view和presenter的关联
 */

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set in onResume and cleared in onDestroy if it still refers to the activity being
     * destroyed.
     */
    public static BaseActivity currentActivity = null;

    /**
     * Created by createPresenter during onCreate; when it is null, no view reference is set.
     */
    public P presenter;
    public ViewGroup contentContainer;
    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null before it, so the
     * show and set methods must not run earlier.
     */
    @BindView(2131296666)
    public ImageButton ibtToolbarLeft;
    @BindView(2131296667)
    public ImageButton ibtToobarRight;
    @BindView(2131297296)
    public ViewGroup toolbarLayout;
    @BindView(2131297787)
    public TextView tvToolbarTitle;
    @BindView(2131297786)
    public TextView tvToolbarRight;
    @BindView(2131297621)
    public TextView tv_nodata;

    public void showEmptyView(boolean show) {
        this.tv_nodata.setText(App.appContext.getString(R.string.no_data));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hiding removes the text from the
        // layout.
        int visibility;
        if(show) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        this.tv_nodata.setVisibility(visibility);
    }

    public void showToolbar(boolean show) {
        int visibility;
        if(show) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        this.toolbarLayout.setVisibility(visibility);
    }

    /**
     * Uses currentActivity rather than this as the dialog's context, so the dialog goes to the
     * last resumed BaseActivity. Nothing is shown when no activity is current, data is null, or
     * show is false.
     */
    public void showUpdateDialog(UpdateRespnnse.Data data, boolean show) {
        if(currentActivity == null) {
            return;
        }
        if(data != null && show) {
            UpdateDialog dialog = new UpdateDialog(currentActivity);
            dialog.updateData = data;
            dialog.show();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    public abstract P createPresenter();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = this.getWindow();
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Clears FLAG_TRANSLUCENT_STATUS and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because the
        // window must draw the bar background for setStatusBarColor to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int uiFlags;
        // The flag set ORed in depends on whether the API level is at least M; the OR keeps bits
        // the decor view already had.
        if(currentapiVersion >= Build.VERSION_CODES.M) {
            uiFlags = 9472;
        } else {
            uiFlags = 1280;
        }

        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | uiFlags);
        window.setStatusBarColor(Color.TRANSPARENT);


        super.onCreate(savedInstanceState);
        EnergyLog.logInfo("BaseActivity---onCreate");
        // Clearing android.R.id.content leaves the inflated base frame as its only child;
        // activity_base must contain content_container.
        ViewGroup content = (ViewGroup)this.findViewById(android.R.id.content);
        content.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);
        this.contentContainer = (ViewGroup)inflater.inflate(R.layout.activity_base, content, true).findViewById(R.id.content_container);

        // The override below inflates the subclass layout into contentContainer, so
        // contentContainer has to be assigned first.
        this.setContentView(this.getLayoutId());
        // Binding against the decor view finds both the base frame's toolbar views and views in
        // the subclass layout.
        ButterKnife.bind(this,this.getWindow().getDecorView());

        if(this.toolbarLayout != null) {
            this.toolbarLayout.setPadding(0, AppConfig.statusBarHeight, 0, 0);
        }

        this.ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.onBackPressed();
            }
        });

        String title = this.getTitleText();
        this.setToolbarTitle(title);

        // The presenter is created after binding and setting the title, and initView runs before
        // initData, so both can rely on bound views.
        this.presenter = this.createPresenter();
        if(this.presenter != null) {
            this.presenter.viewRef = new WeakReference(this);
        }
        this.initView();
        this.initData();
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the reference names the resuming instance from this point
        // on.
        currentActivity = this;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Only the current instance clears the reference, so destroying a background activity
        // keeps the visible one registered.
        if(currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, this.contentContainer, true);
    }

    public abstract String getTitleText();

    public abstract int getLayoutId();

    /**
     * A null or empty title leaves the toolbar text unchanged.
     */
    public void setToolbarTitle(String title) {
        if(TextUtils.isEmpty(title)) {
            return;
        }

        this.tvToolbarTitle.setText(title);

    }

    public void showEmptyMessage(String message, boolean show) {
        this.tv_nodata.setText(message);
        int visibility;
        if(show) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.tv_nodata.setVisibility(visibility);
    }

    @Override
    public void setContentView(View view) {
        // Both View overloads add to the container, so repeated calls append views rather than
        // replace them.
        this.contentContainer.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.contentContainer.addView(view, params);
    }
}
