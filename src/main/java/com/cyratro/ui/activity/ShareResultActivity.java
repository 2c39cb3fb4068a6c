/*
 * Shows a table of shared energy-cost results for one organization and month, with two filter
 * headers (time type and data type) that open one shared popup list. initData reads orgId, month,
 * costRuleId and templateType from the launching Intent, seeds the month picker and asks
 * SharePresenter for the two dictionary lists. The ShareView callback showDicTypes stores those
 * lists, labels the filters and calls requestFeeData, which clears the totals, shows one empty row
 * and subscribes ShareResultCallback to the share-result request. The ShareView callback
 * showShareResult takes the result data; bindSumData then fills the totals and updateContentList
 * renders the rows, with row 0 also carrying the column header. Picking a new month through
 * onTimeChanged starts the request again.
 */
package com.cyratro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse.DicType;
import com.cyratro.model.energyunit.ShareResultResponse;
import com.cyratro.model.energyunit.ShareResultResponse.Data;
import com.cyratro.model.energyunit.ShareResultResponse.Item;
import com.cyratro.model.energyunit.ShareResultResponse.TotalData;

import app.datepicker.DateRangeDialog;

import app.ui.base.BasePresenter;

import app.common.ViewHelper;

import view.energy.ShareView;

import app.energy.analysis.SharePresenter;
import app.energy.analysis.ShareResultCallback;

import app.ui.callbacks.DictTypeAdapter;
import app.ui.callbacks.ShareResultItemClickListener;
import app.ui.callbacks.ViewBackgroundUtils;

import app.presenter.RequestMapBuilder;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements ShareView so SharePresenter can hand back dictionary lists and results, and
 * OnTimeChangedListener so timePicker can report a new month.
 */
