/*
 * Binds a monthly cost table whose first position is a header filled from headers. Every other row
 * shows a month name, an amount and a cast amount. Month numbers become names through a string
 * array cached on ViewHelper. Each row's columns take widths from fragment.maxItemWidths when it
 * is set, so the header and body columns line up.
 */
package pay.view;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.MonthCost;
import com.cyratro.ui.fragment.pay.MonthCostFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

import java.util.List;

public class MonthCostAdapter extends BaseQuickAdapter<MonthCost.MonthInfo, BaseViewHolder> {
    public final MonthCostFragment fragment;
    public final String[] headers;

    /**
     * headers must hold at least three titles: month, amount and cast, in that order.
     */
    public MonthCostAdapter(MonthCostFragment fragment, int p_index, List<MonthCost.MonthInfo> datas, String[] headers) {
        super(p_index, datas);
        this.fragment = fragment;
        this.headers = headers;
    }

    @Override
    public void convert(BaseViewHolder helper, MonthCost.MonthInfo item) {
        int position = helper.getLayoutPosition();

        if (position % 2 == 0) {
            helper.itemView
                    .setBackgroundColor(ViewHelper.getColorById(R.color.pay_month_bg_press));
        } else {
            helper.itemView
                    .setBackgroundColor(ViewHelper.getColorById(R.color.pay_month_bg_normal));

        }

        if (position == 0) {
            helper.setGone(R.id.include1, true);
            helper.setGone(R.id.include2, false);
            helper.setText(R.id.txt_month_header, headers[0]);
            helper.setText(R.id.txt_amount_header, headers[1]);
            helper.setText(R.id.txt_cast_header, headers[2]);
        } else {
            // The bottom line is visible only on the row at fragment.maxPosition.
            helper.setVisible(R.id.img_bottom_line, position == fragment.maxPosition);
            helper.setGone(R.id.include1, false);
            helper.setGone(R.id.include2, true);
            // "-" remains when the month is not numeric or has no name. For example, "3" gives
            // index 2, the third name, while "0" gives -1, which throws and is caught.
            String month = "-";
            try {
                int tmp = Integer.valueOf(item.getMonth()) - 1;
                // The names are read from resources once and kept in the static
                // ViewHelper.unitNames for later binds.
                if (ViewHelper.unitNames == null)
                    ViewHelper.unitNames = App.appContext.getResources().getStringArray(R.array.class_num_unit);

                String[] unitNames = ViewHelper.unitNames;
                month = (unitNames.length > tmp) ? unitNames[tmp] : "-";
            } catch (Exception e) {
            }
            helper.setText(R.id.txt_month, month);
            helper.setText(R.id.txt_amount, item.getValue());
            helper.setText(R.id.txt_cast, item.getCastAmount());
        }

        // Widths are applied to both the header and body views in every row, since each row holds
        // both. maxItemWidths needs three entries.
        if (fragment.maxItemWidths != null) {
            helper.getView(R.id.txt_month).getLayoutParams().width = fragment.maxItemWidths[0];
            helper.getView(R.id.txt_month_header).getLayoutParams().width = fragment.maxItemWidths[0];

            helper.getView(R.id.txt_amount).getLayoutParams().width = fragment.maxItemWidths[1];
            helper.getView(R.id.txt_amount_header).getLayoutParams().width = fragment.maxItemWidths[1];

            helper.getView(R.id.txt_cast).getLayoutParams().width = fragment.maxItemWidths[2];
            helper.getView(R.id.txt_cast_header).getLayoutParams().width = fragment.maxItemWidths[2];
        }
    }
}
