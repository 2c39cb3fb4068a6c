/*
 * Shows the prepared statistic chart data. Both outcomes dismiss the loading dialog, and an error
 * is also logged. An attached view gets the data on success, or null on error, via
 * showCompareChart.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.statistic.StatisticChartData;

import app.common.EnergyLog;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class StatisticDataObserver implements SingleObserver {

    public final StatisticPresenter presenter;

    public StatisticDataObserver(StatisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        EnergyLog.logError("StatisticAnalysisPresenter---dealData---onError---e:"+e);
        if (presenter.getView()==null){
            return;
        }
        presenter.getView().showCompareChart(null);

    }

    @Override
    public void onSuccess(Object t) {
        // There is no code check here; the item is passed on as is.
        StatisticChartData data = (StatisticChartData) t;
        ViewHelper.dismissDialog();
        if (presenter.getView()==null){
            return;
        }
        presenter.getView().showCompareChart(data);

    }
}
