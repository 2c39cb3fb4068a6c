/*
 * Binds the rows of the full-screen statistics table, where each row is a TableListBean shown as a
 * time cell followed by cells built from its data list. Position 0 also shows the header band with
 * seven column titles, so the headers and the first data row share one view. Every cell width is
 * read from the activity's columnWidths, which must hold at least seven entries, so header and
 * data columns line up. The data cells themselves are filled by the activity's static
 * fillTableRow.
 */
package app.ui.callbacks;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import com.cyratro.ui.activity.FullScreenStasticTableActivity;

import java.util.List;

public class FullScreenTableAdapter extends BaseQuickAdapter {
    public final FullScreenStasticTableActivity activity;

    public FullScreenTableAdapter(FullScreenStasticTableActivity activity,
                                  int layoutResId,
                                  List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final StatisticChartData.TableListBean bean = (StatisticChartData.TableListBean) item;
        final int pos = helper.getLayoutPosition();

        // Only the first row carries the header; its unit band gets the lighter table color and
        // the data area gets the darker one.
        if (pos == 0) {
            helper.setVisible(R.id.unit, true);
            helper.setVisible(R.id.item, true);

            helper.setBackgroundColor(R.id.unit, App.appContext.getResources().getColor(R.color.bg_table_background_lighter));
            helper.setBackgroundColor(R.id.item, App.appContext.getResources().getColor(R.color.bg_table_background));

            helper.setText(R.id.head_time, App.appContext.getString(R.string.time));
            helper.setText(R.id.head_current, App.appContext.getString(R.string.sis_power_consumption));
            helper.setText(R.id.head_avali, App.appContext.getString(R.string.voltage));
            helper.setText(R.id.head_junyun, App.appContext.getString(R.string.electricity));
            helper.setText(R.id.head_fazhi1, App.appContext.getString(R.string.power_factor));
            helper.setText(R.id.head_fazhi2, App.appContext.getString(R.string.rated_capacity));
            helper.setText(R.id.head_call, App.appContext.getString(R.string.energy_site_load_rate));

            // Header widths use the same columnWidths indices as the data cells, so index 0 here
            // and for the time cell below keeps the time column aligned.
            helper.getView(R.id.head_time).getLayoutParams().width = activity.columnWidths[0];
            helper.getView(R.id.head_current).getLayoutParams().width = activity.columnWidths[1];
            helper.getView(R.id.head_avali).getLayoutParams().width = activity.columnWidths[2];
            helper.getView(R.id.head_junyun).getLayoutParams().width = activity.columnWidths[3];
            helper.getView(R.id.head_fazhi1).getLayoutParams().width = activity.columnWidths[4];
            helper.getView(R.id.head_fazhi2).getLayoutParams().width = activity.columnWidths[5];
            helper.getView(R.id.head_call).getLayoutParams().width = activity.columnWidths[6];

            helper.setText(R.id.time, bean.getTime());
            helper.getView(R.id.time).getLayoutParams().width = activity.columnWidths[0];

            final List<StatisticChartData.ItemRealBean> data = bean.getDataList();
            final ViewGroup itemLayout = (ViewGroup) helper.getView(R.id.item);

            FullScreenStasticTableActivity.fillTableRow(activity, itemLayout, data);

        } else {
            // Row views are recycled, so a row reused from position 0 must have its header band
            // hidden again here.
            helper.setVisible(R.id.unit, false);
            helper.setVisible(R.id.item, true);

            // Rows alternate shades across the whole row: position 1 gets the lighter color, 2 the
            // darker, 3 the lighter, and so on.
            if (pos % 2 == 0) {
                ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.bg_table_background,
                        helper.itemView);
            } else {
                ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.bg_table_background_lighter,
                        helper.itemView);
            }

            helper.setText(R.id.time, bean.getTime());
            helper.getView(R.id.time).getLayoutParams().width = activity.columnWidths[0];

            final List<StatisticChartData.ItemRealBean> data = bean.getDataList();
            final ViewGroup itemLayout = (ViewGroup) helper.getView(R.id.item);

            FullScreenStasticTableActivity.fillTableRow(activity, itemLayout, data);

        }
    }
}
