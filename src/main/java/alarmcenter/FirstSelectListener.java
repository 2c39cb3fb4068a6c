package alarmcenter;

import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;
import com.cyratro.ui.view.SelectDialogInPage;

/**
 * The first drop-down (confirm state, or offline state): a new choice reloads from page 1; opening
 * it closes the second one.
 */
public class FirstSelectListener implements SelectDialogInPage.OnSelectListener {

    public final AlarmCenterFragment fragment;

    public FirstSelectListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        if (isShow && fragment.selectDialog_second.isShowing()) {
            fragment.selectDialog_second.hide();
        }
    }

    @Override
    public void onItemSelected(IPageSelectData model, int selectedPosition) {
        if (model != null) {
            fragment.pageIndex = 1;
            fragment.refreshOrLoad();
        }
    }
}
