/*
 * Bottom sheet that lists strings to pick from, or in delete mode offers a single delete action,
 * plus a cancel action. Callers set items, deleteMode, checkable, selectedPosition, selectedTag
 * and listener before the dialog is shown, because onCreate and the adapter read them. The list is
 * drawn by a BaseQuickAdapter created on the first updateItems call; later calls only notify it.
 * Picking row i reports onSelect(i, selectedTag), delete reports onSelect(-1, selectedTag), cancel
 * reports cancel(), and each then dismisses.
 */
package com.cyratro.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnSelectListener;

import app.common.ViewHelper;

import app.ui.callbacks.TextColorUtils;

public class NormalBottomSelectDialog extends AppCompatDialog {

    /**
     * Assigned by NormalBottomSelectDialog_ViewBinding during onCreate; null before that.
     */
    @BindView(2131296413 /* cardview */)
    public CardView cardview;
    @BindView(2131297081 /* recycler */)
    public RecyclerView recycler;
    @BindView(2131297500 /* tv_delete */)
    public TextView tvDelete;
    @BindView(2131297386 /* tv_cancel */)
    public TextView tvCancel;

    public OnSelectListener listener;
    /**
     * The adapter is built over the list it is first given, so later changes must be made to that
     * same list object before updateItems or onStart refreshes it.
     */
    public List<String> items = new ArrayList<>();
    public boolean deleteMode = false;
    public boolean checkable = false;
    /**
     * Used only when checkable is true, to highlight the row at this adapter position.
     */
    public int selectedPosition = 0;

    public BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Passed back unchanged with every onSelect call so the caller can tell which object the
     * choice refers to.
     */
    public Object selectedTag;

    public NormalBottomSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    public NormalBottomSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal_bottom_select);
        ButterKnife.bind(this, getWindow().getDecorView());

        // The window is stretched to full width, sized to its content and pinned to the bottom of
        // the screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        // Delete mode hides the list, shows the delete action and draws cancel in the highlight
        // colour.
        if (deleteMode) {
            TextColorUtils.setTextColorRes(App.appContext, R.color.text_highlight, tvCancel);
            recycler.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            // A checkable list hides cancel and squares the card corners; a row tap is then the
            // way to close it apart from back.
            if (checkable) {
                tvCancel.setVisibility(View.GONE);
                cardview.setRadius(0);
            }

            TextColorUtils.setTextColorRes(App.appContext, R.color.text_normal, tvCancel);
            // With a null or empty list there is nothing to choose, so the dialog dismisses itself
            // at once.
            if (items != null && items.size() != 0) {
                updateItems(items);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show; after onCreate has built the adapter this only refreshes it, and in
        // delete mode it is the first call, so the hidden list still gets an adapter.
        updateItems(items);
    }

    public final void updateItems(List<String> items) {
        // The row layout is chosen only when the adapter is created, so changing checkable
        // afterwards does not change the layout.
        final int resId = checkable ? R.layout.item_bottom_select_checkable : R.layout.item_bottom_select;
        if (adapter == null) {
            adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                    resId, items) {
                @Override
                public void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.text_view, item);
                    if(NormalBottomSelectDialog.this.checkable){
                        // With selectedPosition 2, the third row is drawn in the highlight colour
                        // and every other row in the normal colour.
                        helper.setTextColor(R.id.text_view,ViewHelper.getColorById(helper.getLayoutPosition() == selectedPosition ? R.color.text_highlight : R.color.text_normal));
                    }
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view,
                    int i) {
                    // A missing listener is allowed; the tap still dismisses the dialog.
                    if (listener != null) {
                        listener.onSelect(i, selectedTag);
                    }
                    dismiss();
                }
            });

            // 添加分割线
            ViewHelper.addDivider(recycler);

            // The divider is added before the layout manager and adapter are set, and only on the
            // first call, so it is not added twice.
            recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({2131297500 /* tv_delete */, 2131297386 /* tv_cancel */})
    public void onViewClick(View view) {
        int id = view.getId();
        // Delete reports position -1, which no list row can have.
        if (id == R.id.tv_delete) {
            if (listener != null) {
                listener.onSelect(-1, selectedTag);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            // Cancel goes to listener.cancel() rather than onSelect, so callers can tell a cancel
            // from a choice.
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        }
    }
}
