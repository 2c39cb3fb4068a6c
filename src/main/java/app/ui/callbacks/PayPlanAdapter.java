/*
 * Renders the pay-plan table on the payment info screen, using row 0 as a header row and every
 * later row as a data row. The activity's billingType code decides how many titles and data
 * columns get filled, from one column for "01" up to six for "04". Rows alternate white and table4
 * backgrounds by layout position. When columnWidths is supplied, every title and content cell
 * receives a fixed width by column, so header and data columns line up.
 */
package app.ui.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.PayPlanData;
import com.cyratro.ui.activity.PayInfoActivity;

import java.util.List;

/**
 * 交费计划适配器
 */
public class PayPlanAdapter extends BaseQuickAdapter {
    /**
     * The owning screen; only its billingType is read here.
     */
    public final PayInfoActivity activity;
    /**
     * Header texts are read by index, so the list must hold at least as many entries as the active
     * billing type fills, six for "04", or get() throws IndexOutOfBoundsException.
     */
    public final List headerTitles;
    /**
     * Widths are applied by column index 0 to 5, so a non-null array needs at least six entries.
     */
    public final int[] columnWidths;

    public PayPlanAdapter(PayInfoActivity activity, int layoutResId, List data, List headerTitles, int[] columnWidths) {
        super(layoutResId, data);
        this.activity = activity;
        this.headerTitles = headerTitles;
        this.columnWidths = columnWidths;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PayPlanData payPlanData = (PayPlanData) item;

        // 根据奇偶性设置背景色
        if (helper.getLayoutPosition() % 2 == 0) {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.white, helper.itemView);
        } else {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.table4, helper.itemView);
        }

        // 设置标题
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.ll_title, true);
            helper.setVisible(R.id.ll_content, false);
            // A billingType matching none of the four codes sets no title text at all.
            if ("01".equals(activity.billingType)) {
                helper.setText(R.id.tv_first_title, (CharSequence) headerTitles.get(0));
            } else if ("02".equals(activity.billingType)) {
                helper.setText(R.id.tv_first_title, (CharSequence) headerTitles.get(0));
                helper.setText(R.id.tv_second_title, (CharSequence) headerTitles.get(1));
                helper.setText(R.id.tv_three_title, (CharSequence) headerTitles.get(2));
                helper.setText(R.id.tv_four_title, (CharSequence) headerTitles.get(3));
            } else if ("03".equals(activity.billingType)) {
                helper.setText(R.id.tv_first_title, (CharSequence) headerTitles.get(0));
                helper.setText(R.id.tv_second_title, (CharSequence) headerTitles.get(1));
                helper.setText(R.id.tv_three_title, (CharSequence) headerTitles.get(2));
                helper.setText(R.id.tv_four_title, (CharSequence) headerTitles.get(3));
                helper.setText(R.id.tv_five_title, (CharSequence) headerTitles.get(4));
            } else if ("04".equals(activity.billingType)) {
                helper.setText(R.id.tv_first_title, (CharSequence) headerTitles.get(0));
                helper.setText(R.id.tv_second_title, (CharSequence) headerTitles.get(1));
                helper.setText(R.id.tv_three_title, (CharSequence) headerTitles.get(2));
                helper.setText(R.id.tv_four_title, (CharSequence) headerTitles.get(3));
                helper.setText(R.id.tv_five_title, (CharSequence) headerTitles.get(4));
                helper.setText(R.id.tv_six_title, (CharSequence) headerTitles.get(5));
            }
        } else {
            helper.setVisible(R.id.ll_title, false);
            helper.setVisible(R.id.ll_content, true);
            // The description column is filled for every billing type, including "01", which shows
            // only that column.
            helper.setText(R.id.tv_first, payPlanData.getDesc());
            if ("01".equals(activity.billingType)) {
                // DO NOTHING
            } else if ("02".equals(activity.billingType)) {
                // "02" fills three extra columns from getFirst, getSecond and getThird. "03" fills
                // four price columns instead, and "04" fills a region column followed by the same
                // four prices.
                helper.setText(R.id.tv_second, payPlanData.getFirst());
                helper.setText(R.id.tv_three, payPlanData.getSecond());
                helper.setText(R.id.tv_four, payPlanData.getThird());
            } else if ("03".equals(activity.billingType)) {
                helper.setText(R.id.tv_second, payPlanData.getSharpPrice());
                helper.setText(R.id.tv_three, payPlanData.getPeakPrice());
                helper.setText(R.id.tv_four, payPlanData.getFlatPrice());
                helper.setText(R.id.tv_five, payPlanData.getValleyPrice());
            } else if ("04".equals(activity.billingType)) {
                helper.setText(R.id.tv_second, payPlanData.getRegion());
                helper.setText(R.id.tv_three, payPlanData.getSharpPrice());
                helper.setText(R.id.tv_four, payPlanData.getPeakPrice());
                helper.setText(R.id.tv_five, payPlanData.getFlatPrice());
                helper.setText(R.id.tv_six, payPlanData.getValleyPrice());
            }
        }

        // 动态设置每行每一列间隔宽度
        if (columnWidths != null) {
            helper.getView(R.id.tv_first).getLayoutParams().width = columnWidths[0];
            helper.getView(R.id.tv_first_title).getLayoutParams().width = columnWidths[0];
            helper.getView(R.id.tv_second).getLayoutParams().width = columnWidths[1];
            helper.getView(R.id.tv_second_title).getLayoutParams().width = columnWidths[1];
            helper.getView(R.id.tv_three).getLayoutParams().width = columnWidths[2];
            helper.getView(R.id.tv_three_title).getLayoutParams().width = columnWidths[2];
            helper.getView(R.id.tv_four).getLayoutParams().width = columnWidths[3];
            helper.getView(R.id.tv_four_title).getLayoutParams().width = columnWidths[3];
            helper.getView(R.id.tv_five).getLayoutParams().width = columnWidths[4];
            helper.getView(R.id.tv_five_title).getLayoutParams().width = columnWidths[4];
            helper.getView(R.id.tv_six).getLayoutParams().width = columnWidths[5];
            helper.getView(R.id.tv_six_title).getLayoutParams().width = columnWidths[5];
        }
    }
}
