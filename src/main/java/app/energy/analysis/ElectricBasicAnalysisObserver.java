/*
 * Prepares the basic electric analysis table. On a "SUCCESS" response with data, it builds a
 * titleMap whose keys name the data columns, appending units from the response to the price and
 * capacity titles. It stores that map on the data and hands off to
 * ElectricAnalysisPresenter.calculateMaxWidths, which measures the widths and shows them. On
 * error, the dialog is dismissed and the view gets showDataWidth(null).
 */
package app.energy.analysis;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisBasicResponse;

import androidx.collection.ArrayMap;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ElectricBasicAnalysisObserver implements SingleObserver {

    public final ElectricAnalysisPresenter presenter;

    public ElectricBasicAnalysisObserver(ElectricAnalysisPresenter presenter) {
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
        EletricAnalysisBasicResponse response = (EletricAnalysisBasicResponse) t;
        // With no view attached, it returns before the code check and leaves the loading dialog as
        // it is.
        if (presenter.getView() == null) {
            return;
        }
        // A failed code or null data only dismisses the dialog, without calling the view.
        if (!"SUCCESS".equals(response.getCode()) || response.getData() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        EletricAnalysisBasicResponse.Data data = response.getData();
        // After initData, the number of entries must equal the size of the data's item map;
        // otherwise MaxWidthInitSource ends the width pass with an error.
        ArrayMap<String, String> titleMap=new ArrayMap<>();
        String arjbdfUnit = data.getArjbdfUnit();
        String axjbdfUnit = data.getAxjbdfUnit();
        String capacityUnit = data.getCapacityUnit();
        String basicCapacityUnit = data.getBasicCapacityUnit();
        String demandUnit = data.getDemandUnit();
        titleMap.put("proDate", App.appContext.getString(R.string.record_action_time));
        titleMap.put("countStartDate", App.appContext.getString(R.string.count_start_date));
        titleMap.put("countEndDate", App.appContext.getString(R.string.count_end_date));
        titleMap.put("recordCostType", App.appContext.getString(R.string.record_cost_type));
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.record_basic_capacity, basicCapacityUnit, titleMap, "recordBasicCapacity");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.record_capacity_price, capacityUnit, titleMap, "recordCapacityPrice");
        // capacityBasicPrice takes the arjbdf unit, and demandBasicPrice below takes the axjbdf
        // unit.
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.capacity_basic_price, arjbdfUnit, titleMap, "capacityBasicPrice"); 

        titleMap.put("maxActiveDemand", App.appContext.getString(R.string.max_active_demand));
        titleMap.put("maxIdleDemand", App.appContext.getString(R.string.max_idle_demand));
        titleMap.put("maxApparentDemand", App.appContext.getString(R.string.max_apparent_demand));
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.record_demand_price, demandUnit, titleMap, "recordDemandPrice");
        TitleMapHelper.putFormattedTitle(App.appContext, R.string.demand_basic_price, axjbdfUnit, titleMap, "demandBasicPrice");   
        // Even the operate column gets a title, so it is measured and sized like the others.
        titleMap.put("operate", App.appContext.getString(R.string.operate));
        data.setTitleMap(titleMap);
        ElectricAnalysisPresenter.calculateMaxWidths(presenter,data);

    }
}
