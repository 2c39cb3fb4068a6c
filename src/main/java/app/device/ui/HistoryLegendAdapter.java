package app.device.ui;

import android.view.View;

import butterknife.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;

public class HistoryLegendAdapter extends d2.b_2 {

  /**
   * fragment is not kept. Each item supplies its name and colour resource.
   */
  public HistoryLegendAdapter(HistoryDataFragment fragment, int layoutResId, List data) {
    super(layoutResId, data);
  }

  // 绑定图例项
  @Override
  public void a(d2.e_2 helper, Object object) {
    ChartDesc item = (ChartDesc) object;
    helper.getLayoutPosition();
    // R.id.text comes from butterknife's R, while the other ids come from the app's R. The unit is
    // hidden and the line icon is shown in the item's colour.
    helper.f(R.id.text, item.name);
    helper.e(com.cyratro.R.id.tv_unit, false);
    LineIndicatorIcon icon = (LineIndicatorIcon) helper.b(com.cyratro.R.id.icon);
    icon.setVisibility(View.VISIBLE);
    icon.setColor(ViewHelper.getColor2(item.resId));
  }
}
