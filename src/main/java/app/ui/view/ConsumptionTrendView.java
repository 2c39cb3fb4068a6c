package app.ui.view;

import com.cyratro.model.pay.ConsumptionTrend;

import app.ui.base.BaseView;

/**
 * What app.bill.ConsumptionTrendPresenter reports: the trend, and whether it was asked for the
 * line chart.
 */
public interface ConsumptionTrendView extends BaseView {
    void showConsumptionTrend(ConsumptionTrend trend, boolean lineChart, boolean success);
}