public class ShareResultActivity extends BaseActivity implements ShareView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.tv_curr_data_type_select)
    public TextView tvCurrDataTypeSelect;

    @BindView(R.id.tv_curr_time_select)
    public TextView tvCurrTimeSelect;

    @BindView(R.id.layout_top_type_select)
    public ConstraintLayout layoutTopTypeSelect;

    @BindView(R.id.layout_flow_select)
    public ConstraintLayout layoutFlowSelect;

    /**
     * The two filter headers share one popup. Tapping the header whose list is already open closes
     * it, and tapping the other one switches the list in place. For example, with the time list
     * open, tapping the data-type header sets dataTypeSelected true and timeSelected false, and
     * the popup stays open showing dataTypeList.
     */
    @OnClick({
            R.id.layout_flow_select,
            R.id.top_select_layout,
            R.id.layout_time_select,
            R.id.ibt_toolbar_left
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_flow_select:
                //已经点击过则取消
                if (dataTypeSelected && topSelectShown) {
                    setTopSelectShown(false);
                } else {
                    // The flags must be set before setTopSelectShown(true), because that method
                    // reads timeSelected to choose the list.
                    dataTypeSelected = true;
                    timeSelected = false;
                    setTopSelectShown(true);
                }
                break;
            case R.id.layout_time_select:
                //已经点击过则取消
                if (timeSelected && topSelectShown) {
                    setTopSelectShown(false);
                } else {
                    timeSelected = true;
                    dataTypeSelected = false;
                    setTopSelectShown(true);
                }
                break;
            // top_select_layout is the full overlay behind the list, so a tap outside the list
            // rows closes the popup.
            case R.id.top_select_layout: // 透明地方点击取消
                setTopSelectShown(false);
                break;
            case R.id.ibt_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Showing points currentList at timeList when timeSelected is set, and at dataTypeList
     * otherwise (including when neither flag is set), then turns the arrow of the open filter.
     * Hiding turns both arrows back.
     */
    public final void setTopSelectShown(boolean shown) {
        if(shown) {
            topSelectShown = true;
            topSelectLayout.setVisibility(View.VISIBLE);
            if(timeSelected) {
                currentList = timeList;
                ViewHelper.rotateArrow(ivTimeTriangle, true);
                ViewHelper.rotateArrow(ivDataTypeTriangle, false);
            } else {
                currentList = dataTypeList;
                ViewHelper.rotateArrow(ivDataTypeTriangle, true);
                ViewHelper.rotateArrow(ivTimeTriangle, false);
            }

            // The adapter is built on the first show only, so addDivider and the layout manager
            // setup run once; later shows just swap in the chosen list.
            if(typeListAdapter == null) {
                typeListAdapter = new DictTypeAdapter(this, R.layout.item_text, currentList);
                typeListAdapter.setOnItemClickListener(new ShareResultItemClickListener(this));
                ViewHelper.addDivider(recyclerTypeList);
                recyclerTypeList.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerTypeList.setAdapter(typeListAdapter);
            } else {
                typeListAdapter.setNewData(currentList);
            }
        } else {
            topSelectShown = false;
            topSelectLayout.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivDataTypeTriangle, false);
            ViewHelper.rotateArrow(ivTimeTriangle, false);
        }
    }

    /**
     * Other methods cast presenter to SharePresenter, so this must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.share_energy_analysis_result);
    }

    @BindView(R.id.iv_triangle_time)
    public ImageView ivTimeTriangle;
    @BindView(R.id.iv_triangle_data_type)
    public ImageView ivDataTypeTriangle;
    @BindView(R.id.recycler_type_list)
    public RecyclerView recyclerTypeList;
    @BindView(R.id.tv_time_select)
    public TextView tvTime;
    @BindView(R.id.layout_time)
    public ViewGroup layoutTime;
    @BindView(R.id.recycler_content)
    public RecyclerView recyclerContent;
    @BindView(R.id.tv_total_energy)
    public TextView tvTotalEnergyConsumption;
    @BindView(R.id.tv_total_fee)
    public TextView tvTotalFee;
    @BindView(R.id.top_select_layout)
    public ConstraintLayout topSelectLayout;
    @BindView(R.id.group_content)
    public Group groupContent;
    @BindView(R.id.tv_total_energy_title)
    public TextView tvTotalEnergyConsumptionTitle;
    @BindView(R.id.tv_total_fee_title)
    public TextView tvTotalFeeTitle;
    @BindView(R.id.tv_settle_start_time)
    public TextView tvSettleStartTime;
    @BindView(R.id.tv_settle_end_time)
    public TextView tvSettleEndTime;
    @BindView(R.id.flow)
    public Flow flow;
    @BindView(R.id.view_divider_top)
    public View topDiviceLine;

    /**
     * Created in initView. Its endDate supplies the month sent with each request through
     * formatEndDate.
     */
    public DateRangeDialog timePicker;

    /**
     * Chooses which list the popup shows; onViewClick sets at most one of the two flags true.
     */
    public boolean timeSelected;
    public boolean dataTypeSelected;

    //是否弹出菜单
    public boolean topSelectShown;

    /**
     * typeListAdapter is created on the first popup show and contentAdapter on the first
     * updateContentList; after that both only receive new data.
     */
    public BaseQuickAdapter typeListAdapter;
    public BaseQuickAdapter contentAdapter;

    /**
     * Indexes into timeList and dataTypeList. showDicTypes resets them to 0, and requestFeeData
     * does nothing unless both are in range.
     */
    public int selectedTimeIndex = 0;
    public int selectedDataTypeIndex = 0;

    /**
     * Whatever list the popup is showing at the moment.
     */
    public List<DicType> currentList = new ArrayList<>();

    public List<DicType> timeList = new ArrayList<>();
    public List<DicType> dataTypeList = new ArrayList<>();

    /**
     * Parses the month passed in the Intent and formats the month label in onTimeChanged.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    public String time;
    /**
     * Replaced by the Intent extra in initData, so it can end up null. It is sent as energyUnitId
     * and used to load the dictionaries.
     */
    public String orgId = "";

    /**
     * Rows of the content table. Row 0 also carries the column header, so requestFeeData and the
     * empty-result path keep one empty Item here.
     */
    public List<ShareResultResponse.Item> items = new ArrayList<>();

    /**
     * Last non-empty result. An empty result does not overwrite it, so the header row still reads
     * units from the earlier result.
     */
    public Data data;

    public String templateType = "";

    //成本规则id
    public String costRuleId;

    /**
     * Pixel widths of the name, consumption, unit price and fee columns. Each width is applied to
     * both the cell and its header title.
     */
    public int[] columnWidths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_result;
    }

    /**
     * The picker uses layoutTime as its trigger and tvTime as its end-date label. It must be built
     * here before initData writes its endDate; initData also checks it for null.
     */
    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(App.appContext.getResources().getDrawable(R.mipmap.icon_close));
        timePicker = new DateRangeDialog(this, false);
        timePicker.timeListener = this;
        timePicker.bindEndClick(layoutTime);
        timePicker.setEndView(tvTime);
        timePicker.initView(new boolean[]{true, true, false, false, false, false});

        //检查上方选择栏隐藏是否与最小高度一致
        initGlobalListener();
    }

    //最小高度
    public int topMinHeight = -1;

    /**
     * The first layout height of the top bar is taken as its minimum. The divider is hidden
     * whenever the bar later measures taller and shown again when it returns. For example, a first
     * height of 120 px makes 120 the minimum; 168 then hides the divider, and 120 shows it again.
     * The listener is never removed, so this check runs on every layout pass.
     */
    private void initGlobalListener() {
        layoutTopTypeSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = layoutTopTypeSelect.getMeasuredHeight();
                if(topMinHeight == -1) {
                    topMinHeight = measuredHeight;
                }
                if(measuredHeight > topMinHeight) {
                    topDiviceLine.setVisibility(View.INVISIBLE);
                } else {
                    topDiviceLine.setVisibility(View.VISIBLE);
                }
                String logStr = String.format("onGlobalLayout---topMinHeight:%s---measuredHeight:%s", topMinHeight, measuredHeight);
            }
        });
    }

    @Override
    public void initData() {
        // The Intent extras may be absent, which leaves these fields null.
        Intent intent = getIntent();
        orgId = intent.getStringExtra("orgId");
        time = intent.getStringExtra("time");
        costRuleId = intent.getStringExtra("costRuleId");
        //解析时间
        Date date = null;
        // An empty or null month skips parsing. Text that fails to parse prints its trace and
        // leaves date null, so the fallback below is used.
        if(!TextUtils.isEmpty(time)) {
            try {
                date = monthFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //获取不到就重新获取安卓时间
        if(date == null) {
            // Fallback is today at 00:00 local time.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            date = c.getTime();
        }

        if(timePicker != null) {
            // endDate and the label are written directly here, so this step starts no request by
            // itself.
            timePicker.endDate = date;
            WeakReference<TextView> endViewRef = timePicker.endView;
            if(endViewRef != null && endViewRef.get() != null) {
                timePicker.endView.get().setText(timePicker.dateFormat.format(date));
            }
        }

        templateType = intent.getStringExtra("templateType");

        //已经获取过了
        if(dataTypeList.size() != 0 && timeList.size() != 0) {
            currentList = timeList;
            bindSumData();
            return;
        }
        //加载筛选的字典数据
        SharePresenter sharePresenter = (SharePresenter) presenter;
        sharePresenter.requestCount = 0;
        // Starts loading both dictionary lists for this organization; the lists arrive later
        // through showDicTypes.
        sharePresenter.loadDictTypes(orgId, "T_DIC_ACCOUNTTYPE");
    }

    @Override
    public void onTimeChanged(boolean startTime, Date date, boolean init) {
        tvTime.setText(monthFormat.format(date));
        requestFeeData();
    }

    @Override
    public void showDicTypes(List<DicType> timeTypes, List<DicType> dataTypes) {
        // If either list is missing or empty, the loading dialog is closed and no fee request is
        // made, so the filter labels keep their earlier text.
        if(timeTypes == null || timeTypes.size() == 0 || dataTypes == null || dataTypes.size() == 0) {
            ViewHelper.dismissDialog();
            return;
        }
        //初始化类型
        timeList = timeTypes;
        dataTypeList = dataTypes;
        currentList = timeTypes;
        selectedTimeIndex = 0;
        selectedDataTypeIndex = 0;
        updateSelectedLabels();
        requestFeeData();
    }

    //更新选择结果
    public final void updateSelectedLabels() {
        if(timeList != null && timeList.size() > 0) {
            tvCurrTimeSelect.setText(timeList.get(selectedTimeIndex).getDictName());
        }
        if(dataTypeList != null && dataTypeList.size() > 0) {
            tvCurrDataTypeSelect.setText(dataTypeList.get(selectedDataTypeIndex).getDictName());
        }
    }

    public final void requestFeeData() {
        // When an index is out of range nothing happens at all: no loading dialog and no request.
        if(timeList != null && timeList.size() > selectedTimeIndex && dataTypeList != null && dataTypeList.size() > selectedDataTypeIndex) {

            //清除上一个选择项的残留
            tvTotalFee.setText("-");
            tvTotalEnergyConsumption.setText("-");

            items = new ArrayList<>();
            // A single empty row keeps position 0 bound, so the header shows with "-" cells while
            // the request runs.
            items.add(0, new Item());

            updateContentList();

            // Both filters are sent by their dictCode values: the time entry as costType and the
            // data-type entry as factorType.
            String costType = timeList.get(selectedTimeIndex).getDictCode();
            String factorType = dataTypeList.get(selectedDataTypeIndex).getDictCode();
            SharePresenter sharePresenter = (SharePresenter) presenter;
            String endDate = timePicker.formatEndDate();
            // The loading dialog is shown on the presenter's view.
            ViewHelper.showLoading((BaseActivity) sharePresenter.getView(), true);
            HashMap<String, String> params = new HashMap<>();
            params.put("costRuleId", costRuleId);
            params.put("costType", costType);
            params.put("energyUnitId", orgId);
            params.put("factorType", factorType);
            // Network work runs on the io scheduler, and ShareResultCallback receives the result
            // on the main thread, where views may be touched.
            RequestMapBuilder.addParamsAndGetService(params, "readd", endDate, "type", templateType)
                    .getShareResult(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ShareResultCallback(sharePresenter));
        }
    }


    /**
     * A null result or an empty initList resets the screen to dashes and one empty row. Otherwise
     * the result's widths and rows are used and the totals are drawn by bindSumData.
     */
    @Override
    public void showShareResult(Data data) {
        if(data == null || data.getInitList().size() == 0) {
            // Fallback widths are measured only once, from the four header titles at 13sp. Each
            // width is then raised to at least 100dp. For example, a title measuring 80dp worth of
            // pixels is widened to 100dp, while a 130dp title keeps 130dp.
            if(columnWidths == null) {
                BasePresenter basePresenter = (SharePresenter) presenter;
                Objects.requireNonNull(basePresenter);
                int[] widths = new int[4];
                TextView measureView = new TextView((Context) basePresenter.getView());
                measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                WeakReference<TextView> measureRef = new WeakReference<>(measureView);
                // Each call feeds one measured header title into its column slot, indexes 0 to 3.
                ViewHelper.updateMaxWidth(ViewHelper.measureText(measureRef.get(), App.appContext.getString(R.string.energy_unit_name)), 0, widths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(measureRef.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption), null)), 1, widths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(measureRef.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_unit_price), null)), 2, widths, 0);
                ViewHelper.updateMaxWidth(ViewHelper.measureText(measureRef.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.fee), null)), 3, widths, 0);
                // 每列至少 100dp
                int minWidth = AutoSizeUtils.dp2px(App.appContext, 100.0F);
                for(int index = 0; index < 4; index++) {
                    if(widths[index] < minWidth) {
                        widths[index] = minWidth;
                    }
                }
                columnWidths = widths;
            }

            tvTotalFeeTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.total_fee), null));
            tvTotalEnergyConsumptionTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.total_energy_consuption), null));
            tvTotalEnergyConsumption.setText("-");
            tvTotalFee.setText("-");
            tvSettleStartTime.setText("-");
            tvSettleEndTime.setText("-");

            items = new ArrayList<>();
            items.add(new Item());

            updateContentList();

            return;
        }
        this.data = data;

        // With a non-empty result, the column widths come from the result data instead of text
        // measuring.
        columnWidths = data.getMaxItemWidth();
        items = this.data.getInitList();
        if(items == null) {
            items = new ArrayList<>();
        }

        bindSumData();
    }

    /**
     * Does nothing until a result has been stored. Each total shows "-" when its value is empty.
     */
    public final void bindSumData() {
        if(this.data == null) {
            return;
        }

        if(this.data.getSumData() != null) {
            TotalData sumData = this.data.getSumData();

            // The titles get their units from sumData; when sumData is missing, the titles keep
            // their earlier text.
            tvTotalFeeTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.total_fee), sumData.getCostUnit()));
            if (TextUtils.isEmpty(sumData.getZfy())) {
                tvTotalFee.setText("-");
            } else {
                tvTotalFee.setText(sumData.getZfy());
            }

            tvTotalEnergyConsumptionTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.total_energy_consuption), sumData.getEnergyConsumptionUnit()));
            if (TextUtils.isEmpty(sumData.getEnergyConsumption())) {
                tvTotalEnergyConsumption.setText("-");
            } else {
                tvTotalEnergyConsumption.setText(sumData.getEnergyConsumption());
            }

            if (TextUtils.isEmpty(sumData.getCountStartDate())) {
                tvSettleStartTime.setText("-");
            } else {
                tvSettleStartTime.setText(sumData.getCountStartDate());
            }

            if (TextUtils.isEmpty(sumData.getCountEndDate())) {
                tvSettleEndTime.setText("-");
            } else {
                tvSettleEndTime.setText(sumData.getCountEndDate());
            }
        } else {
            tvTotalEnergyConsumption.setText("-");
            tvTotalFee.setText("-");
            tvSettleStartTime.setText("-");
            tvSettleEndTime.setText("-");
        }

        // Runs even when sumData is missing, so the rows always match the stored items.
        updateContentList();
    }

    /**
     * The adapter is built with the first items list it sees, and later calls pass a new list
     * through setNewData. The layout manager and adapter are reattached on every call.
     */
    public final void updateContentList() {
        if(items == null) {
            return;
        }

        if(contentAdapter == null) {
            contentAdapter = new BaseQuickAdapter(R.layout.item_energy_analysis_share_result_item, items) {
                @Override
                public void convert(BaseViewHolder holder, Object object) {
                    Item item = (Item) object;
                    // Even positions are white and odd ones page_background, which gives striped
                    // rows.
                    if(holder.getLayoutPosition() % 2 == 0) {
                        ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.white, holder.itemView);
                    } else {
                        ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.page_background, holder.itemView);
                    }

                    // Only the first row shows the header layout. Its unit labels use sumData when
                    // present and no unit otherwise; every other row hides the header.
                    if(holder.getLayoutPosition() == 0) {
                        holder.setVisible(R.id.layout_header, true);
                        holder.setBackgroundColor(R.id.layout_header, App.appContext.getResources().getColor(R.color.page_background));
                        holder.setBackgroundColor(R.id.item_value, App.appContext.getResources().getColor(R.color.white));
                        Data data = ShareResultActivity.this.data;
                        if(data != null && data.getSumData() != null) {
                            holder.setText(R.id.header_energy_consumption, ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption), data.getSumData().getEnergyConsumptionUnit()));
                            holder.setText(R.id.header_energy_unit_price, ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_unit_price), data.getSumData().getEnergyConsumptionUnit()));
                            holder.setText(R.id.header_fee, ViewHelper.formatWithUnit(App.appContext.getString(R.string.fee), data.getSumData().getCostUnit()));
                        } else {
                            holder.setText(R.id.header_energy_consumption, ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption), null));
                            holder.setText(R.id.header_energy_unit_price, ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_unit_price), null));
                            holder.setText(R.id.header_fee, ViewHelper.formatWithUnit(App.appContext.getString(R.string.fee), null));
                        }
                    } else {
                        holder.setVisible(R.id.layout_header, false);
                    }

                    //显示结果
                    holder.setText(R.id.tv_item_orgName, TextUtils.isEmpty(item.getOrgName()) ? "-" : item.getOrgName());//单元名称
                    holder.setText(R.id.tv_item_dhd, TextUtils.isEmpty(item.getZygdd()) ? "-" : item.getZygdd());//回路电度
                    holder.setText(R.id.tv_item_byl, TextUtils.isEmpty(item.getBackyl()) ? "-" : item.getBackyl());//电量
                    holder.setText(R.id.tv_item_fy, !TextUtils.isEmpty(item.getBackfy()) ? item.getBackfy() : "-");//费用

                    // A column is widened only when widths are known. The header title gets the
                    // same width as its cell so the two line up.
                    int[] columnWidths = ShareResultActivity.this.columnWidths;
                    if(columnWidths != null) {
                        holder.getView(R.id.tv_item_orgName).getLayoutParams().width = columnWidths[0];
                        holder.getView(R.id.tv_item_orgName_label).getLayoutParams().width = columnWidths[0];

                        holder.getView(R.id.tv_item_dhd).getLayoutParams().width = columnWidths[1];
                        holder.getView(R.id.header_energy_consumption).getLayoutParams().width = columnWidths[1];

                        holder.getView(R.id.tv_item_byl).getLayoutParams().width = columnWidths[2];
                        holder.getView(R.id.header_energy_unit_price).getLayoutParams().width = columnWidths[2];

                        holder.getView(R.id.tv_item_fy).getLayoutParams().width = columnWidths[3];
                        holder.getView(R.id.header_fee).getLayoutParams().width = columnWidths[3];
                    }
                }
            };
        } else {
            contentAdapter.setNewData(items);
        }
        recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerContent.setAdapter(contentAdapter);
    }
}
