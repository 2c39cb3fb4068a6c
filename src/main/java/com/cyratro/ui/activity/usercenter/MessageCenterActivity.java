/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, a read-state
 * filter, multi-select delete, and tap-to-open. Refresh and load-more update page and the shared
 * request, then ask MessagePresenter.loadMessages for data. The presenter reports back through the
 * MessageListView callbacks, such as showMessages, showMessageCount, setMessageBadge and
 * showMessagePage. The loaded rows live in messages, and selectedPositions holds indexes into that
 * list while in edit mode. Picking a filter tab sets readState and calls resetRefresh, which
 * starts the list again from the first page.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.usercenter.MessageBody;
import com.cyratro.model.usercenter.MessageRequest;
import com.cyratro.model.usercenter.MsgCount;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.datepicker.DateRangeDialog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.ViewHelper;
import app.common.ToastUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import alarm.presenter.MessagePresenter;
import alarm.presenter.MsgCountObserver;
import presenters.DeleteMessageObserver;
import alarm.presenter.ReadStateObserver;

import app.alarm.view.MessageListView;
import app.rx.scheduler.MainThreadSchedulers;
import app.presenter.MediaTypeUtils;
import app.config.AppConfig;
import api.ApiClient;
import app.ui.base.BasePresenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.schedulers.Schedulers;
import errors.ErrorReporter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import okhttp3.internal.Util;
import java.nio.charset.StandardCharsets;
import com.google.gson.Gson;

