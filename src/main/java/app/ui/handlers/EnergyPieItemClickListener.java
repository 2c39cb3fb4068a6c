/*
 * Tapping a row in the pie legend list highlights the pie slice at the same index in data set 0
 * and, because the last argument is true, also calls the chart's selection listener.
 */
package app.ui.handlers;

import android.view.View;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EnergyPieItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyPieItemClickListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View v, int index) {
        fragment.pieChart.highlightValue(index, 0, true);
    }
}
