/*
 * Handles taps on the detail cell of the capacity charge table. It shows a loading indicator, then
 * requests demand details for that row's settlement period, and DemandInfoObserver hands the
 * response to the fragment's presenter.
 */
package energy.analysis.ui;

import android.view.View;

import com.cyratro.R;
import com.cyratro.model.energyunit.eletricanalysis.BasicEletricCostTable;
import com.cyratro.ui.fragment.analysis.ElectricCostBasicFragment;

import java.util.List;

import app.energy.analysis.DemandInfoObserver;
import app.energy.analysis.ElectricAnalysisPresenter;
import api.ApiClient;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 电费账单的子项点击事件
 */
public class ElectricCostBasicItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ElectricCostBasicFragment fragment;
    /**
     * Holds the rows in adapter order; the click position indexes straight into this list.
     */
    public final List items;

    public ElectricCostBasicItemClickListener(ElectricCostBasicFragment electricCostListFragment, List items) {
        this.fragment = electricCostListFragment;
        this.items = items;
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view are ignored.
        if (view.getId() == R.id.tv_energy_detail) {
            // A null list, or a position at or past its end, does nothing, and no loading
            // indicator is shown.
            if (items != null && items.size() > position) {
                ViewHelper.showLoading(fragment.getActivity(), true);

                BasicEletricCostTable table = (BasicEletricCostTable) items.get(position);

                // The fragment's presenter must be an ElectricAnalysisPresenter, or this cast
                // throws ClassCastException. The request uses the row's start and end dates, the
                // fragment's energyUnitId and the fixed arguments 1 and 10000. It runs on the io
                // scheduler and delivers to DemandInfoObserver on the Android main thread.
                ElectricAnalysisPresenter presenter = (ElectricAnalysisPresenter) fragment.presenter;
                // 请求该结算时间段的明细数据，结果交给presenter处理
                ApiClient.getApiService().getDemandDetails(table.getCountStartDate(), table.getCountEndDate(),
                                fragment.energyUnitId, 1, 10000)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemandInfoObserver(presenter));
            }
        }
    }
}
