package app.ui.view;

import com.cyratro.model.pay.DayCost;
import com.cyratro.model.pay.MonthCost;

import app.ui.base.BaseView;

/**
 * What app.bill.CostPresenter's observers report: a year's monthly cost and the daily use.
 */
public interface CostView extends BaseView {
    void showMonthCost(MonthCost monthCost, boolean success);

    void showDayCost(DayCost dayCost, boolean success);
}
