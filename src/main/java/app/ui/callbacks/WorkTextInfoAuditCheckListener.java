/*
 * Toggles audit mode on the work text screen. Checking shows a logging-in text and a loading
 * indicator and starts the presenter's login; unchecking shows the audit-mode text and hides the
 * audit person row.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import app.common.ViewHelper;
import app.workflow.WorkTextPresenter;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.WorkTextInfoActivity;

public class WorkTextInfoAuditCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoAuditCheckListener(WorkTextInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.tvAuditState.setText(App.appContext.getString(R.string.login_handing));
      ViewHelper.showLoading(activity, true);
      ((WorkTextPresenter) activity.presenter).login();
    } else {
      activity.tvAuditState.setText(App.appContext.getString(R.string.audit_mode_on));
      // This listener hides the audit person row but never shows it again.
      activity.layoutAuditPerson.setVisibility(android.view.View.GONE);
    }
  }
}
