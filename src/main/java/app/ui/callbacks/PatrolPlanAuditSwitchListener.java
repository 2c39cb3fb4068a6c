/*
 * Reacts to the audit switch on the patrol plan screen. Turning it on updates the state label,
 * shows loading and calls the presenter's login. Turning it off updates the label and hides the
 * audit person layout.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.PatrolPlanInfoActivity;

import app.common.ViewHelper;

import app.workflow.PatrolResultPresenter;

public class PatrolPlanAuditSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PatrolPlanInfoActivity activity;

    public PatrolPlanAuditSwitchListener(PatrolPlanInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.tvAuditState.setText(App.appContext.getString(R.string.is_check_open));

            // activity.presenter must be a PatrolResultPresenter, or this cast throws.
            final PatrolResultPresenter presenter = (PatrolResultPresenter) activity.presenter;

            ViewHelper.showLoading(activity, true);
            presenter.login();

        } else {
            activity.tvAuditState.setText(App.appContext.getString(R.string.is_check_close));
            activity.layoutAuditPerson.setVisibility(android.view.View.GONE);
        }
    }
}
