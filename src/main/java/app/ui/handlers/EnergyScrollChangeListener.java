/*
 * On any scroll of the energy page, clears the highlights on the operate, rank and event charts
 * and hides the operate popup.
 */
package app.ui.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

public class EnergyScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyScrollChangeListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // highlightValues does not call the selection listener, so the popup, which
        // OperateChartSelectListener hides only on deselection, is hidden directly on the next
        // line.
        fragment.barChartOperate.highlightValues(null);
        fragment.layoutOpeDialog.setVisibility(View.GONE);
        fragment.barChartRank.highlightValues(null);
        fragment.lineChartEvent.highlightValues(null);
    }
}
