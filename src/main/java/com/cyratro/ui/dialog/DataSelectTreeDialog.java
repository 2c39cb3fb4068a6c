/*
 * Lets the user pick data items grouped by unit and returns the picks to a DataItemSelectCallback.
 * onCreate inflates the layout, binds the views and calls setData with unitList and
 * selectDataList, so those fields and title need to be set before the dialog is first shown.
 * setData builds a RecyclerView adapter whose rows each hold a tag flow layout. Tags already in
 * selectDataList start checked and are recorded in selectedFlows. handleTagSelection keeps
 * selectedFlows in step with tag taps, and confirming turns selectedFlows into the list passed to
 * the callback.
 */
package com.cyratro.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.FlowSelectData;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.model.interfaces.IDataItemUnitData;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dialogs.DataSelectTreeTagAdapter;
import dialogs.TreeSelectLogListener;
import dialogs.TreeTagClickListener;

import app.common.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import contract.DataItemSelectCallback;

/**
 * 数据选择框
 */
public class DataSelectTreeDialog extends Dialog {
    /**
     * Rebuilt on every setData call over the current unitList; it is also the adapter set on
     * recycler.
     */
    public BaseQuickAdapter adapter;
    public Set<Integer> selectedPositions = new HashSet<>();
    /**
     * After setData this is the caller's own list object, not a copy, and the row adapter reads it
     * directly.
     */
    public List<IDataItemUnitData> unitList = new ArrayList<>();
    /**
     * Holds the preselected items on entry; after setData it is the caller's list, so confirming
     * clears and refills that same list with the current picks.
     */
    public List<IDataItemSelectData> selectDataList = new ArrayList<>();
    public String title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public boolean selectionEnabled = false;
    public boolean autoDismiss = true;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Currently chosen tags in the order they were picked, oldest at index 0; each entry keeps the
     * tag's layout, its position in that layout and the item, so a tag can be unchecked later from
     * any row.
     */
    public List<FlowSelectData> selectedFlows = new ArrayList<>();
    /**
     * Gets one tag adapter per row bind and is emptied only by setData.
     */
    public Set<TagAdapter> flowAdapters = new HashSet<>();
    /**
     * The listener is also held strongly (listener), so that one that only the dialog refers to,
     * as StatisticSelectListener's, still gets the result on OK.
     */
    public WeakReference<DataItemSelectCallback> listenerRef;
    public DataItemSelectCallback listener;

    /**
     * Must be called before confirm is pressed, because onViewClick reads listenerRef directly.
     */
    public void setListener(DataItemSelectCallback listener) {
        this.listener = listener;
        this.listenerRef = new WeakReference<>(listener);
    }


    public DataSelectTreeDialog(@NonNull Activity context) {
        super(context);
    }

    /**
     * Confirm dismisses first, then rebuilds selectDataList from selectedFlows in pick order and
     * passes a fresh copy, so later changes to the field don't reach the callback's list. Cancel
     * only dismisses.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                this.dismiss();
                selectDataList.clear();
                for (FlowSelectData flow : selectedFlows) {
                    selectDataList.add(flow.selectData);
                }
                if (listenerRef.get() != null) {
                    listenerRef.get().onDataItemsSelected(new ArrayList<>(selectDataList));
                }
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
        }
    }


    /**
     * A null unitData leaves all earlier state unchanged. The wildcard lists are cast, not copied,
     * to the element interfaces. recycler must already be bound, which happens in onCreate before
     * this is called there.
     */
    public void setData(List<? extends IDataItemUnitData> unitData, List<? extends IDataItemSelectData> selectDataList) {
        if (unitData == null) {
            return;
        }
        // Drops selections and adapters left from earlier data so the rows built below start from
        // the new preselection alone.
        selectedFlows.clear();
        flowAdapters.clear();
        this.selectDataList = (List<IDataItemSelectData>) selectDataList;
        unitList = (List<IDataItemUnitData>) unitData;
        adapter = new BaseQuickAdapter<IDataItemUnitData, BaseViewHolder>(R.layout.layout_tag_item, unitList) {

            @Override
            public void convert(BaseViewHolder helper, IDataItemUnitData data) {
                helper.setText(R.id.tv_unit_name, data.getUnitName());
                TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_dialog_tag);
                TagAdapter<IDataItemSelectData> tagAdapter = new DataSelectTreeTagAdapter(
                        DataSelectTreeDialog.this, data.getDataItemList(), tagFlowLayout);
                java.util.Set<Integer> dataSet = new HashSet<>();
                // Collects the positions of this unit's items that are in selectDataList, found
                // with contains and so with equals. For items A, B, C, D with B and D preselected,
                // dataSet becomes {1, 3}.
                for (int i = 0; i < data.getDataItemList().size(); i++) {
                    IDataItemSelectData itemData = data.getDataItemList().get(i);
                    DataSelectTreeDialog.this.selectDataList.contains(itemData);
                    if (DataSelectTreeDialog.this.selectDataList.contains(itemData)) {
                        dataSet.add(i);

                        // Skips items already in selectedFlows, compared by identity, so a row
                        // bound a second time adds no duplicate entry; in the example above B and
                        // D are added on the first bind only.
                        boolean existData = false;
                        for (FlowSelectData flow : selectedFlows) {
                            if (itemData == flow.selectData) {
                                existData = true;
                                break;
                            }
                        }
                        if (!existData) {
                            selectedFlows.add(new FlowSelectData(tagFlowLayout, i, itemData));
                        }
                    }
                }
                flowAdapters.add(tagAdapter);
                // The preselected set is put on the adapter before the layout receives it, since
                // the layout reads the adapter's preselected positions when the adapter is
                // attached.
                tagAdapter.setSelectedList(dataSet);

                tagFlowLayout.setAdapter(tagAdapter);
                // Both listeners are given this dialog, and the click listener also gets this
                // row's layout and unit, so a tap can be tied back to this row's items.
                tagFlowLayout.setOnSelectListener(new TreeSelectLogListener(DataSelectTreeDialog.this));
                tagFlowLayout.setOnTagClickListener(new TreeTagClickListener(DataSelectTreeDialog.this, tagFlowLayout, data));
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.appContext);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

    }

