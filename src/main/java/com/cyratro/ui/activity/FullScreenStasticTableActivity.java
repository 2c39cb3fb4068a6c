/*
 * Shows a statistics table full-screen, using rows and column widths passed in the intent.
 * initView reads both extras and attaches FullScreenTableAdapter to the RecyclerView. fillTableRow
 * writes one row's items into six column groups, sizing each cell from columnWidths and coloring
 * the two change-rate cells through applyTrendColor.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.energyunit.statistic.StatisticChartData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.callbacks.FullScreenTableAdapter;
import app.ui.callbacks.TextColorUtils;
import app.ui.base.BasePresenter;

import java.util.List;

public class FullScreenStasticTableActivity extends BaseActivity {
    @BindView(R.id.recyclerTable)
    public RecyclerView recyclerTable;
    public BaseQuickAdapter tableAdapter;

    /**
     * Table rows from the "intentData" extra; if it is null, the RecyclerView gets no adapter.
     */
    public List<StatisticChartData.TableListBean> tableList;
    /**
     * Widths indexed by column; fillTableRow reads indexes 1 to 6, so the "itemWidth" array that
     * replaces this one in initView must hold at least 7 entries.
     */
    public int[] columnWidths = new int[7];

    @BindView(R.id.iv_fullscreen)
    public View ivFullscreen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_stastic_table;
    }

    @Override
    public void initView() {
        showToolbar(false);
        // The close icon is bound as a plain field, so its click listener is set here rather than
        // by the binding.
        ivFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        tableList = (List<StatisticChartData.TableListBean>) intent.getSerializableExtra("intentData");
        columnWidths = intent.getIntArrayExtra("itemWidth");
        if (tableList != null) {
            // On the first pass the adapter is created with the list; if one already exists, only
            // its data is swapped.
            if (tableAdapter == null) {
                tableAdapter = new FullScreenTableAdapter(FullScreenStasticTableActivity.this, R.layout.item_stastic_energy_fullscreen, tableList);
            } else {
                tableAdapter.setNewData(tableList);
            }
            recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerTable.setAdapter(tableAdapter);
        }
    }

    // Fills columns 1..6 of a table row, one child view per item
    public static void fillTableRow(FullScreenStasticTableActivity activity, ViewGroup parent, List<StatisticChartData.ItemRealBean> itemRealBeanList) {
        // parent needs at least 7 children, each a ViewGroup with at least as many TextViews as
        // the list has items. Item i fills child i of each column group, and child 0 of parent is
        // left untouched.
        for (int i = 0; i < itemRealBeanList.size(); i++) {
            StatisticChartData.ItemRealBean itemRealBean = itemRealBeanList.get(i);
            TextView tvRow2 = (TextView) ((ViewGroup) parent.getChildAt(1)).getChildAt(i);
            tvRow2.getLayoutParams().width = activity.columnWidths[1];
            tvRow2.setVisibility(View.VISIBLE);
            tvRow2.setText(itemRealBean.getDataName());

            TextView tvRow3 = (TextView) ((ViewGroup) parent.getChildAt(2)).getChildAt(i);
            tvRow3.getLayoutParams().width = activity.columnWidths[2];
            tvRow3.setVisibility(View.VISIBLE);
            tvRow3.setText(itemRealBean.getCurrent());

            TextView tvRow4 = (TextView) ((ViewGroup) parent.getChildAt(3)).getChildAt(i);
            tvRow4.getLayoutParams().width = activity.columnWidths[3];
            tvRow4.setVisibility(View.VISIBLE);
            tvRow4.setText(itemRealBean.getTheSameTerm());

            TextView tvRow5 = (TextView) ((ViewGroup) parent.getChildAt(4)).getChildAt(i);
            tvRow5.getLayoutParams().width = activity.columnWidths[4];
            tvRow5.setVisibility(View.VISIBLE);
            tvRow5.setText(itemRealBean.getYearOnYear());
            // Year-on-year and month-on-month are the only cells colored by trend.
            activity.applyTrendColor(itemRealBean.getYearOnYear(), tvRow5);

            TextView tvRow6 = (TextView) ((ViewGroup) parent.getChildAt(5)).getChildAt(i);
            tvRow6.getLayoutParams().width = activity.columnWidths[5];
            tvRow6.setVisibility(View.VISIBLE);
            tvRow6.setText(itemRealBean.getPriorPeriod());

            TextView tvRow7 = (TextView) ((ViewGroup) parent.getChildAt(6)).getChildAt(i);
            tvRow7.getLayoutParams().width = activity.columnWidths[6];
            tvRow7.setVisibility(View.VISIBLE);
            tvRow7.setText(itemRealBean.getMonthOnMonth());
            activity.applyTrendColor(itemRealBean.getMonthOnMonth(), tvRow7);
        }
    }

    /**
     * Picks a text color from a display string. "-", "0" and "0%" are neutral, any other value
     * containing '-' is a fall, and everything else is a rise: "-3.5%" gets textcolor_down and
     * "12%" gets textcolor_up. value must not be null, since it reaches value.contains.
     */
    public final void applyTrendColor(String value, TextView textView) {
        if ("-".equals(value) || "0".equals(value) || "0%".equals(value)) {
            TextColorUtils.setTextColorRes(App.appContext, R.color.textcolor_normal,
                    textView);
        } else {
            // The test looks for '-' anywhere in the string, not only as a leading sign.
            if (value.contains("-")) {
                TextColorUtils.setTextColorRes(App.appContext, R.color.textcolor_down,
                        textView);
            } else {
                TextColorUtils.setTextColorRes(App.appContext, R.color.textcolor_up,
                        textView);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
