/*
 * Handles a pick in the in-page selection dialog. A non-null item is logged with its name and
 * position, and the time picker is opened next. A null item shows a short toast saying the tree
 * has no data. Visibility changes of the dialog are ignored.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.StatisticAnalysisActivity;
import com.cyratro.ui.view.SelectDialogInPage;

import text.StringBuilderUtils;

import app.common.EnergyLog;
import app.common.ToastUtils;

public class StatisticTreeSelectListener implements SelectDialogInPage.OnSelectListener {
    public final StatisticAnalysisActivity activity;

    public StatisticTreeSelectListener(StatisticAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public void onItemSelected(IPageSelectData ipData, int position) {
        if (ipData != null) {
            EnergyLog.logInfo(StringBuilderUtils.create("notifyNewData---newData:").append(ipData.getName()).toString());
            EnergyLog.logInfo("----treeView---onItemClick-->" + position);
            activity.showTimePicker();
        } else {
            // A null item means there is nothing to select, so the user gets a message instead of
            // the time picker.
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.sis_app_tree_no_data),
                    Toast.LENGTH_SHORT);
        }
    }
}
