/*
 * Loads the statistic screen. loadDictTypes fetches two dictionary lists in sequence, shows them,
 * and then requests the chart's energy data items. loadBarChart and loadLineChart fetch chart data
 * for the deviceModel date range, unitId and the chosen items. Both seed tableMap through
 * initTableMap before showing the chart. StatisticTableInitSource then fills the map further on a
 * background thread, and StatisticDataObserver receives the result on the main thread.
 */
package app.energy.analysis;

import android.text.TextUtils;

import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.statistic.StatisticChartData;

import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import app.range.DateRangeProvider;
import app.common.ViewHelper;
import view.energy.StatisticView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class StatisticPresenter extends BasePresenter<StatisticView> {

    /**
     * Sent with the energy-item request and both chart requests, so it must be set before any of
     * them start.
     */
    public String unitId;
    public DateRangeProvider deviceModel;
    public TimeConfigRule timeRule;

    public List<DicTypeResponse.DicType> firstDicTypes;
    public List<DicTypeResponse.DicType> secondDicTypes;
    /**
     * Counts the calls to loadDictTypes. Each response reads it to pick firstDicTypes (1) or
     * secondDicTypes (2), and reaching 2 stops the recursion.
     */
    public int requestCount = 0;
    // 缓存图表的表格数据
    public HashMap<String,HashMap<String, StatisticChartData.ItemRealBean>> tableMap;

    /**
     * Sets tableMap from the first non-null chart data and starts background initialization. Later
     * calls return at once while the field is non-null, so whichever chart loads first seeds it.
     * If getTableMap returned null, a later call runs this again. Null data leaves the map unset
     * and starts nothing.
     */
    public static void initTableMap(StatisticPresenter presenter,StatisticChartData data) {
        if (presenter.tableMap != null) {return;}
        if (data != null) {presenter.tableMap = data.getTableMap();} else {return;}
        // 在子线程初始化data
        new SingleCreate<>(new StatisticTableInitSource(presenter,data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new StatisticDataObserver(presenter));
    }

    /*
     * 把数据项的code和id分别用,分隔拼接
     */
    public String[] buildDataParams(List<DataItemResponse.EnergyDataItem> energyDataItemList) {
        // Returns {codes, ids}, each joined with commas and with empty values skipped. A null list
        // gives two empty strings. Example: items (A,1), (null,2), (C,"") give {"A,C", "1,2"}.
        if (energyDataItemList == null) { return new String[]{"", ""}; }
        StringBuilder dataCode = new StringBuilder();
        StringBuilder dataId = new StringBuilder();
        for (DataItemResponse.EnergyDataItem energyDataItem : energyDataItemList) {
            if (!TextUtils.isEmpty(energyDataItem.getDataCode())) {
                dataCode.append(energyDataItem.getDataCode());
                dataCode.append(",");
            }
            if (!TextUtils.isEmpty(energyDataItem.getId())) {
                dataId.append(energyDataItem.getId());
                dataId.append(",");
            }
        }
        // Drops the trailing comma left by the loop. The step is skipped when nothing was
        // appended, so an all-empty list gives empty strings rather than an index error.
        if (dataCode.length() > 0) {
            dataCode.deleteCharAt(dataCode.length() - 1);
        }
        if (dataId.length() > 0) {
            dataId.deleteCharAt(dataId.length() - 1);
        }
        return new String[]{dataCode.toString(), dataId.toString()};
    }


    /**
     * The first call uses the given dictType and recurses once with T_DIC_DATATYPE. The second
     * response shows both lists and starts the energy-item request, and StatisticDataItemCallback
     * closes the dialog when that request ends.
     */
    public void loadDictTypes(final String dictType) {
        if (getView() == null) {
            return;
        }
        ViewHelper.showLoading((BaseActivity) getView(), true);
        requestCount++;
        // 1.加载字典数据
        ApiClient.getService().getDictChildList(dictType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DicTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                    }

                    @Override
                    public void onSuccess(DicTypeResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        if (!"SUCCESS".equals(response.getCode())) {
                            ViewHelper.dismissDialog();
                            return;
                        }
                        // Trace: call 1 raises requestCount to 1, so its response fills
                        // firstDicTypes and triggers call 2. Call 2 raises the count to 2, so its
                        // response fills secondDicTypes and takes the else branch.
                        if (requestCount == 1) {
                            firstDicTypes = response.getData();
                        } else if (requestCount == 2) {
                            secondDicTypes = response.getData();
                        }
                        if (requestCount < 2) {
                            loadDictTypes("T_DIC_DATATYPE");
                        } else {
                            // The view receives a copy without the entry whose code is "01".
                            // secondDicTypes itself keeps every entry, and the default selection
                            // below reads that full list.
                            List<DicTypeResponse.DicType> list = new ArrayList<>();
                            for (DicTypeResponse.DicType dicType: secondDicTypes) {
                                if ( !"01".equals(dicType.getDictCode()) ) {
                                    list.add(dicType);
                                }
                            }
                            getView().showDicTypes(firstDicTypes, list);
                            // 2.加载图表数据项
                            String selectType = secondDicTypes.get(1).getDictCode();
                            ViewHelper.showLoading((BaseActivity) getView(), true);
                            // The default type is the code of the second entry of the full list,
                            // so that list needs at least two entries.
                            api.ApiClient.getService().getEnergyUnitData(unitId, selectType)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new StatisticDataItemCallback(StatisticPresenter.this));
                        }
                    }
                });

    }

    /**
     * 加载柱状图图表数据
     */
    public void loadBarChart(String selectType, List<DataItemResponse.EnergyDataItem> energyDataItemList) {
        // Codes and ids are sent as the two comma-separated strings from buildDataParams. The
        // start and end text come from deviceModel, which must be set before this call.
        String[] params = buildDataParams(energyDataItemList);
        api.ApiClient.getService().getEnergyStatisticsV2(
                selectType, deviceModel.getStartText(), deviceModel.getEndText(), unitId, params[0],params[1]
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<StatisticChartData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null) {
                            return;
                        }
                        // A null chart tells the view there is nothing to draw. The same signal is
                        // used for non-SUCCESS codes and missing data.
                        getView().showStatisticChart(null);
                    }

                    @Override
                    public void onSuccess(ApiResponse<StatisticChartData> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (!"SUCCESS".equals(response.getCode()) || response.getData() == null) {
                            getView().showStatisticChart(null);
                            return;
                        }
                        // true marks the data as bar-chart data. loadLineChart sets false on the
                        // same flag.
                        response.getData().setBarOrLineChart(true);
                        // 提前给map赋予初始化数据
                        initTableMap(StatisticPresenter.this,response.getData());
                        getView().showStatisticChart(response.getData());
                    }
                });
    }

    /**
     * 加载折线图图表数据
     */
    public void loadLineChart(String selectType, List<DataItemResponse.EnergyDataItem> energyDataItemList) {
        String[] params = buildDataParams(energyDataItemList);
        // This has the same request shape and handling as loadBarChart, but targets the
        // line-statistics endpoint.
        api.ApiClient.getService().getEnergyStatisticsLine(
                selectType, deviceModel.getStartText(), deviceModel.getEndText(), unitId, params[0],params[1]
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<StatisticChartData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null) {
                            return;
                        }
                        getView().showStatisticChart(null);
                    }

                    @Override
                    public void onSuccess(ApiResponse<StatisticChartData> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (!"SUCCESS".equals(response.getCode()) || response.getData() == null) {
                            getView().showStatisticChart(null);
                            return;
                        }
                        // false marks the data as line-chart data, the opposite of what
                        // loadBarChart sets.
                        response.getData().setBarOrLineChart(false);
                        // 提前给map赋予初始化数据
                        initTableMap(StatisticPresenter.this, response.getData());
                        getView().showStatisticChart(response.getData());
                    }
                });
    }

}
