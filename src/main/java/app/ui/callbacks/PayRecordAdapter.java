/*
 * Binds one month group of pay records: a month heading, a nested RecyclerView listing that
 * month's items through PayRecordItemAdapter, and a header click listener that expands or
 * collapses the nested list. The nested list gets a fresh adapter and layout manager on every
 * bind, so a recycled row always shows the current group's items.
 */
package app.ui.callbacks;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.PayRecord;
import com.cyratro.ui.activity.PayRecordActivity;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter {
    public final PayRecordActivity activity;
    public PayRecordAdapter(PayRecordActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PayRecord payRecord = (PayRecord) item;
        String time = payRecord.getTime();
        // The heading goes through formatWithUnit only when the record's time equals the
        // activity's month plus one and the picker's end text equals the activity's year. For
        // example, month 4 matches a time of "5".
        if (String.valueOf(activity.month + 1).equals(time) && String.valueOf(activity.year).equals(activity.datePicker.getEndText())) {
            helper.setText(R.id.tv_time, ViewHelper.formatWithUnit(payRecord.getTime() + App.appContext.getString(R.string.unit_month), App.appContext.getString(R.string.title_top_date)));
        } else {
            helper.setText(R.id.tv_time, payRecord.getTime() + App.appContext.getString(R.string.unit_month));
        }
        RecyclerView list = (RecyclerView) helper.getView(R.id.ll_record_list);
        // 列表
        PayRecordItemAdapter adapter = new PayRecordItemAdapter(activity, R.layout.list_item_payrecord_item,
                payRecord.getRecordList());
        list.setLayoutManager(new LinearLayoutManager(App.appContext));
        list.setAdapter(adapter);

        // 点击展开/折叠
        ImageView arrowIcon = (ImageView) helper.getView(R.id.iv_icon); // 定义箭头的引用
        ViewGroup headLayout = (ViewGroup) helper.getView(R.id.ll_title);
        // This layout position keys the height cached in the activity's recordCounts map, so each
        // row toggles with its own stored height.
        int position = helper.getLayoutPosition();
        // 设置点击事件
        headLayout.setOnClickListener(new ExpandToggleClickListener(this, list, position, arrowIcon));
    }
}
