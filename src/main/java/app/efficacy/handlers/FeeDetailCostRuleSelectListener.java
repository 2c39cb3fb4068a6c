/*
 * Reacts to a cost rule being picked in the fee detail screen's in-page select dialog. A picked
 * rule sets the PF and chart groups' visibility from its type, stores its id and type on the
 * presenter, and then starts a refresh of the page's refresh layout. A null pick only shows a
 * short toast.
 */
package app.efficacy.handlers;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import app.common.ToastUtils;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import com.cyratro.ui.view.SelectDialogInPage;
import presenter.energy.FeeDetailPresenter;

public class FeeDetailCostRuleSelectListener implements SelectDialogInPage.OnSelectListener {
    public final FeeDetailActivity activity;

    public FeeDetailCostRuleSelectListener(FeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(IPageSelectData data, int position) {
        if (data != null) {
            EconomicCostRuleResponse.Data tariffData = (EconomicCostRuleResponse.Data) data;
            // Only rules of type "01" make the PF group visible, and any other type hides both the
            // PF group and the chart group. This branch never makes the chart group visible again.
            if (!"01".equals(tariffData.getType())) {
                activity.groupPF.setVisibility(View.GONE);
                activity.groupChart.setVisibility(View.GONE);
            } else {
                activity.groupPF.setVisibility(View.VISIBLE);
            }
            // 设置计费类型
            ((FeeDetailPresenter) activity.presenter).costRuleId = tariffData.getId();
            ((FeeDetailPresenter) activity.presenter).mType = tariffData.getType();
            // The arguments are no delay, a 200 ms animation, a drag rate of 1 and animationOnly
            // false, so the layout's refresh listener runs as well as the animation.
            activity.layoutRefresh.autoRefresh(0, 200, 1, false);
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.no_set_empty), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
