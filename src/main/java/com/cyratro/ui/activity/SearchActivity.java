/*
 * Runs a keyword search screen that keeps a saved keyword history and shows results for one of two
 * device kinds. initView picks the mode from the launching intent, loads the saved history set and
 * wires the edit box and keyboard listeners. searchHandler calls either the pay-device or the
 * device-list API on an io thread and delivers the reply on the main thread through a callback
 * bound to the presenter. onDevicesLoaded and onPayDevicesLoaded refill the shared result lists in
 * place and pass them to the show methods, which build each adapter only once. The history lives
 * in a LinkedHashSet written back in onPause, and a touch outside the focused text box hides the
 * keyboard.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DeviceListRequest;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.pay.PayDevice;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.presenter.DeviceListCallback;
import app.presenter.PatrolListCallback;
import app.presenter.AuditorPresenter;

import app.common.TreeUtils;
import app.common.ViewHelper;
import app.config.AppConfig;
import contract.DeviceSearchView;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BasePresenter;
import app.ui.callbacks.SearchActivityEditorActionListener;
import app.ui.callbacks.SearchActivityHistoryCallback;
import app.ui.callbacks.SearchActivityTextWatcher;

import api.ApiClient;
import com.blankj.utilcode.util.KeyboardUtils;
import app.common.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import errors.ErrorReporter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.Scheduler;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Search screen with a single mode fixed in initView: pay devices or device list. A keyword posted
 * to searchHandler as message 10 starts the matching request, and results come back through the
 * DeviceSearchView callbacks.
 */
public class SearchActivity extends BaseActivity implements DeviceSearchView {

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

    /**
     * Insertion-ordered history, oldest keyword first; a reused keyword is moved to the end, and
     * the whole set is saved under the key searchHistory in onPause.
     */
    public LinkedHashSet<String> searchHistory;

    /**
     * Built on the first non-empty device result and kept afterwards; later results only notify
     * it, because it reads deviceList directly.
     */
    public BaseQuickAdapter deviceAdapter;

    /**
     * Same lifecycle as deviceAdapter, but over payDeviceList.
     */
    public BaseQuickAdapter payDeviceAdapter;