    /**
     * Keeps at most three selected tags; selecting a tag with a different unit clears the previous selection.
     */
    public static void handleTagSelection(final DataSelectTreeDialog dialog, final TagFlowLayout parent, IDataItemUnitData data,
                                   int position, boolean selected) {
        // position indexes the unit's item list, the same list and order the row's tag adapter was
        // built from.
        IDataItemSelectData itemData = data.getDataItemList().get(position);
        dialog.selectedFlows.size();
        // Finds the entry for this item by identity, removes its position from the layout's
        // selected set, pushes the set back to the adapter and then drops the entry; an item with
        // no entry changes nothing.
        if (!selected) { // deselect
            int index = -1;
            for (int i = 0; i < dialog.selectedFlows.size(); i++) {
                FlowSelectData flow = dialog.selectedFlows.get(i);
                if (itemData == flow.selectData) {
                    index = i;
                    Set<Integer> positionSet = flow.tagFlowLayout.getSelectedList();
                    positionSet.remove(flow.index);
                    flow.tagFlowLayout.getAdapter().setSelectedList(positionSet);

                    break;
                }
            }
            if (index >= 0) {
                dialog.selectedFlows.remove(index);
            }
        } else {
            // The first entry's unit decides the group. Two units that ViewHelper.isEmptyOrDash
            // both accept match each other; otherwise the units must be equal strings. With
            // entries in kW, tapping a kW item keeps them, while tapping an A item starts over.
            if (dialog.selectedFlows.size() > 0) {
                String currUnit = dialog.selectedFlows.iterator().next().selectData.getItemUnit();
                boolean currIsDash = ViewHelper.isEmptyOrDash(currUnit);
                boolean addIsDash = ViewHelper.isEmptyOrDash(itemData.getItemUnit());

                boolean allDashOrAllNormal = currIsDash && addIsDash || (!currIsDash && currUnit.equals(itemData.getItemUnit()));
                int limit = 3;
                if (!allDashOrAllNormal) {
                    // On a unit mismatch every layout that has a selection is told its data
                    // changed so it redraws, and all entries are dropped before the new tag is
                    // added.
                    for (FlowSelectData flow : dialog.selectedFlows) {
                        if (flow.tagFlowLayout.getSelectedList().size() > 0) {
                            flow.tagFlowLayout.getAdapter().notifyDataChanged();
                        }
                    }
                    dialog.selectedFlows.clear();
                } else {
                    // At the limit the oldest entry is unchecked and removed before the new one is
                    // added, so entries A, B, C plus a tap on D leave B, C, D.
                    if (dialog.selectedFlows.size() >= limit) {
                        FlowSelectData flow = dialog.selectedFlows.get(0);
                        Set<Integer> positionSet = flow.tagFlowLayout.getSelectedList();
                        positionSet.remove(flow.index);
                        if (flow.tagFlowLayout.getAdapter() != null) {
                            flow.tagFlowLayout.getAdapter().setSelectedList(positionSet);
                        }
                        dialog.selectedFlows.remove(0);
                    }
                }
            }
            // Adds the tapped position to the parent layout's current selection, hands the set
            // back to the adapter, and appends the entry last so it is the newest.
            Set<Integer> positionSet = parent.getSelectedList();
            positionSet.add(position);
            positionSet.toString();
            parent.getAdapter().setSelectedList(positionSet);
            dialog.selectedFlows.add(new FlowSelectData(parent, position, itemData));
        }

    }


    /**
     * Binding has to come before setData, which uses recycler. The window dim is set to 0.3, a
     * touch outside cancels the dialog, and title is shown only when it is non-empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_select);
        ButterKnife.bind(this, getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
        setData(unitList, selectDataList);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }
}
