/*
 * Single source that prepares statistic table data. It calls initTableData with the presenter's
 * view as the Context, then emits the data on success or an error when initTableData returns
 * false.
 */
package app.energy.analysis;

import android.content.Context;

import com.cyratro.model.energyunit.statistic.StatisticChartData;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class StatisticTableInitSource implements SingleOnSubscribe<StatisticChartData> {
    public final StatisticPresenter presenter;
    public final StatisticChartData data;

    public StatisticTableInitSource(StatisticPresenter presenter, StatisticChartData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void subscribe(SingleEmitter<StatisticChartData> emitter) {
        // The view must be a Context; if it has been detached, null is passed to initTableData.
        if (data.initTableData((Context) presenter.getView())){
            emitter.onSuccess(data);
        }else {
            emitter.onError(new Throwable("Data init error"));
        }
    }
}
