package app.energy.analysis;

import com.cyratro.model.energyunit.DataItemResponse;

import app.common.ViewHelper;

/**
 * Last step of StatisticPresenter.loadDictTypes. It closes the dialog first, then passes the data
 * items to the view only on SUCCESS, so other codes show nothing.
 */
public class StatisticDataItemCallback implements r7.l_2<DataItemResponse> {
    public final StatisticPresenter presenter;

    public StatisticDataItemCallback(StatisticPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSubscribe(s7.b_2 d) {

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
