/*
 * Drives the electric analysis tables. requestPowerFactor fetches power factor data on the io
 * scheduler and, back on the main thread, attaches a title for each column to the data.
 * calculateMaxWidths then measures column widths on the io scheduler through MaxWidthInitSource
 * and delivers the result to ElectricMaxWidthObserver on the main thread. The basic and time
 * observers in this package feed their data into the same calculateMaxWidths step, so all three
 * tables end in DemandView.showDataWidth.
 */
package app.energy.analysis;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisPowerFactorResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

import java.util.HashMap;

import app.presenter.RequestMapBuilder;
import app.ui.base.BasePresenter;
import androidx.collection.ArrayMap;
import maps.MapBuilder;
import app.common.ViewHelper;
import view.energy.DemandView;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class ElectricAnalysisPresenter extends BasePresenter<DemandView> {

    /**
     * Static, so observers holding only a presenter reference can start the width pass. The data
     * must already carry its titleMap, because MaxWidthInitSource compares that map against the
     * item map.
     */
    public static void calculateMaxWidths(ElectricAnalysisPresenter presenter, IDataMaxWidth data){
        MaxWidthInitSource source = new MaxWidthInitSource(presenter, data);
        // SingleCreate wraps the source directly. subscribeOn runs the measuring work on an io
        // thread, and observeOn below returns the result to the main thread.
        Single single = new SingleCreate<>(source).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        ElectricMaxWidthObserver observer = new ElectricMaxWidthObserver(presenter);
        // any other failure of the subscription is reported as a NullPointerException
        try {
            single.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Asks the service for power factor data for one cost rule, energy unit, date range and type.
     * There is no return value; results reach the view only through the observer built below.
     */
    public void requestPowerFactor(String costRuleId,
                                                             String energyUnitId,
                                                             String startDate, String endDate, String type){
        // MapBuilder.of seeds the request map with costRuleId and energyUnitId, and startDate is
        // then added directly.
        HashMap map = MapBuilder.of("costRuleId", costRuleId,
                        "energyUnitId", energyUnitId);
        map.put("startDate", startDate);
        // The endDate and type pairs go to addParamsAndGetService together with the same map, and
        // getPowerFactorData is then called on what it returns, with that map.
        Single single = RequestMapBuilder.addParamsAndGetService(map, "endDate", endDate, "type", type)
                .getPowerFactorData(map)
                .subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        SingleObserver observer = new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().showDataWidth(null);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        EletricAnalysisPowerFactorResponse response = (EletricAnalysisPowerFactorResponse) t;
                        if (getView() == null) {
                            return;
                        }
                        // A failed code or missing data only dismisses the dialog. The view is not
                        // told, so it keeps whatever it showed before.
                        if (!"SUCCESS".equals(response.getCode()) || response.getData() == null) {
                            ViewHelper.dismissDialog();
                            return;
                        }
                        EletricAnalysisPowerFactorResponse.Data data = response.getData();
                        String toAdjustTheElectricityBillUnit = data.getToAdjustTheElectricityBillUnit();
                        String wgsumUint = data.getWgsumUint();
                        String zygddUint = data.getZygddUint();
                        // Keys name the data fields each column shows. Column index later follows
                        // this ArrayMap's iteration order, which goes by key hash rather than
                        // insertion order. Titles that carry units go through TitleMapHelper so
                        // the unit is appended.
                        ArrayMap<String,String> titleMap = new ArrayMap<>();
                        titleMap.put("proDate", App.appContext.getString(R.string.record_action_time)); 
                        titleMap.put("countStartDate", App.appContext.getString(R.string.count_start_date)); 
                        titleMap.put("countEndDate", App.appContext.getString(R.string.count_end_date));
                        titleMap.put("glyss", App.appContext.getString(R.string.glyss));
                        titleMap.put("factorStandard", App.appContext.getString(R.string.factor_standard));
                        TitleMapHelper.putFormattedTitle(App.appContext, R.string.zygdd, zygddUint, titleMap, "zygdd");
                        TitleMapHelper.putFormattedTitle(App.appContext, R.string.wgsum, wgsumUint, titleMap, "wgsum");
                        titleMap.put("rewardsPunishmentNum", App.appContext.getString(R.string.rewards_punishment_num));
                        TitleMapHelper.putFormattedTitle(App.appContext, R.string.factor_standard_count_cost, toAdjustTheElectricityBillUnit, titleMap, "factorStandardCountCost");                   
                        data.setTitleMap(titleMap);
                        // The dialog stays open here. ElectricMaxWidthObserver dismisses it once
                        // the width pass ends, whether the pass succeeds or fails.
                        calculateMaxWidths(ElectricAnalysisPresenter.this, data);

                    }
                };
        // any other failure of the subscription is reported as a NullPointerException
        try {
            single.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

    }
}
