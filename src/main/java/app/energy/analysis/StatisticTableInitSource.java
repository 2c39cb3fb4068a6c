package app.energy.analysis;

import android.content.Context;

import com.cyratro.model.energyunit.statistic.StatisticChartData;

/**
 * Emits the chart data once its table data is built, using the presenter's view as the Context. A
 * false result from initTableData becomes an error.
 */
public class StatisticTableInitSource implements r7.m_2<StatisticChartData> {
    public final StatisticPresenter presenter;
    public final StatisticChartData data;

    public StatisticTableInitSource(StatisticPresenter presenter, StatisticChartData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void a(r7.k_2<StatisticChartData> emitter) {
        if (data.initTableData((Context) presenter.getView())){
            emitter.onSuccess(data);
        }else {
            emitter.onError(new Throwable("Data init error"));
        }
    }
}
