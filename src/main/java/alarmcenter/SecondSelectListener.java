package alarmcenter;

import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;
import com.cyratro.ui.view.SelectDialogInPage;

/**
 * The second drop-down (alarm type, time type or offline object): a new choice fits the switch to
 * the chosen text and reloads from page 1; opening it closes the first one.
 */
public class SecondSelectListener implements SelectDialogInPage.OnSelectListener {

    public final AlarmCenterFragment fragment;

    public SecondSelectListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        if (isShow && fragment.selectDialog_first.isShowing()) {
            fragment.selectDialog_first.hide();
        }
    }

    @Override
    public void onItemSelected(IPageSelectData model, int selectedPosition) {
        if (model != null) {
            AlarmCenterFragment.adjustSecondSwitchLayout(fragment);
            fragment.pageIndex = 1;
            fragment.refreshOrLoad();
        }
    }
}
