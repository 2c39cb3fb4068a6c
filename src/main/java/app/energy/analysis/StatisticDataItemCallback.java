/*
 * Last step of StatisticPresenter.loadDictTypes. It dismisses the loading dialog first, then shows
 * the chart's energy data items if the view is still attached and the code is SUCCESS. Errors and
 * other codes show nothing, and no further request follows.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.DataItemResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class StatisticDataItemCallback implements SingleObserver<DataItemResponse> {
    public final StatisticPresenter presenter;

    public StatisticDataItemCallback(StatisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DataItemResponse response) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            // 显示图表数据项
            presenter.getView().showEnergyData(response.getData());
        }
    }
}
