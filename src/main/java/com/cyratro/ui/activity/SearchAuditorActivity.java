/*
 * Lets the user search auditors by keyword, tick rows, and return the ticked set to the calling
 * screen. A keyword arrives through the handler, the presenter loads it page by page, and
 * showAuditors merges each page into auditors, which the list adapter shows. Each row's checkbox
 * reflects whether its auditor id is in selectedAuditors. The starting selection comes from the
 * "selectedMap" extra and is copied into initialSelection, so back or cancel asks for confirmation
 * only when the ids differ. Past keywords are kept in a LinkedHashSet saved under
 * "auditorSearchHistory" on each pause and shown newest first as tags.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.MyMapData;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.pay.PayDevice;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.base.BasePresenter;
import app.ui.callbacks.SearchAuditorEditorActionListener;
import app.ui.callbacks.SearchAuditorRefreshListener;
import app.ui.callbacks.SearchAuditorTextWatcher;
import app.ui.callbacks.SearchHistoryListener;
import app.config.AppConfig;
import dialogs.ConfirmDialog;
import app.presenter.AuditorPresenter;
import app.common.ViewHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import app.common.SpUtils;
import app.view.PatrolView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 搜索并选择审核人
 */
public class SearchAuditorActivity extends BaseActivity implements PatrolView {
    @BindView(2131296845)
    public ViewGroup layoutSearchResult;
    @BindView(2131296844)
    public ViewGroup layoutTopSearch;
    @BindView(2131296794)
    public ViewGroup layoutHistory;
    @BindView(2131297081)
    public RecyclerView recycler;
    @BindView(2131296574)
    public TagFlowLayout flowLayout;
    @BindView(2131296540)
    public EditText etContent;
    @BindView(2131296657)
    public ImageButton ibtDeleteText;
    @BindView(2131296837)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2131297720)
    public TextView tvSelectCount;

    /**
     * Created lazily by the first non-empty showSearchResults call and reused afterwards.
     */
    public BaseQuickAdapter adapter;
    public String keyword = "";//查询的关键字
    /**
     * Insertion order runs oldest to newest, so the last element is the most recent keyword; it is
     * never null once initView has run.
     */
    public LinkedHashSet<String> historyKeywords;
    /**
     * The same keywords as historyKeywords in reverse order, so index 0 is the tag shown first.
     */
    public List<String> searchHistory; // 展示用的搜索历史 最近的在前

    /**
     * 1-based page of the current keyword; page 1 means the result list is replaced rather than
     * extended.
     */
    public int pageIndex = 1; // 页数
    /**
     * Message 10 carries the keyword as obj. An empty keyword is still stored but starts no load.
     * The cast relies on createPresenter returning an AuditorPresenter.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) { // 搜索
                keyword = (String) msg.obj;
                if (!TextUtils.isEmpty(keyword)) {
                    pageIndex = 1;
                    ((AuditorPresenter) presenter).loadAuditors(keyword, pageIndex);
                }
            }
        }
    };
    /**
     * The one list instance handed to the adapter; it is only cleared and refilled, never
     * replaced, so notifyDataSetChanged sees new pages.
     */
    public List<Auditor> auditors = new ArrayList<>();
    /**
     * Keyed by auditor id; this map is what the confirm button returns.
     */
    public LinkedHashMap<String, Auditor> selectedAuditors = new LinkedHashMap<>();
    /**
     * A separate copy of the selection received at start, so edits to selectedAuditors leave this
     * baseline unchanged.
     */
    public LinkedHashMap<String, Auditor> initialSelection = new LinkedHashMap<>();

    /**
     * Compares ids only, not the Auditor values. With initial {a, b} and current {a, c}, the sizes
     * match but c is missing from the baseline, so the result is true.
     */
    public final boolean isSelectionChanged() {
        // 检查大小是否不同
        if (initialSelection.size() != selectedAuditors.size()) {
            return true;
        }

        // 大小相同时检查内容是否不同
        for (String key : selectedAuditors.keySet()) {
            if (!initialSelection.containsKey(key)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void showAuditors(List<Auditor> auditorList, boolean success) {
        // A null list marks a failed request; an empty list is a successful search with no hits.
        if (auditorList != null) {
            if (pageIndex == 1) {
                if (auditorList.size() == 0) {
                    showEmptyView(true);
                }
                auditors.clear();
            }
            auditors.addAll(auditorList);
            // On an empty first page this hides the result layout and returns before it can undo
            // the empty view shown above.
            showSearchResults(auditors);
            // A page shorter than AppConfig.pageSize passes true as the last argument to
            // finishRefreshLoad; a full page passes false, so loading more stays possible.
            if (auditorList.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }
        } else {
            if (pageIndex == 1) {
                showEmptyView(true);
            }
            // A failed load-more moves pageIndex back one step, never below 1. A failure at page 3
            // leaves it at 2.
            if (layoutRefresh.isLoading()) {
                if (--pageIndex <= 0)
                    pageIndex = 1;
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    public final void showSearchResults(List<Auditor> auditorList) {
        // When the list is empty the adapter is not created, so the first non-empty result builds
        // it.
        if (auditorList == null || auditorList.size() == 0) {
            layoutSearchResult.setVisibility(View.GONE);
            return;
        }

        layoutSearchResult.setVisibility(View.VISIBLE);
        showEmptyView(false);

        if (adapter == null) {
            // Built over the list passed in, which is always the auditors field in this class;
            // later calls only notify, so they depend on that list being mutated in place.
            adapter = new AuditorAdapter(com.cyratro.R.layout.item_search_auditor, auditorList) {

                @Override
                public void convert(BaseViewHolder holder, Auditor item) {
                    final Auditor auditor = item;
                    CheckBox cbAuditor = (CheckBox) holder.getView(R.id.checkbox);
                    String name = auditor.getUserRealName();
                    String mobile = auditor.getUserMobile();
                    cbAuditor.setText(ViewHelper.formatWithUnit(name, mobile));
                    String auditorId = auditor.getId();
                    // Clearing the listener first keeps setChecked on a recycled row from firing
                    // the previous row's listener and changing the selection.
                    cbAuditor.setOnCheckedChangeListener(null);
                    cbAuditor.setChecked(selectedAuditors.containsKey(auditorId));

                    // Receives the adapter, which exposes the activity through owner, together
                    // with this row's id and auditor.
                    cbAuditor.setOnCheckedChangeListener(new SearchAuditorCheckListener(this, auditorId, auditor));
                }
            };
            ViewHelper.addDivider(recycler);
            recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showSearchHistory(List<String> historyTags) {
        // Kept in a field so the tag click listener reads the list that is currently shown.
        searchHistory = historyTags;
        if (historyTags == null || historyTags.size() == 0) {
            flowLayout.removeAllViews();
            return;
        }

        TagAdapter tagAdapter = new TagAdapter<String>(historyTags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(App.appContext).inflate(com.cyratro.R.layout.item_search_history,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Ignores clicks whose position is beyond the current list.
                if (searchHistory == null || searchHistory.size() <= position)
                    return false;

                String tag = searchHistory.get(position);
                // Removing and re-adding the tag moves it to the end of the insertion-ordered set,
                // marking it as the newest entry for the next save.
                if (historyKeywords.contains(tag)) {
                    historyKeywords.remove(tag);
                    historyKeywords.add(tag);
                }
                // 点击的记录移到最前面
                searchHistory.remove(position);
                searchHistory.add(0, tag);
                // Rebuilds the tag adapter so the clicked tag shows up first.
                showSearchHistory(searchHistory);
                etContent.setText(tag);
                // Puts the cursor after the inserted text.
                etContent.setSelection(tag.length());
                return false;
            }
        });
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return new AuditorPresenter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch is checked, once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean shouldHideKeyboard = false;
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int bottom = v.getHeight() + top;
                int right = v.getWidth() + left;
                // 点击位置在输入框之外
                if (!(ev.getRawX() > left) || !(ev.getRawX() < right) || !(ev.getRawY() > top)
                        || !(ev.getRawY() < bottom)) {
                    shouldHideKeyboard = true;
                }
            }
            if (shouldHideKeyboard) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        // The event always continues to normal dispatch, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Uses the same guard as the cancel button, so an unchanged selection closes at once.
        if (isSelectionChanged()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // 保存搜索历史
        ViewHelper.saveSet(historyKeywords, "auditorSearchHistory");
        super.onPause();
    }

    @Override
    public void showDeviceList(List<DeviceListResponse.Device> deviceList) {
        // nothing to do
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void showPatrols(List<PayDevice> deviceList, boolean success) {
        // nothing to do
    }

    @Override
    public int getLayoutId() {
        return com.cyratro.R.layout.activity_search_auditor;
    }

    @Override
    public void initView() {
        // The screen supplies its own search bar, padded below the status bar.
        showToolbar(false);

        layoutTopSearch.setPadding(0, AppConfig.statusBarHeight, 0, 0);
        flowLayout.setMaxLineCount(4);// 最多4行

        etContent.requestFocus();
        KeyboardUtils.showSoftInput();
        // Only load-more is enabled; a new search restarts at page 1 through the handler.
        layoutRefresh.setEnableRefresh(false); // 禁止刷新 只加载

        MyMapData mapData = (MyMapData) getIntent().getSerializableExtra("selectedMap");
        if (mapData != null && mapData.getMap() != null) {
            // Adopts the caller's map as the live selection, and the confirm button sends it back.
            selectedAuditors = (LinkedHashMap<String, Auditor>) mapData.getMap();
            initialSelection.clear();
            // putAll copies the entries into a separate map, which becomes the baseline for
            // isSelectionChanged.
            initialSelection.putAll(selectedAuditors);
        }
        tvSelectCount.setText(ViewHelper.formatWithUnit("", String.valueOf(selectedAuditors.size())));

        // 加载更多
        layoutRefresh.setOnLoadMoreListener(new SearchAuditorRefreshListener(this));

        etContent.setOnEditorActionListener(new SearchAuditorEditorActionListener(this));

        etContent.addTextChangedListener(new SearchAuditorTextWatcher(this));

        // 监听软键盘状态
        KeyboardUtils.registerSoftInputChangedListener(this, new SearchHistoryListener(this));

        // 读取搜索历史 倒序显示
        historyKeywords = ViewHelper.getSavedSet("auditorSearchHistory");
        List<String> historyTags;
        // A fresh empty set keeps the later contains, clear and save calls working when nothing
        // was saved.
        if (historyKeywords == null || historyKeywords.size() == 0) {
            historyKeywords = new LinkedHashSet<>();
            historyTags = new ArrayList<>();
        } else {
            historyTags = new ArrayList<>(historyKeywords);
            // A saved set [a, b, c], oldest first, is shown as c, b, a.
            Collections.reverse(historyTags);
        }
        showSearchHistory(historyTags);
    }

    @Override
    public void initData() {
        // nothing to do
    }

    @OnClick({2131297386, 2131296656, 2131296657, 2131296383})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case com.cyratro.R.id.tv_cancel: // 返回
                if (isSelectionChanged()) {
                    showExitConfirm();
                } else {
                    // Without changes the caller gets RESULT_CANCELED and no data.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case com.cyratro.R.id.ibt_clear_history: // 清空搜索历史
                // Clears the tags, the in-memory set and the stored preference, so onPause then
                // saves an empty set.
                showSearchHistory(null);
                historyKeywords.clear();
                SpUtils.getInstance().remove("auditorSearchHistory", true);
                break;
            case com.cyratro.R.id.ibt_delete_text: // 清空输入
                etContent.setText("");
                break;
            case com.cyratro.R.id.btn_confirm: // 确定
                Intent returnIntent = new Intent();
                // Uses the same "selectedMap" extra that initView reads, so the caller can pass
                // the result back in unchanged.
                returnIntent.putExtra("selectedMap", new MyMapData(selectedAuditors));
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }

    public final void showExitConfirm() {
        // Hides the keyboard before the dialog opens.
        KeyboardUtils.hideSoftInput(this);

        ConfirmDialog confirmDialog = new ConfirmDialog(this, App.appContext.getString(com.cyratro.R.string.cancel_edit_confirm), new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Finishes without setting a result, so Android reports RESULT_CANCELED and the
                // edited selection is not returned.
                finish();
            }

            @Override
            public void onCancel() {
                // nothing to do
            }
        });
        confirmDialog.centerAligned = true;
        confirmDialog.show();
    }

    /**
     * Adapter of the auditor rows. Its check listeners reach this screen through owner.
     */
    public abstract class AuditorAdapter extends BaseQuickAdapter<Auditor, BaseViewHolder> {
        /**
         * Refers to the enclosing activity instance that created this adapter.
         */
        public final SearchAuditorActivity owner = SearchAuditorActivity.this;

        public AuditorAdapter(int layoutResId, List<Auditor> auditors) {
            super(layoutResId, auditors);
        }
    }
}
