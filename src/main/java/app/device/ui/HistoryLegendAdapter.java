/*
 * Binds each ChartDesc legend entry of the history chart to a row: the name fills the text view,
 * and the line icon is made visible and painted with the colour resolved from the entry's resId.
 */
package app.device.ui;

import android.view.View;

import com.cyratro.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryLegendAdapter extends BaseQuickAdapter {

  public HistoryLegendAdapter(HistoryDataFragment fragment, int layoutResId, List data) {
    super(layoutResId, data);
  }

  // 绑定图例项
  @Override
  public void convert(BaseViewHolder helper, Object object) {
    // The adapter is raw-typed, so any list element that is not a ChartDesc throws
    // ClassCastException here.
    ChartDesc item = (ChartDesc) object;
    helper.setText(R.id.text, item.name);
    helper.setGone(com.cyratro.R.id.tv_unit, false);
    LineIndicatorIcon icon = (LineIndicatorIcon) helper.getView(com.cyratro.R.id.icon);
    icon.setVisibility(View.VISIBLE);
    icon.setColor(ViewHelper.getColorById(item.resId));
  }
}
