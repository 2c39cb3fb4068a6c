package app.ui.handlers;

import android.view.View;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import adapter.BaseAdapter2;

public class EnergyPieItemClickListener implements BaseAdapter2.OnItemClickListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyPieItemClickListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseAdapter2 a, View v, int index) {
        fragment.pieChart.highlightValue(index, 0, true);
    }
}
