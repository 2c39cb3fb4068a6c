/*
 * Fragment base that wires the host toolbar's left and right buttons to overridable handlers.
 * Setup runs from onActivityCreated and again each time the fragment is un-hidden, not on resume.
 * Each setup rebinds the buttons, calls initListeners, and then runs the base title and initData
 * steps.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.ViewHelper;

import com.cyratro.R;

public abstract class ToolbarFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment<V, P> {
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // canClick gates both buttons, so clicks it rejects reach neither handler.
            if (!ViewHelper.canClick()) return;

            switch (v.getId()) {
                case R.id.ibt_toolbar_left:
                    // 左按钮
                    onLeftButtonClick();
                    break;
                case R.id.ibt_toobar_right:
                    // 右按钮
                    onRightButtonClick();
                    break;
                default:
                    break;
            }
        }
    };

    public abstract void initListeners();

    public void onLeftButtonClick() {
    }

    public void onRightButtonClick() {
    }

    @Override
    public void onBecomeVisible() {
        showProgress(false);
    }

    @Override
    public void initWhenVisible() {
        // Needs the fragment attached, because getLeftButton and getRightButton return null
        // otherwise.
        getLeftButton().setOnClickListener(clickListener);
        getRightButton().setOnClickListener(clickListener);
        initListeners();
        super.initWhenVisible();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWhenVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-running setup on show reclaims the shared toolbar buttons from whichever fragment set
        // them last.
        if (!hidden) {
            initWhenVisible();
        }
    }
}
