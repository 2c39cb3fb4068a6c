/*
 * Base fragment that ties each screen to a BaseActivity host and to a presenter. On attach, it
 * records the subclass's simple name for the lifecycle logs and keeps the host as a BaseActivity.
 * Building the view inflates the subclass layout, binds ButterKnife fields, creates the presenter
 * and gives it a weak reference to the fragment, then calls initViews. Each resume then calls
 * onBecomeVisible, which by default sets the toolbar title, hides the progress view and calls
 * initData. The resumed and hidden flags mirror the latest lifecycle callbacks.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.common.EnergyLog;
import app.common.ViewHelper;

import com.cyratro.base.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public View rootView;
    public BaseActivity activity;
    public String className;

    /**
     * True from onResume until the next onPause.
     */
    public boolean resumed;
    /**
     * Holds the value from the last onHiddenChanged call; false until the first call.
     */
    public boolean hidden;

    public abstract int getLayoutId();

    public abstract String getTitleText();

    public abstract void initData();

    public abstract void initViews();

    public abstract P createPresenter();

    /**
     * Called from onResume; subclasses can override it to change what showing the page does.
     */
    public void onBecomeVisible() {
        initWhenVisible();
    }

    public void initWhenVisible() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---initWhenVisiable---"+className);
        if (activity != null) {
            String str = getTitleText();
            // A null or empty title leaves the toolbar title the activity already has.
            if (!TextUtils.isEmpty(str)) {
                activity.setToolbarTitle(getTitleText());
            }
        }
        showProgress(false);
        this.initData();
    }

    public void showMessage(String text, boolean isErr) {
        // getActivity is null once detached, and the message is then dropped; the host must be a
        // BaseActivity for the cast.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showEmptyMessage(text, isErr);
    }

    public void showProgress(boolean show) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showEmptyView(show);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onActivityCreated---"+className);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set before any other callback logs, so later lifecycle logs carry the subclass name.
        className = this.getClass().getSimpleName();
        EnergyLog.logDebug("BaseFragment---LifeCycle---onAttach---"+className);
        // Any host that is not a BaseActivity makes this cast throw ClassCastException.
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnergyLog.logDebug("BaseFragment---LifeCycle---onCreate---name-->"+className);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onCreateView---name-->"+className);
        ViewHelper.dismissDialog();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initViews, so bound fields are already set when the subclass uses
        // them.
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null)
            presenter.viewRef = new WeakReference<>(this);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onDestroy---name-->"+className);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onDestroyView---"+className);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onDetach---"+className);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        EnergyLog.logDebug(String.format("BaseFragment--LifeCycle--onHiddenChanged--class:%s--hidden：%s", className, hidden));
        // Stored before super, so code reacting to the change sees the new value.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onPause---"+className);
        super.onPause();
        // Cleared after super.onPause, unlike onResume, which sets it before super.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onResume---"+className);
        resumed = true;
        super.onResume();
        // Runs on every resume, including returning from another screen, so initData reloads each
        // time.
        onBecomeVisible();
    }

    @Override
    public void onStart() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onStart---"+className);
        super.onStart();
    }

    @Override
    public void onStop() {
        EnergyLog.logDebug("BaseFragment---LifeCycle---onStop---"+className);
        super.onStop();
    }

    public ImageButton getRightButton() {
        // Null while not attached to an activity.
        return activity != null ? activity.ibtToobarRight : null;
    }

    public ImageButton getLeftButton() {
        return activity != null ? activity.ibtToolbarLeft : null;
    }
}
