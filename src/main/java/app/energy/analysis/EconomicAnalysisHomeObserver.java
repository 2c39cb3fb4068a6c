/*
 * Turns the economic analysis home response into table data for the view. After dismissing the
 * loading dialog, it measures the text of every record and every column header with a throwaway
 * 13sp TextView. It keeps the widest value per column, applies an 80dp floor, and stores those
 * widths on the data before calling showHomeData. On error or a non-"SUCCESS" code the view gets
 * null; with no view attached, nothing is shown.
 */
package app.energy.analysis;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.EconomicAnalysisHomeResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EconomicAnalysisHomeObserver implements SingleObserver {

    public final EconomicAnalysisPresenter presenter;

    public EconomicAnalysisHomeObserver(EconomicAnalysisPresenter presenter) {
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
        presenter.getView().showHomeData(null);

    }

    @Override
    public void onSuccess(Object t) {
        EconomicAnalysisHomeResponse response = (EconomicAnalysisHomeResponse) t;
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        // The constant comes first in equals, so a null code goes to the else branch.
        if ("SUCCESS".equals(response.getCode())) {
            EconomicAnalysisHomeResponse.Data homeData = response.getData();
            // widest text of each of the 7 columns over all records and the column titles
            List<EconomicAnalysisHomeResponse.Record> records = homeData.getPageList().getRecords();
            // Columns 0 to 5 take both record values and headers. Column 6 (share state) is sized
            // from its header alone, because records supply no value for it.
            int[] maxWidths = new int[7];
            // The view is cast to Context to build the measuring TextView, so it must be a Context
            // such as an Activity.
            TextView textView = new TextView((Context) presenter.getView());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            WeakReference<TextView> weakTextView = new WeakReference<>(textView);
            // Set when the weak reference turns out empty. In that case the header pass and
            // setMaxItemWidth are skipped, and homeData is shown without widths.
            boolean textViewCleared = false;
            // With an empty record list, the widths come from the headers alone.
            for (int i = 0; i < records.size(); i++) {
                if (weakTextView.get() == null) {
                    textViewCleared = true;
                    break;
                }
                EconomicAnalysisHomeResponse.Record record = records.get(i);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getCost()), 0, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getEntryCost()), 1, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getCountStartDate()), 2, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getCountEndDate()), 3, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getEnergyConsumption()), 4, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), record.getAveragePrice()), 5, maxWidths, 0);
            }
            if (!textViewCleared) {
                // Headers that carry units are measured as the title joined to the unit from
                // homeData by formatWithUnit, so a long unit widens its column.
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        ViewHelper.formatWithUnit(App.appContext.getString(R.string.calculating_costs), homeData.getCalculatingCostsUnit())), 0, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        ViewHelper.formatWithUnit(App.appContext.getString(R.string.input_expenses), homeData.getInputExpensesUnit())), 1, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        App.appContext.getString(R.string.count_start_date)), 2, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        App.appContext.getString(R.string.count_end_date)), 3, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption_title), homeData.getEnergyConsumptionUnit())), 4, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        ViewHelper.formatWithUnit(App.appContext.getString(R.string.average_price_title), homeData.getAveragePriceUnit())), 5, maxWidths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(),
                        App.appContext.getString(R.string.share_state)), 6, maxWidths, 0);
                // every column is at least 80dp wide
                int minWidth = AutoSizeUtils.dp2px(App.appContext, 80.0F);
                // Example: at density 3, 80dp is 240px. A column whose widest text measured 150px
                // is widened to 240px, while one at 300px keeps 300px.
                for (int i = 0; i < 7; i++) {
                    if (maxWidths[i] < minWidth) {
                        maxWidths[i] = minWidth;
                    }
                }
                homeData.setMaxItemWidth(maxWidths);
            }
            presenter.getView().showHomeData(homeData);
        } else {
            presenter.getView().showHomeData(null);
        }

    }
}