    // Message 10 carries the keyword to search for
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Any other message code is ignored.
            if (message.what != 10) {
                return;
            }
            String str = (String) message.obj;
            // An empty or null keyword starts no request.
            if (!TextUtils.isEmpty(str)) {
                SearchActivity searchActivity = SearchActivity.this;
                // Pay-device mode sends the raw keyword, while the device-list branch below wraps
                // it in a DeviceListRequest turned into a request body.
                if (searchActivity.searchPayDevice) {
                    // The cast holds because createPresenter returns an AuditorPresenter.
                    AuditorPresenter searchPresenter = (AuditorPresenter) searchActivity.presenter;
                    Objects.requireNonNull(searchPresenter);
                    // The network call runs on the io scheduler and is observed on the main
                    // thread, so the callback can touch views.
                    Single call = ApiClient.getService().listPayDevices(str).subscribeOn(Schedulers.io());
                    Scheduler scheduler = MainThreadSchedulers.mainThread();
                    PatrolListCallback callback = new PatrolListCallback(searchPresenter);
                    try {
                        call.observeOn(scheduler).subscribe(callback);
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable throwable) {
                        ErrorReporter.throwIfFatal(throwable);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(throwable);
                        throw npe;
                    }
                    // Returning here keeps the device-list request below from also running.
                    return;
                }
                AuditorPresenter searchPresenter = (AuditorPresenter) searchActivity.presenter;
                Objects.requireNonNull(searchPresenter);
                // This endpoint takes a request body built from DeviceListRequest by
                // TreeUtils.toRequestBody rather than a plain string.
                DeviceListRequest request = new DeviceListRequest(str);
                Single call = ApiClient.getService()
                        .queryAllDevices(TreeUtils.toRequestBody(request))
                        .subscribeOn(Schedulers.io());
                Scheduler scheduler = MainThreadSchedulers.mainThread();
                DeviceListCallback callback = new DeviceListCallback(searchPresenter);
                try {
                    call.observeOn(scheduler).subscribe(callback);
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable throwable) {
                    ErrorReporter.throwIfFatal(throwable);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(throwable);
                    throw npe;
                }
            }
        }
    };

    /**
     * The adapters keep a reference to these lists, so results must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    public List<DeviceListResponse.Device> deviceList = new ArrayList<>();
    public List<PayDevice> payDeviceList = new ArrayList<>();

    /**
     * Set once in initView from the launching intent; it selects the request in searchHandler and
     * so which result callback fills the list.
     */
    public boolean searchPayDevice = false;

    /**
     * Tags currently shown, newest first; null after the history is cleared.
     */
    public List<String> historyKeywords;

    @Override
    public BasePresenter createPresenter() {
        // searchHandler casts presenter to this type.
        return new AuditorPresenter();
    }

    @Override
    public void onAuditorsLoaded(List<Auditor> list, boolean success) {

    }

    @OnClick
    public void onViewClick(View view) {
        // Each case matches a view wired to this method in SearchActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ibt_delete_text:
                this.etContent.setText("");
                return;
            case R.id.ibt_clear_history:
                // Clearing removes all tags and sets historyKeywords to null; the set and its
                // stored copy are then emptied, so onPause later saves an empty set.
                showHistoryTags(null);
                this.searchHistory.clear();
                SpUtils.getInstance().remove("searchHistory", true);
                return;
            case R.id.tv_cancel:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public String getTitleText() {
        // No title is needed because initView hides the toolbar.
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("clickDevice");
        // Only the exact extra value searchPayDevice turns on pay-device mode; a missing or
        // different value selects the device list.
        if (!TextUtils.isEmpty(stringExtra) && "searchPayDevice".equals(stringExtra)) {
            this.searchPayDevice = true;
        } else {
            this.searchPayDevice = false;
        }
        showToolbar(false);
        // Top padding equal to the status bar height keeps the search bar below it, since no
        // toolbar is shown.
        this.layoutTopSearch.setPadding(0, AppConfig.statusBarHeight, 0, 0);
        // History tags wrap to at most four lines.
        this.flowLayout.setMaxLineCount(4);
        this.etContent.requestFocus();
        // The box gets focus and the soft keyboard opens at once, so the user can type without
        // tapping.
        KeyboardUtils.showSoftInput();
        this.etContent.setOnEditorActionListener(new SearchActivityEditorActionListener(this));
        this.etContent.addTextChangedListener(new SearchActivityTextWatcher(this));
        KeyboardUtils.registerSoftInputChangedListener(this, new SearchActivityHistoryCallback(this));
        // Loads the set saved by onPause; null or empty starts a fresh set and an empty tag list.
        LinkedHashSet<String> savedSet = ViewHelper.getSavedSet("searchHistory");
        this.searchHistory = savedSet;
        List<String> list;
        if (savedSet == null || savedSet.size() == 0) {
            this.searchHistory = new LinkedHashSet<>();
            list = new ArrayList<>();
        } else {
            // Newest keywords first
            ArrayList arrayList = new ArrayList(this.searchHistory);
            // For a saved set a, b, c (oldest first) the tags read c, b, a.
            Collections.reverse(arrayList);
            list = arrayList;
        }
        this.historyKeywords = list;
        showHistoryTags(list);
    }

    public final void showHistoryTags(List<String> list) {
        // The same list object is shared with the tag click listener, which reorders it in place
        // and then redraws through this method.
        this.historyKeywords = list;
        if (list == null || list.size() == 0) {
            // Null or empty clears the tags instead of setting an adapter.
            this.flowLayout.removeAllViews();
            return;
        }
        TagAdapter tagAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout flowLayout, int i, Object obj) {
                // Inflated without attaching to the flow layout, which adds the returned view
                // itself.
                TextView textView = (TextView) LayoutInflater.from(App.appContext).inflate(R.layout.item_keyword, SearchActivity.this.flowLayout, false);
                textView.setText((String) obj);
                return textView;
            }
        };
        this.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                List<String> list = SearchActivity.this.historyKeywords;
                // Guards against a null list after clearing and against an index beyond the list.
                if (list != null && list.size() > i) {
                    String str = SearchActivity.this.historyKeywords.get(i);
                    // Moving the keyword to the end of the insertion-ordered set makes it the
                    // newest when the set is next reversed: set a, b, c with b tapped becomes a,
                    // c, b.
                    if (SearchActivity.this.searchHistory.contains(str)) {
                        SearchActivity.this.searchHistory.remove(str);
                        SearchActivity.this.searchHistory.add(str);
                    }
                    // The visible list is reordered the same way, so the tapped tag jumps to the
                    // front: tags c, b, a with b tapped become b, c, a.
                    SearchActivity.this.historyKeywords.remove(i);
                    SearchActivity.this.historyKeywords.add(0, str);
                    SearchActivity.this.showHistoryTags(SearchActivity.this.historyKeywords);
                    // Puts the keyword in the box with the cursor after its last character.
                    SearchActivity.this.etContent.setText(str);
                    SearchActivity.this.etContent.setSelection(str.length());
                }
                return false;
            }
        });
        this.flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onPause() {
        // Persists the set on each pause; this is what initView reloads on the next launch.
        ViewHelper.saveSet(this.searchHistory, "searchHistory");
        super.onPause();
    }

    public final void showDeviceResults(List<DeviceListResponse.Device> list) {
        // A null or empty list shows the empty view and hides the result block instead.
        if (list != null && list.size() != 0) {
            showEmptyView(false);
            this.layoutSearchResult.setVisibility(View.VISIBLE);
            BaseQuickAdapter adapter = this.deviceAdapter;
            if (adapter == null) {
                // Created once over the list passed in, which is deviceList, so later calls only
                // need notifyDataSetChanged after onDevicesLoaded refills it.
                BaseQuickAdapter newAdapter = new BaseQuickAdapter(R.layout.item_list_device, list) {
                    @Override
                    public void convert(BaseViewHolder baseViewHolder, Object obj) {
                        DeviceListResponse.Device device = (DeviceListResponse.Device) obj;
                        // Only the first row hides its top line.
                        if (baseViewHolder.getLayoutPosition() == 0) {
                            baseViewHolder.setGone(R.id.line_top, true);
                        } else {
                            baseViewHolder.setGone(R.id.line_top, false);
                        }
                        baseViewHolder.setText(R.id.tv_deviceName, device.getDeviceName());
                        baseViewHolder.setText(R.id.tv_org_name, device.getOrgName());
                        ViewHelper.bindDeviceStatus(baseViewHolder, device);
                    }
                };
                this.deviceAdapter = newAdapter;
                newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        if (SearchActivity.this.deviceList != null || SearchActivity.this.deviceList.size() > i) {
                            // Opens DeviceInfoActivity with the tapped device under the extra
                            // clickDevice.
                            Intent intent = new Intent(SearchActivity.this, DeviceInfoActivity.class);
                            intent.putExtra("clickDevice", SearchActivity.this.deviceList.get(i));
                            SearchActivity.this.startActivity(intent);
                        }
                    }
                });
                // Divider, layout manager and adapter are set only when the adapter is first
                // created, so later results do not repeat them.
                ViewHelper.addDivider(this.recycler);
                this.recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
                this.recycler.setAdapter(this.deviceAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            showEmptyView(true);
            this.layoutSearchResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDevicesLoaded(List<DeviceListResponse.Device> list) {
        // A null list shows the empty view without touching deviceList or the adapter.
        if (list != null) {
            List<DeviceListResponse.Device> list2 = this.deviceList;
            if (list2 != null) {
                // Clearing and then adding to the same object keeps the list the adapter already
                // holds.
                list2.clear();
            }
            this.deviceList.addAll(list);
            showDeviceResults(this.deviceList);
            return;
        }
        showEmptyView(true);
    }

    @Override
    public void onPayDevicesLoaded(List<PayDevice> list, boolean success) {
        // A failure or a null list shows the empty view and leaves payDeviceList as it was.
        if (!success || list == null) {
            showEmptyView(true);
            return;
        }
        if (this.payDeviceList != null) {
            this.payDeviceList.clear();
        }
        // Refilled in place for the same reason as deviceList.
        this.payDeviceList.addAll(list);
        showPayDeviceResults(this.payDeviceList);
    }

    public final void showPayDeviceResults(List<PayDevice> list) {
        if (list != null && list.size() != 0) {
            showEmptyView(false);
            this.layoutSearchResult.setVisibility(View.VISIBLE);
            BaseQuickAdapter adapter = this.payDeviceAdapter;
            if (adapter == null) {
                // Created once over payDeviceList; the click listener below captures that same
                // list, so in-place refills reach both.
                BaseQuickAdapter newAdapter = new BaseQuickAdapter(R.layout.item_pay_device, list) {
                    @Override
                    public void convert(BaseViewHolder baseViewHolder, Object obj) {
                        PayDevice payDevice = (PayDevice) obj;
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
                        // The first row gets an 8dp top margin and every later row 0.5dp, leaving
                        // thin gaps between rows.
                        if (baseViewHolder.getLayoutPosition() == 0) {
                            marginLayoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 8.0f);
                        } else {
                            marginLayoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 0.5f);
                        }
                        baseViewHolder.setText(R.id.tv_deviceName, payDevice.getDeviceName());
                        String balance = payDevice.getBalance();
                        String unitName = payDevice.getUnitName();
                        // A missing unit is shown as a dash.
                        if (TextUtils.isEmpty(unitName)) {
                            unitName = "-";
                        }
                        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_expectDay);
                        // Label placed in front of the balance in the composed balance text below.
                        String string = App.appContext.getString(R.string.pay_balance_label);
                        int i = R.color.balance_normal;
                        // Three cases for the second line: no balance hides it and shows a dash as
                        // the balance, a leading minus shows the owed text in the owed color, and
                        // otherwise it shows the expected days with the day count highlighted.
                        if (TextUtils.isEmpty(balance)) {
                            textView.setVisibility(View.GONE);
                            balance = "-";
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            if (balance.startsWith("-")) {
                                textView.setText(App.appContext.getString(R.string.pay_balance_owed));
                                i = R.color.balance_owed;
                            } else {
                                String expectDay = payDevice.getExpectDay();
                                String string2 = App.appContext.getString(R.string.pay_expect_days);
                                Object[] objArr = new Object[1];
                                objArr[0] = expectDay;
                                ViewHelper.setColoredText(textView, String.format(string2, objArr), expectDay, R.color.text_highlight);
                            }
                        }
                        // Example: balance 12 with an empty unit gives the label followed by 12-,
                        // with only 12 colored balance_normal; a balance of -3 is colored
                        // balance_owed instead.
                        String str = string + balance + unitName;
                        ViewHelper.setColoredText((TextView) baseViewHolder.getView(R.id.tv_balance), str, balance, i);
                        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_onlineState);
                        textView2.setText(payDevice.getOnlineStateName());
                        String onlineState = payDevice.getOnlineState();
                        int color = App.appContext.getResources().getColor(R.color.colorGray);
                        int background2 = R.drawable.bg_online_state_warn;
                        onlineState.hashCode();
                        // Starts at a value no case below matches, so an unrecognised state keeps
                        // gray text and the warn background.
                        char stateIndex = 65535;
                        // Switching on hashCode picks a bucket and equals confirms the exact
                        // string, giving index 0, 1 or 2 for 01, 02 or 03.
                        switch (onlineState.hashCode()) {
                            case 1537:
                                if (onlineState.equals("01")) {
                                    stateIndex = 0;
                                    break;
                                }
                                break;
                            case 1538:
                                if (onlineState.equals("02")) {
                                    stateIndex = 1;
                                    break;
                                }
                                break;
                            case 1539:
                                if (onlineState.equals("03")) {
                                    stateIndex = 2;
                                    break;
                                }
                                break;
                        }
                        // 01 stays gray on the warn background, 02 turns red on the error
                        // background, and 03 uses balance_normal on the normal background.
                        switch (stateIndex) {
                            case 0:
                                color = App.appContext.getResources().getColor(R.color.colorGray);
                                break;
                            case 1:
                                color = App.appContext.getResources().getColor(R.color.colorRed);
                                background2 = R.drawable.bg_online_state_error;
                                break;
                            case 2:
                                color = App.appContext.getResources().getColor(R.color.balance_normal);
                                background2 = R.drawable.bg_online_state_normal;
                                break;
                        }
                        textView2.setTextColor(color);
                        // Text color and background are set on every bind, because recycled rows
                        // keep the previous row's styling.
                        textView2.setBackground(App.appContext.getDrawable(background2));
                    }
                };
                this.payDeviceAdapter = newAdapter;
                newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        // The index is checked against the captured list before PayInfoActivity is
                        // opened with the tapped device under clickDevice.
                        if (list != null && list.size() > i) {
                            PayDevice payDevice = list.get(i);
                            Intent intent = new Intent(SearchActivity.this, PayInfoActivity.class);
                            intent.putExtra("clickDevice", payDevice);
                            SearchActivity.this.startActivity(intent);
                        }
                    }
                });
                // Unlike the device list, no divider is added here; the row margins separate the
                // items.
                this.recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
                this.recycler.setAdapter(this.payDeviceAdapter);
                return;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        showEmptyView(true);
        this.layoutSearchResult.setVisibility(View.GONE);
    }

    // Hides the keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean shouldHideKeyboard;
        // Only ACTION_DOWN is checked; every event still goes to super.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return super.dispatchTouchEvent(motionEvent);
        }
        View currentFocus = getCurrentFocus();
        if (!(currentFocus instanceof EditText)) {
            shouldHideKeyboard = false;
        } else {
            // Screen coordinates are used because getRawX and getRawY are measured on screen too.
            int[] location = {0, 0};
            currentFocus.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = currentFocus.getHeight() + top;
            int right = currentFocus.getWidth() + left;
            // The bounds are strict: for a box at left 40, top 100, 600 wide and 80 high, the
            // keyboard stays only for 40 < x < 640 and 100 < y < 180, so a touch at y 200 or
            // exactly on an edge hides it.
            if (motionEvent.getRawX() > left && motionEvent.getRawX() < right && motionEvent.getRawY() > top && motionEvent.getRawY() < bottom) {
                shouldHideKeyboard = false;
            } else {
                shouldHideKeyboard = true;
            }
        }
        if (shouldHideKeyboard) {
            // The keyboard is hidden before dispatch, and the touched view still receives the down
            // event.
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchTouchEvent(motionEvent);
    }


}
