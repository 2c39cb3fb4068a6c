/*
 * Prepares the time-of-use electric analysis table. After a "SUCCESS" response with data, it
 * builds titles for the date columns and for the fee and amount columns of four periods (sharp,
 * peak, flat, valley), each with the response's fee or amount unit. It then passes the data to
 * ElectricAnalysisPresenter.calculateMaxWidths. Errors dismiss the dialog and show null widths.
 */
package app.energy.analysis;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisTimeResponse;

import androidx.collection.ArrayMap;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ElectricTimeAnalysisObserver implements SingleObserver {

    public final ElectricAnalysisPresenter presenter;

    public ElectricTimeAnalysisObserver(ElectricAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataWidth(null);
    }

    @Override
    public void onSuccess(Object t) {
        EletricAnalysisTimeResponse response = (EletricAnalysisTimeResponse) t;
        // With no view attached, it returns before the code check and leaves the dialog as it is.
        if (presenter.getView() == null) {
            return;
        }
        // A failed code or null data only dismisses the dialog; the view is not called.
        if (!"SUCCESS".equals(response.getCode()) || response.getData() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        EletricAnalysisTimeResponse.Data data = response.getData();
        ArrayMap<String, String> titleMap = new ArrayMap<>();
        String feeUnit = data.getFeeUnit();
        String amountUnit = data.getAmountUnit();
        titleMap.put("proDate", App.appContext.getString(R.string.record_action_time));
        titleMap.put("countStartDate", App.appContext.getString(R.string.count_start_date));
        titleMap.put("countEndDate", App.appContext.getString(R.string.count_end_date));
        // Fee titles use feeUnit and amount titles use amountUnit. Each key, including zyjdd,
        // zyfdd, zypdd and zyvdd, is later looked up in the data's item map to find that column's
        // widest content.
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.sharp_fee, feeUnit, titleMap, "sharpCost");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.sharp_amount, amountUnit, titleMap, "zyjdd");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.peak_fee, feeUnit, titleMap, "peakCost");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.peak_amount, amountUnit, titleMap, "zyfdd");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.flat_fee, feeUnit, titleMap, "flatCost");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.flat_amount, amountUnit, titleMap, "zypdd");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.valley_fee, feeUnit, titleMap, "valleyCost");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.valley_amount, amountUnit, titleMap, "zyvdd");
        data.setTitleMap(titleMap);
        ElectricAnalysisPresenter.calculateMaxWidths(presenter,data);

    }
}
