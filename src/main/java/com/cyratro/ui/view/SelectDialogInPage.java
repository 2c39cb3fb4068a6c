/*
 * Shows an in-page drop-down list: a LinearLayout holding a RecyclerView whose rows come from
 * dataList. bindTriggerView toggles the panel through showPanel, which also creates the adapter
 * the first time data is present, scrolls so the selection sits near the top and rotates the
 * anchor arrow. The selection is shared as selectedPosition and selectedData. The setters, the
 * adapter's highlighting and the row click handler all read or write it, and a click also updates
 * the title TextView and informs listener. The title and anchor views are held only weakly.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.ViewHelper;

public class SelectDialogInPage<T extends IPageSelectData> extends LinearLayout {

    public RecyclerView recyclerView;
    /**
     * setDataList stores the caller's list itself, so later changes to that list show up on the
     * next notify.
     */
    public List<T> dataList=new ArrayList<>();
    public int selectedPosition=0;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Every title update checks get() so a collected TextView is simply skipped.
     */
    public WeakReference<TextView> titleRef;
    public T selectedData;
    public WeakReference<View> anchorRef;

    public String initId="";

    public SelectDialogInPage(Context context) {
        super(context);
        initView(context);
    }
    public SelectDialogInPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectDialogInPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void hide() {
        showPanel(false);
    }

    public final void initView(Context context) {

        //加载视图;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_dialog_inpage, this, true);
        recyclerView = view.findViewById(R.id.recycler_view);

        // Clicks on the container itself, outside any row, close the panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(false);
            }
        });
    }

    public String getInitId() {
        return initId;
    }

    public boolean isDataEmpty(){
        return dataList==null||dataList.size()==0;
    }

    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    //绑定到触发视图
    public SelectDialogInPage bindTriggerView(View triggerView) {
        // This replaces any click listener the trigger already had, and the toggle is decided by
        // the current visibility.
        triggerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectDialogInPage.this.getVisibility() == View.VISIBLE) {
                    showPanel(false);
                } else {
                    showPanel(true);
                }
            }
        });

        return this;
    }

    public SelectDialogInPage setDataList(List<T> listData) {
        dataList = listData;
        // Index 0 is picked only when nothing is selected yet and the list is non-empty. Otherwise
        // the old selectedData is kept even if it is missing from the new list, and the title
        // shows its name, or "" for an empty or null list.
        if(selectedData==null &&listData != null && listData.size() > 0) {
            selectedPosition = 0;
            selectedData = listData.get(0);
            if (titleRef != null && titleRef.get() != null) {
                titleRef.get().setText(listData.get(0).getName());
            }
        }else{
            if (titleRef != null && titleRef.get() != null) {
                titleRef.get().setText(selectedData != null && listData != null && listData.size() > 0 ? selectedData.getName() : "");
            }
        }
        return this;
    }

    public SelectDialogInPage setTitleView(TextView titleView) {
        titleRef = new WeakReference<>(titleView);
        return this;
    }

    public String getCurrSelectCode() {
        return selectedData == null ? "" : selectedData.getCode();
    }

    public T getCurrSelectData() {
        return selectedData;
    }

    public String getCurrSelectId() {
        return selectedData == null ? "" : selectedData.getId();
    }

    public String getCurrSelectName() {
        return selectedData == null ? "" : selectedData.getName();
    }

    public int getCurrSelectTreePosition(){
        return selectedPosition;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getDataSize(){
        return dataList==null? 0:dataList.size();
    }


    public SelectDialogInPage setAnchorView(View anchorView) {
        anchorRef = new WeakReference<>(anchorView);
        return this;
    }

    /**
     * The listener hears about every call, even hiding a panel that is already hidden, and it
     * hears before the visibility changes.
     */
    public final void showPanel(boolean isShow) {
        if (listener != null) {
            listener.onVisibilityChanged(isShow);
        }
        if (isShow) {
            this.setVisibility(View.VISIBLE);
            if (dataList != null && dataList.size() != 0) {
                // Building the adapter only on the first show with data means the divider and
                // layout manager are added once; later shows only refresh the rows.
                if (adapter == null) {
                    adapter = new ItemAdapter(getContext());
                    ViewHelper.addDivider(recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Puts the row two above the selection at the top so the selection is visible with
                // context; position 5 scrolls to row 3, while positions 0 and 1 do not scroll.
                if(selectedPosition  -2 >=0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(selectedPosition - 2, 0);
                }
            } else {
                // With no data the panel still becomes visible, showing an empty list if an
                // adapter already exists.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (anchorRef != null) {
                ViewHelper.rotateArrow(anchorRef.get(), true);
            }
        } else {
            this.setVisibility(View.GONE);

            if (anchorRef != null) {
                ViewHelper.rotateArrow(anchorRef.get(), false);
            }
        }
    }

    public OnSelectListener listener;

    public interface OnSelectListener {
        void onVisibilityChanged(boolean isShow);

        void onItemSelected(IPageSelectData model, int selectedPosition);
    }


    public ItemAdapter adapter;


    /**
     * Only the data changes; the position and the title are left for the caller to keep
     * consistent.
     */
    public void setCurrSelectData(T currSelectData) {
        this.selectedData = currSelectData;
    }
    public void setCurrSelectTreePosition(int position){
        this.selectedPosition=position;
    }

    /**
     * The position is stored even when out of range, but data and title change only for an index
     * inside the list.
     */
    public void setInitSelectPos(int position) {
        this.selectedPosition = position;
        if (dataList.size() > selectedPosition) {
            this.selectedData = dataList.get(selectedPosition);
            if (titleRef != null && titleRef.get() != null) {
                titleRef.get().setText(selectedData.getName());
            }
        }
    }

    /**
     * Reads the outer dataList and selectedPosition directly, so notifyDataSetChanged reflects the
     * current selection.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        public Context context;
        public final SelectDialogInPage<T> dialog = SelectDialogInPage.this;

        public ItemAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder cHolder = (ItemViewHolder) holder;
            // A new listener is made on each bind so it carries the row's current position.
            holder.itemView.setOnClickListener(new PageSelectClickListener(this, position));
            cHolder.nameText.setText(dataList.get(position).getName());
            // Only the row at selectedPosition gets the highlight colour.
            if (selectedPosition == position) {
                cHolder.nameText.setTextColor(ViewHelper.getColorById(R.color.blue5));
            } else {
                cHolder.nameText.setTextColor(ViewHelper.getColorById(R.color.gray28));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_page_select, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name);
        }
    }

    private class PageSelectClickListener implements OnClickListener {


        private ItemAdapter itemAdapter;
        private int position;


        public PageSelectClickListener(ItemAdapter itemAdapter, int position) {
            this.itemAdapter = itemAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            itemAdapter.notifyDataSetChanged();
            // A row with an empty id closes the panel without changing the selection or calling
            // onItemSelected.
            if (TextUtils.isEmpty(dataList.get(position).getId())) {
                showPanel(false);
                return;
            }
            selectedPosition = position;
            selectedData = dataList.get(position);

            selectedPosition = position;
            // Hiding first means listeners get onVisibilityChanged(false) before onItemSelected.
            showPanel(false);
            if (listener != null) {
                listener.onItemSelected(selectedData, position);
            }

            if (titleRef != null && titleRef.get() != null) {
                titleRef.get().setText(selectedData.getName());
            }
        }
    }

    /**
     * The first row whose code matches wins; an empty code or no match leaves the selection
     * unchanged, and listener is not told either way.
     */
    public void setInitSelectCodeItem(String initSelectCodeItem) {

        if (TextUtils.isEmpty(initSelectCodeItem)) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            T model = dataList.get(i);
            if (initSelectCodeItem.equals(model.getCode())) {
                selectedPosition = i;
                selectedData = model;
                if (titleRef != null && titleRef.get() != null) {
                    titleRef.get().setText(selectedData.getName());
                }
                break;
            }
        }
    }
}
