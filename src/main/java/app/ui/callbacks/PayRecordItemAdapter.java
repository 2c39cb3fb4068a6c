/*
 * Binds one payment line inside a month group. It shows a detail text joining record name, pay
 * source and pay way with slashes, the amount with its unit, the payer and the time.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.pay.PayRecordItem;
import com.cyratro.ui.activity.PayRecordActivity;

import java.util.List;

public class PayRecordItemAdapter extends BaseQuickAdapter {

    /**
     * The activity argument is accepted but not stored; only the layout and data reach the base
     * adapter.
     */
    public PayRecordItemAdapter(PayRecordActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        PayRecordItem record = (PayRecordItem) item;

        // 缴费项目/缴费渠道/缴费方式
        String sb = record.getRecordName() +
                '/' +
                record.getPaySource() +
                '/' +
                record.getPayWay();
        helper.setText(R.id.tv_month_item_detail, sb);

        String recordValue = record.getRecordValue();
        helper.setText(R.id.tv_month_item_pay_money, recordValue);
        // The enabled state follows the sign: a value starting with "-" enables the amount view,
        // and anything else, including empty or null, disables it.
        if (!TextUtils.isEmpty(recordValue) && recordValue.startsWith("-")) {
            // 负值时启用
            helper.getView(R.id.tv_month_item_pay_money).setEnabled(true);
        } else {
            // 其余情况禁用
            recordValue = "" + recordValue;
            helper.getView(R.id.tv_month_item_pay_money).setEnabled(false);
        }
        // The unit is appended after the sign check and replaces the amount text set above, e.g.
        // "-12.50" with unit "U" shows "-12.50U".
        String tempV = recordValue + record.getUnitName();
        helper.setText(R.id.tv_month_item_pay_money, tempV);
        helper.setText(R.id.tv_month_item_pay_name, record.getPayPerson());
        helper.setText(R.id.tv_time, record.getTime());
    }
}