public class MessageCenterActivity extends BaseActivity implements MessageListView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.layoutFilter)
    public ViewGroup layoutFilter;
    @BindView(R.id.groupBt)
    public Group groupBt;
    @BindView(R.id.tvDelete)
    public View tvDelete;
    @BindView(R.id.tvAll)
    public CheckedTextView tvAll;
    @BindView(R.id.tvUnRead)
    public CheckedTextView tvUnRead;
    @BindView(R.id.tvHasRead)
    public CheckedTextView tvHasRead;
    @BindView(R.id.cbSelectAll)
    public CheckBox cbSelectAll;
    /**
     * The adapter is created on the first bindMessageList call and reused after that.
     */
    public BaseQuickAdapter<MessageBody, BaseViewHolder> adapter;

    /**
     * This is the page being requested. resetRefresh sets it to 0, but onRefresh sets it back to 1
     * before loading.
     */
    public int page = 1;

    public List<MessageBody> messages = new ArrayList<>();

    /**
     * One request object is reused for every load; its read state and page are overwritten each
     * time.
     */
    public MessageRequest request = new MessageRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {

    }

    /**
     * 获取标题
     */
    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.sgc_lately_message);
    }

    @Override
    public void initView() {

        ibtToobarRight.setVisibility(View.GONE);

        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.drawable.selector_fp_back);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.message_filter);

        request.setCurrent(1);

        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // A refresh restarts at page 1, so showMessages replaces the list instead of appending
            // to it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request.setReadstate(readState);
                request.setCurrent(page);
                ((MessagePresenter) presenter).loadMessages(request);
            }

            // Load-more moves page forward before asking; if the load fails, showMessages steps it
            // back.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                request.setReadstate(readState);
                request.setCurrent(page);
                ((MessagePresenter) presenter).loadMessages(request);
            }
        });
        cbSelectAll.setOnCheckedChangeListener(selectAllListener);

        // This triggers the first load through the refresh listener above.
        resetRefresh();
    }

    /**
     * While this is true, rows show check boxes and taps change the selection instead of opening
     * the message.
     */
    public boolean editMode = false;

    /**
     * These are positions in messages, not message ids. Being a set, tapping the same row twice
     * toggles it instead of adding a duplicate.
     */
    public Set<Integer> selectedPositions = new HashSet<>();

    /**
     * The empty string means no filter; the tab handlers set "0" or "1".
     */
    public String readState = "";// 0未读 1已读

    /**
     * Entering edit mode clears the selection and turns off pull-to-refresh so the positions keep
     * pointing at the same rows. Leaving edit mode does not clear selectedPositions, and
     * setMessageBadge relies on this because it reads the set after leaving.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            cbSelectAll.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            groupBt.setVisibility(View.VISIBLE);
            layoutRefresh.setEnabled(false);

            selectedPositions.clear();
            // The select-all listener is detached while unchecking, so the change does not fire
            // selectAllListener.
            cbSelectAll.setOnCheckedChangeListener(null);
            cbSelectAll.setChecked(false);
            cbSelectAll.setOnCheckedChangeListener(selectAllListener);
        } else {
            cbSelectAll.setVisibility(View.GONE);
            // The delete entry is only shown again when there is something to delete.
            if (messages.size() > 0) {
                tvDelete.setVisibility(View.VISIBLE);
            }
            groupBt.setVisibility(View.GONE);
            layoutRefresh.setEnabled(true);
        }
        if (messages.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return new MessagePresenter();
    }

    /**
     * Fills the three filter tab labels with the total, read and unread counts, and closes the
     * loading dialog on every outcome.
     */
    @Override
    public void showMessageCount(MsgCount msgCount, boolean isSuccess) {
        ViewHelper.dismissDialog();
        if (isSuccess) {
            if (msgCount != null) {
                tvAll.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.sgc_message_all), String.valueOf(msgCount.getCount())));
                tvHasRead.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.sgc_message_has_read), String.valueOf(msgCount.getReadCount())));
                tvUnRead.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.sgc_message_un_read), String.valueOf(msgCount.getUnReadCount())));
            }
        }
    }

    /**
     * On success, leaves edit mode and drops the selected rows from the list in place. It removes
     * them from a copy by object, not by index, so an early removal does not shift later
     * positions. For example, messages [A,B,C] with selection {0,2} leaves [B].
     */
    @Override
    public void setMessageBadge(boolean isSuccess) {
        ViewHelper.dismissDialog();
        if (isSuccess) {
            setEditMode(false);
            List<MessageBody> news = new ArrayList<>();
            news.addAll(messages);
            for (Integer selectedPosition : selectedPositions) {
                int position = selectedPosition;
                // Skips any position that is no longer inside the list.
                if (messages.size() > position) {
                    news.remove(messages.get(position));
                }
            }
            messages.clear();
            messages.addAll(news);
            bindMessageList(messages);
        }
    }

    /**
     * When checked, selects every index from 0 to size-1; when unchecked, empties the selection.
     * Either way all rows are redrawn.
     */
    public CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When the flag is set, one event is swallowed and the flag is reset.
            if (suppressCheckEvent) {
                suppressCheckEvent = false;
                return;
            }

            if (isChecked) {
                selectedPositions.clear();
                for (int i = 0; i < messages.size(); i++) {
                    selectedPositions.add(i);
                }
            } else {
                selectedPositions.clear();
            }
            BaseQuickAdapter<MessageBody, BaseViewHolder> adapter = MessageCenterActivity.this.adapter;

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * On success, marks the row at position as read ("1") and redraws only that row, provided the
     * position is still in range.
     */
    @Override
    public void showMessagePage(boolean isSuccess, int position) {
        if (isSuccess) {
            if (messages != null && messages.size() > position) {
                messages.get(position).setReadState("1");
                adapter.notifyItemChanged(position);
            }
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.sgc_set_message_state_failed), Toast.LENGTH_SHORT);
        }
    }

    /**
     * A non-null list is a page of results, and null means the load gave nothing. A page shorter
     * than AppConfig.pageSize is finished as the last one, and a full page leaves load-more open.
     */
    @Override
    public void showMessages(List<MessageBody> items) {
        if (items != null) {
            if (items.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshAndLoad(layoutRefresh);
            }
            // Page 1 replaces the list; later pages are appended.
            if (page == 1) {
                messages.clear();
            }
            messages.addAll(items);
            bindMessageList(messages);
        } else {
            if (page == 1) {
                showEmptyView(true);
                tvDelete.setVisibility(View.GONE);
                if (messages != null) {
                    messages.clear();
                    bindMessageList(messages);
                }
            }
            // When layoutRefresh.isLoading() holds, page is stepped back so the next load-more asks for
            // the same page again. It never drops below 1.
            if (layoutRefresh.isLoading()) {
                page--;
                if (page <= 0) {
                    page = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * Back closes the filter panel first and only leaves the screen when the panel is already
     * hidden.
     */
    @Override
    public void onBackPressed() {
        if (layoutFilter.getVisibility() == View.VISIBLE) {
            showFilter(false);
        } else {
            super.onBackPressed();
        }
    }

    public boolean suppressCheckEvent = false;

    /**
     * Leaves edit mode, hides the filter, closes any open header or footer, and starts an
     * automatic refresh with no delay. That refresh runs onRefresh, which moves page from 0 to 1
     * and loads.
     */
    public final void resetRefresh() {
        setEditMode(false);
        layoutFilter.setVisibility(View.GONE);
        page = 0;
        layoutRefresh.closeHeaderOrFooter();
        layoutRefresh.autoRefresh(0, 200, 1f, false);
    }

    /**
     * Switches between the delete entry and the empty view based on the size of items. The adapter
     * is built over the list it is first given, and later calls only notify it. Callers must
     * therefore keep passing the same messages list and change it in place, as the clear and
     * addAll calls elsewhere do.
     */
    public final void bindMessageList(List<MessageBody> items) {
        if (items.size() > 0) {
            tvDelete.setVisibility(View.VISIBLE);
            showEmptyView(false);
        } else {
            tvDelete.setVisibility(View.GONE);
            showEmptyView(true);
        }
        if (adapter == null) {
            adapter = new MessageCenterItemHolder(this, R.layout.item_message, items) {

                // Fills one row: time, content, an unread dot unless the read state is "1", and a
                // check box shown only in edit mode.
                @Override
                public void convert(BaseViewHolder helper, Object item2) {
                    MessageBody item = (MessageBody) item2;
                    helper.setText(R.id.tvTime, item.getSendTime());
                    helper.setText(R.id.tvMessageContent, item.getMsgContent());

                    helper.setVisible(R.id.ivUnread, !"1".equals(item.getReadState()));// 未读消息显示小红点

                    CheckBox cb = (CheckBox) helper.getView(R.id.cbSelectItem);
                    cb.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    // Each row's check state comes from selectedPositions by layout position, and
                    // each bind gives the check box a new listener for that position.
                    final int position = helper.getLayoutPosition();
                    cb.setChecked(selectedPositions.contains(position));
                    cb.setOnCheckedChangeListener(new SelectItemCheckListener(this, position));
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Removing a row from the selection unchecks select-all with its listener
                    // detached, so the rest of the selection is kept. Adding the last unselected
                    // row checks select-all; for example, picking the third of three rows does
                    // this.
                    if (editMode) {
                        //选择
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(position);
                            cbSelectAll.setOnCheckedChangeListener(null);
                            cbSelectAll.setChecked(false);
                            cbSelectAll.setOnCheckedChangeListener(selectAllListener);
                        } else {
                            selectedPositions.add(position);
                            if (selectedPositions.size() > 0 && selectedPositions.size() == messages.size()) {
                                cbSelectAll.setOnCheckedChangeListener(null);
                                cbSelectAll.setChecked(true);
                                cbSelectAll.setOnCheckedChangeListener(selectAllListener);
                            }
                        }
                        MessageCenterActivity.this.adapter.notifyItemChanged(position);
                    } else {
                        // Outside edit mode, a tap sends a mark-read call on the io scheduler.
                        // ReadStateObserver gets the result on the main thread together with the
                        // row position.
                        final MessageBody message = messages.get(position);
                        // mark the message as read on the server
                        MessagePresenter messagePresenter = (MessagePresenter) presenter;
                        Single observable = ApiClient.getApi().markMessageRead(message.getId())
                                .subscribeOn(Schedulers.io());
                        Scheduler mainThread = MainThreadSchedulers.mainThread();
                        ReadStateObserver readObserver = new ReadStateObserver(messagePresenter, position);
                        // If subscribing fails, a NullPointerException is rethrown as is. Any
                        // other throwable goes to ErrorReporter.throwIfFatal, and if that returns,
                        // it is rethrown as the cause of a new NullPointerException.
                        try {
                            observable.observeOn(mainThread).subscribe(readObserver);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ErrorReporter.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The detail screen opens right away, without waiting for the mark-read
                        // result.
                        Intent intent = new Intent(MessageCenterActivity.this, MessageInfoActivity.class);
                        intent.putExtra("time", message.getSendTime());
                        intent.putExtra("htmlContent", message.getMsgContent());
                        startActivity(intent);
                    }
                }
            });
            // These setup steps run only on the first bind.
            recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            recycler.setAdapter(adapter);
            ViewHelper.addDivider(recycler);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The message list's adapter; a row's check box listener reaches the screen through it.
     */
    public abstract static class MessageCenterItemHolder extends BaseQuickAdapter {
        /**
         * This is the screen that owns the rows.
         */
        public final MessageCenterActivity activity;

        public MessageCenterItemHolder(MessageCenterActivity activity, int layoutResId, List<MessageBody> data) {
            super(layoutResId, data);
            this.activity = activity;
        }
    }

    public final void showFilter(boolean isShow) {
        layoutFilter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles every bound click by view id.
     */
    @OnClick({R.id.ibtToolbarLeft, R.id.layoutFilter, R.id.btDelete, R.id.tvToolbarRight, R.id.tvAll, R.id.tvUnRead, R.id.tvHasRead, R.id.tvDelete, R.id.btCancel})
    public void onViewClick(@NonNull View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ibtToolbarLeft:
                onBackPressed();
                break;
            case R.id.layoutFilter:
                showFilter(false);
                break;
            // Toggles the filter panel. Opening it shows a loading dialog and fetches the counts,
            // which reach the presenter through MsgCountObserver.
            case R.id.tv_toolbar_right:
                showFilter(!(layoutFilter.getVisibility() == View.VISIBLE));
                if (layoutFilter.getVisibility() == View.VISIBLE) {
                    ViewHelper.showLoading(this, true);
                    ApiClient.getApi().getMessageCount().subscribeOn(Schedulers.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(new MsgCountObserver((MessagePresenter) presenter));
                }
                break;
            case R.id.tvDelete:
                setEditMode(!editMode);
                break;
            // The three tabs act as a single choice. Each one sets readState ("", "0" or "1") and
            // reloads from the first page.
            case R.id.tvAll:
                tvAll.setChecked(true);
                tvUnRead.setChecked(false);
                tvHasRead.setChecked(false);
                readState = "";
                resetRefresh();
                break;
            case R.id.tvUnRead:
                tvAll.setChecked(false);
                tvUnRead.setChecked(true);
                tvHasRead.setChecked(false);
                readState = "0";
                resetRefresh();
                break;
            case R.id.tvHasRead:
                tvAll.setChecked(false);
                tvUnRead.setChecked(false);
                tvHasRead.setChecked(true);
                readState = "1";
                resetRefresh();
                break;
            case R.id.btCancel:
                setEditMode(false);
                break;
            // With nothing selected, shows a toast and stops. Otherwise it collects the ids of the
            // selected positions that are still in range, in set order; for example, selection
            // {0,2} over ids a, b, c gives ["a","c"].
            case R.id.btDelete: {
                if (selectedPositions.size() == 0) {
                    ToastUtils.showToast(App.appContext.getString(R.string.sgc_no_item_select), Toast.LENGTH_SHORT);
                    return;
                }

                List<String> ids = new ArrayList<>();
                for (Integer selectedPosition : selectedPositions) {
                    int position = selectedPosition;
                    if (messages.size() > position) {
                        ids.add(messages.get(position).getId());
                    }
                }

                ViewHelper.showLoading(this, true);
                MessagePresenter messagePresenter = (MessagePresenter) presenter;
                // send the selected ids as a JSON request body
                String jsonText = new Gson().toJson(ids);
                // The media type parsed here declares utf-8, so that charset is the one used. A
                // charset is appended only when the type declares none.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null) {
                    Charset declaredCharset = mediaType.charset(null);
                    if (declaredCharset == null) {
                        mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }
                // The JSON is encoded with the chosen charset, and the body is created from the
                // whole array, starting at offset 0 with the full length.
                byte[] bytes = jsonText.getBytes(charset);
                int length = bytes.length;
                Util.checkOffsetAndCount(bytes.length, 0, length);
                RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);
                ApiClient.getApi().deleteHistoryMessage(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new DeleteMessageObserver(messagePresenter));
                break;
            }
        }
    }

    /**
     * Date-range changes are not acted on here.
     */
    @Override
    public void onTimeChanged(boolean isStart, Date date, boolean isOk) {

    }

}
