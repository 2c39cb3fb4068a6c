/*
 * Dialog for choosing operate bodies from a tag flow layout; selectedFlowData holds the picks in
 * the order they were chosen. Callers set items and selectedItems before showing it. onCreate
 * shows the flow layout and calls bindData, which marks the tags already chosen and records them.
 * onSelectChanged adds or drops entries and evicts the oldest once three are held. Confirm copies
 * the entries back into selectedItems and passes a copy to the activity.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.FlowSelectData;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import dialogs.DataSelectTagAdapter;
import dialogs.DataSelectTagClickListener;
import dialogs.SelectLogListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import contract.OnDataSelectedListener;

public class DataSelectDialog extends Dialog {
    public Set<Integer> selectedPositions = new HashSet<>();
    public List<IDataItemSelectData> items = new ArrayList<>();
    public List<IDataItemSelectData> selectedItems = new ArrayList<>();
    @BindView(2131297101)
    public RecyclerView recycler;
    @BindView(2131296576)
    public TagFlowLayout flowLayout;
    @BindView(2131297766)
    public TextView tvTitle;
    @BindView(2131296790)
    public NestedScrollView layoutFlowLayout;

    public boolean multiSelect = false;
    /**
     * Selected entries in the order they were chosen. Entry 0 is the oldest and is the one
     * onSelectChanged evicts.
     */
    public List<FlowSelectData> selectedFlowData = new ArrayList<>();
    /**
     * A weak reference, so the dialog does not keep the activity alive; confirm skips the callback
     * once the activity has been collected.
     */
    public WeakReference<OnDataSelectedListener> activityRef;

    /**
     * The activity must implement OnDataSelectedListener, otherwise this cast throws
     * ClassCastException.
     */
    public DataSelectDialog(@NonNull BaseActivity activity) {
        super(activity);
        activityRef = new WeakReference<>((OnDataSelectedListener) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_body_select);
        ButterKnife.bind(this, getWindow().getDecorView());

        recycler.setVisibility(View.GONE);
        layoutFlowLayout.setVisibility(View.VISIBLE);
        tvTitle.setText(App.appContext.getResources().getString(R.string.select_operate_body));

        setCanceledOnTouchOutside(true);


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;//不要背景直接写0.0f
        getWindow().setAttributes(lp);

        bindData(items, selectedItems);
    }

    /**
     * The given lists are stored without copying, so later changes to selectedItems, such as the
     * clear on confirm, also reach the caller's list.
     */
    public void bindData(List<? extends IDataItemSelectData> items, List<? extends IDataItemSelectData> selectedItems) {
        {
            selectedFlowData.clear();
            this.selectedItems = (List<IDataItemSelectData>) selectedItems;// 初始化已经选择的 items

            this.items = (List<IDataItemSelectData>) items;

            if (items.size() > 0) {
                for (int i = 0; i < items.size(); ++i) {
                }
            }

            TagAdapter<IDataItemSelectData> adapter =
                    new DataSelectTagAdapter(this, this.items, flowLayout);
            Set<Integer> positions = new HashSet<>();
            // Example: items [A, B, C] with selectedItems [B] gives positions {1} and one entry
            // (flowLayout, 1, B). Membership is tested with contains, which uses equals; the
            // duplicate check below compares by identity.
            for (int i = 0; i < this.items.size(); i++) {
                IDataItemSelectData item = this.items.get(i);
                if (this.selectedItems.contains(item)) {
                    positions.add(i);

                    boolean conti = false;
                    for (FlowSelectData data : selectedFlowData) {
                        if (data.selectData == item) {
                            conti = true;
                            break;
                        }
                    }
                    if (!conti) {
                        selectedFlowData.add(new FlowSelectData(flowLayout, i, item));
                    }
                }
            }
            // The preset positions are put on the adapter before the adapter is handed to the flow
            // layout.
            adapter.setSelectedList(positions);

            flowLayout.setAdapter(adapter);
            flowLayout.setOnSelectListener(new SelectLogListener(this));
            flowLayout.setOnTagClickListener(new DataSelectTagClickListener(this, this.items, adapter, flowLayout));
        }
    }


    /**
     * @param position   点击 / 选中状态改变的 Item 的 index
     */
    public static void onSelectChanged(DataSelectDialog dataSelectDialog, TagFlowLayout flowLayout, IDataItemSelectData data, int position, boolean isChecked) {
        // Unchecking looks for the entry that holds this exact item. It removes that entry's index
        // from the selected set of the layout it was recorded with, then drops the entry. An item
        // with no entry changes nothing.
        if (!isChecked) {
            int encIndex = -1;
            for (int i = 0; i < dataSelectDialog.selectedFlowData.size(); i++) {
                FlowSelectData flowSelectData = dataSelectDialog.selectedFlowData.get(i);
                if (data == flowSelectData.selectData) {
                    Set<Integer> selectedList = flowSelectData.tagFlowLayout.getSelectedList();
                    selectedList.remove(flowSelectData.index);
                    flowSelectData.tagFlowLayout.getAdapter().setSelectedList(selectedList);

                    encIndex = i;
                    break;
                }
            }
            if (encIndex >= 0) {
                dataSelectDialog.selectedFlowData.remove(encIndex);
            }
            return;
        }
        // Example: with entries for A, B and C, checking D removes A's index from the dialog's own
        // flow layout selection and drops A, leaving B, C and D.
        if (dataSelectDialog.selectedFlowData.size() >= 3) {
            Set<Integer> selectedList = dataSelectDialog.flowLayout.getSelectedList();
            selectedList.remove(dataSelectDialog.selectedFlowData.get(0).index);
            dataSelectDialog.flowLayout.getAdapter().setSelectedList(selectedList);
            dataSelectDialog.selectedFlowData.remove(0);
        }

        // The new position is added to the set of the layout passed in, which may differ from the
        // dialog's own flowLayout.
        Set<Integer> selectedList = flowLayout.getSelectedList();
        selectedList.add(position);
        selectedList.toString();
        flowLayout.getAdapter().setSelectedList(selectedList);
        dataSelectDialog.selectedFlowData.add(new FlowSelectData(flowLayout, position, data));
    }

    @OnClick({2131296371, 2131296383})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            // The dialog is dismissed first. selectedItems is then rebuilt in selection order, and
            // a fresh copy is passed on, so the listener does not share the dialog's list.
            case R.id.btn_confirm:
                dismiss();
                selectedItems.clear();
                for (int i = 0; i < selectedFlowData.size(); i++) {
                    FlowSelectData selectData = selectedFlowData.get(i);
                    selectedItems.add(selectData.selectData);
                }
                if (activityRef.get() != null) {
                    activityRef.get().onOperateBodiesSelected(new ArrayList<>(selectedItems));
                }
                break;
        }
    }
}
