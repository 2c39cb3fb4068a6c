/*
 * Dialog that lists demand records in a recycler, one row per record with a time and three demand
 * values. Callers set records and limitHeight before showing it. onCreate inflates the layout,
 * binds the views, optionally caps the list's height and hands the records to bindRecords, which
 * builds the adapter. The close button and an outside touch both dismiss it.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.DemandInfoResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckDemandInfoDialog extends Dialog {
    @BindView(2131296827)
    public ConstraintLayout layoutRoot;
    @BindView(2131297081)
    public RecyclerView recycler;
    @BindView(2131297821)
    public TextView tvYouGongTitle;
    @BindView(2131297811)
    public TextView tvWuGongTitle;
    @BindView(2131297731)
    public TextView tvShiZaiTitle;
    @BindView(2131296864)
    public ViewGroup layoutTitle;

    /**
     * Read once in onCreate. If it is null it is replaced with a new list, and an empty list gains
     * one blank record, so the caller's list may grow by one element.
     */
    public List<DemandInfoResponse.Record> records;
    /**
     * When true, onCreate caps the recycler's height at 180 dp.
     */
    public boolean limitHeight;

    public CheckDemandInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_demand_info);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;//不要背景直接写0.0f
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ButterKnife.bind(this, getWindow().getDecorView());

        setCanceledOnTouchOutside(true);

        findViewById(R.id.btn_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The set is cloned from the root, changed and applied back, so the recycler's other
        // constraints stay as the layout defines them; dp2px converts 180 dp to pixels for the
        // device.
        if (limitHeight) { // 通过设置 recyclerView 的最大高度
            ConstraintSet set = new ConstraintSet();
            set.clone(layoutRoot);
            set.constrainMaxHeight(R.id.recycler, AutoSizeUtils.dp2px(App.appContext, 180));
            set.applyTo(layoutRoot);
        }

        // An empty or missing list still yields one row, because a default-constructed Record is
        // added instead of showing nothing.
        if (records != null && records.size() > 0) {
            bindRecords(records);
        } else {
            if (records == null) {
                records = new ArrayList<>();
            }
            DemandInfoResponse.Record record = new DemandInfoResponse.Record();
            records.add(record);
            bindRecords(records);
        }

    }

    /**
     * Sets a new adapter over the given list. Each row shows "-" for any field that is null or
     * empty.
     */
    public final void bindRecords(List<DemandInfoResponse.Record> records) {
        BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_demand_info, records) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                String text = ((DemandInfoResponse.Record) item).getDateOccur();
                holder.setText(R.id.tvTime, TextUtils.isEmpty(text) ? "-" : text);
                text = ((DemandInfoResponse.Record) item).getMaxActiveDemand();
                holder.setText(R.id.tv_you_gong, TextUtils.isEmpty(text) ? "-" : text);
                text = ((DemandInfoResponse.Record) item).getMaxIdleDemand();
                holder.setText(R.id.tv_wu_gong, TextUtils.isEmpty(text) ? "-" : text);
                text = ((DemandInfoResponse.Record) item).getMaxApparentDemand();
                holder.setText(R.id.tv_shi_zai, !TextUtils.isEmpty(text) ?
                        text :
                        "-"
                );

            }
        };

        // The layout manager is replaced on every call and uses the application context.
        recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
        recycler.setAdapter(adapter);
    }
}
