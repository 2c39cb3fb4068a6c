/*
 * Shows one alarm's details and lets the user confirm it. initData reads the alarm id and type
 * from the intent, picks the limit or switch layout, shows a loading dialog and asks the
 * AlarmPresenter for the matching detail; the presenter answers through showAlarmDetail, which
 * fills the text views, sets the confirm button and draws the actual values against the alarm
 * value on the chart. A confirm goes through the presenter and comes back in setConfirmEnabled.
 * The button's enabled state doubles as the confirmed flag that onBackPressed returns to the
 * caller.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alarm.presenter.AlarmPresenter;

import app.alarm.view.AlarmDetailView;

import app.ui.base.BasePresenter;

import app.ui.callbacks.AlarmAxisLabelFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.usercenter.AlarmInfo;
import com.cyratro.ui.activity.usercenter.AlarmCenterActivity;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import app.common.ChartStyler;
import app.common.ViewHelper;

public class AlarmInfoActivity extends BaseActivity<AlarmDetailView, AlarmPresenter> implements AlarmDetailView {
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;

    @BindView(R.id.tv_org_name)
    public TextView tvOrgName;

    @BindView(R.id.tv_data_item)
    public TextView tvDataItem;

    @BindView(R.id.tv_alarm_location)
    public TextView tvAlarmLocation;

    @BindView(R.id.tv_actual_value)
    public TextView tvActualValue;

    @BindView(R.id.tv_alarm_value)
    public TextView tvAlarmValue;

    @BindView(R.id.tv_switch_change_type)
    public TextView tvSwitchChangeType;

    @BindView(R.id.tv_switch_change_reason)
    public TextView tvSwitchChangeReason;

    @BindView(R.id.tv_alarm_info)
    public TextView tvAlarmInfo;

    @BindView(R.id.mChart)
    public MyLineChart mChart;


    @BindView(R.id.tv_char_desc_alarm_location)
    public TextView tvCharDescAlarmLocation;

    @BindView(R.id.layout_chart)
    public ViewGroup layoutChart;
    @BindView(R.id.layout_limit_alarm)
    public ViewGroup layoutLimitAlarm;
    @BindView(R.id.layout_switch_alarm)
    public ViewGroup layoutSwitchAlarm;
    @BindView(R.id.layout_alarm_info)
    public ViewGroup layoutAlarmInfo;

    @BindView(R.id.btConfirm)
    public TextView btConfirm;


    public AlarmInfo alarmInfo; // 告警对象实体
    /**
     * Starts empty and is replaced with the detail's time list on each successful load.
     */
    public List<String> dataTimes = new ArrayList<>();
    public String alarmId; //告警对象ID
    public boolean isLimitAlarm; //是否是限电告警

    public boolean fromNotification; //是否是通知栏跳转到详情页面

    @Override
    public void showAlarmDetail(AlarmInfo alarmInfo, boolean isOk) {
        // Closes the loading dialog opened in initData, whatever the outcome.
        ViewHelper.dismissDialog();
        // A failed call or a null detail falls to the else branch, which hides the content and
        // shows the empty view.
        if (isOk && alarmInfo != null) {
            contentContainer.setVisibility(View.VISIBLE);
            this.alarmInfo = alarmInfo;

            tvDeviceName.setText(alarmInfo.getDeviceName());
            tvOrgName.setText(alarmInfo.getOrgName());
            tvDataItem.setText(alarmInfo.getDataItem());
            tvAlarmLocation.setText(alarmInfo.getAlarmPosition());
            tvCharDescAlarmLocation.setText(alarmInfo.getAlarmPosition());
            tvActualValue.setText(alarmInfo.getActualValue());
            tvAlarmValue.setText(alarmInfo.getAlarmValue());
            tvSwitchChangeType.setText(alarmInfo.getDisplacementType());
            tvSwitchChangeReason.setText(alarmInfo.getDisplacementReason());
            tvAlarmInfo.setText(alarmInfo.getAlarmContent());
            dataTimes = alarmInfo.getDataTime();

            // Only the string "1" counts as confirmed; any other value, null included, leaves the
            // button enabled with the confirm label.
            boolean isConfirmed = "1".equals(alarmInfo.getIsConfirm());
            btConfirm.setEnabled(!isConfirmed);
            int strId = isConfirmed ? R.string.has_confirmed : R.string.confirm;
            btConfirm.setText(App.appContext.getString(strId));
            if (alarmInfo != null) {
                // Without actual values the method returns here: the text fields are already
                // filled but the chart is neither cleared nor given new data.
                if (alarmInfo.getActualValueList() == null || alarmInfo.getActualValueList().size() == 0)
                    return;
                mChart.clear();
                List<String> yData = alarmInfo.getActualValueList();
                // if data size is to big, zoom the chart
                int dataSize = yData.size();
                // Below seven points the zoom is reset; from seven up the X axis is zoomed by size
                // / 7, e.g. 14 points give a factor of 2.
                if (dataSize < 7) {
                    mChart.zoom(1f, 1f);
                    mChart.resetZoom();
                } else {
                    float scaleX = dataSize / 7f;
                    mChart.zoom(scaleX, 1f);
                }

                List<ILineDataSet> dataSets = new ArrayList<>();

                List<Entry> valueEntries = new ArrayList<>();
                List<Entry> alarmEntries = new ArrayList<>();
                String alarmValue = alarmInfo.getAlarmValue();
                // Builds two parallel series indexed by position: the actual value at each index
                // and a flat line at the alarm value.
                for (int i = 0; i < yData.size(); i++) {
                    // If the actual value fails to parse, neither entry was added and both get the
                    // placeholder; if only the alarm value fails, the actual entry is already in
                    // (size i + 1) and only the alarm list gets one, so both lists keep one entry
                    // per index.
                    try {
                        float value = Float.valueOf(yData.get(i));
                        valueEntries.add(new Entry(i, value));
                        // The alarm value is parsed again on every pass, so an unparsable alarm
                        // value puts the placeholder in every alarm entry.
                        value = Float.valueOf(alarmValue);
                        alarmEntries.add(new Entry(i, value));
                    } catch (Exception e) {
                        // 无法解析的数值用占位值填充
                        if (valueEntries.size() == i) valueEntries.add(new Entry(i, 0.010101f));
                        alarmEntries.add(new Entry(i, 0.010101f));
                    }
                }
                // Actual values use blue and the alarm line warning orange; the order added below
                // makes the actual series index 0 and the alarm series index 1.
                LineDataSet valueSet = new LineDataSet(valueEntries, "");
                ChartStyler.styleLineDataSet(valueSet, R.color.blue, false);

                LineDataSet alarmSet = new LineDataSet(alarmEntries, "");
                ChartStyler.styleLineDataSet(alarmSet, R.color.orange_warning, false);

                dataSets.add(valueSet);
                dataSets.add(alarmSet);
                LineData lineData = new LineData(dataSets);
                mChart.getXAxis().setDrawGridLines(false);
                mChart.setData(lineData);
            }

        } else {
            contentContainer.setVisibility(View.GONE);
            showEmptyView(true);
        }
    }


    @Override
    public AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.alarm_detail);
    }


    @Override
    public void initData() {
        alarmId = getIntent().getStringExtra("alarmId");
        String alarmType = getIntent().getStringExtra("alarmType");
        //是否是通知栏跳转到详情页面
        fromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        // Without an id there is nothing to request, so the page shows the empty view and no
        // loading dialog is opened.
        if (TextUtils.isEmpty(alarmId)) {
            showEmptyView(true);
            contentContainer.setVisibility(View.GONE);
            return;
        }

        // Only type "02" is a switch alarm; any other value is a limit alarm, e.g. "01" and a
        // missing extra both show the chart layout.
        isLimitAlarm = !"02".equals(alarmType);

        if (isLimitAlarm) {
            layoutChart.setVisibility(View.VISIBLE);
            layoutLimitAlarm.setVisibility(View.VISIBLE);
            layoutSwitchAlarm.setVisibility(View.GONE);
            layoutAlarmInfo.setVisibility(View.GONE);
        } else {
            layoutChart.setVisibility(View.GONE);
            layoutLimitAlarm.setVisibility(View.GONE);
            layoutSwitchAlarm.setVisibility(View.VISIBLE);
            layoutAlarmInfo.setVisibility(View.VISIBLE);
        }
        ViewHelper.showLoading(this, true);

        // The same flag picks the request, so the layout shown and the data that will fill it
        // always match.
        if (isLimitAlarm) {
            presenter.getAlarmDetail(alarmId);
        } else {
            presenter.getSwitchAlarmDetail(alarmId);
        }

    }

    @Override
    public void setConfirmEnabled(boolean isOk) {
        // A false result leaves the button enabled so the user can try again; only success flips
        // it to the confirmed state that onBackPressed reports.
        if (isOk) {
            btConfirm.setEnabled(false);
            btConfirm.setText(R.string.has_confirmed);
        }
    }

    @Override
    public void onBackPressed() {
        if (fromNotification) {//如果是从通知栏跳转到详情页面，则返回告警中心
            Intent intent = new Intent(this, AlarmCenterActivity.class);
            startActivity(intent);
            finish();
        } else {//把确认状态返回给上个页面
            Intent intent = new Intent();
            // A disabled button means confirmed, whether it was already confirmed on load or was
            // just confirmed here.
            intent.putExtra("isConfirmed", !btConfirm.isEnabled());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_info;
    }

    @Override
    public void initView() {
        ChartStyler.styleLineChart(mChart);
        // Touch is turned off, so the user cannot pan or zoom the chart.
        mChart.setTouchEnabled(false);
        // Leaves 0.3 of an X unit before the first and after the last point, with the axis
        // starting at index 0.
        mChart.getXAxis().setSpaceMin(0.3f);
        mChart.getXAxis().setSpaceMax(0.3f);
        mChart.getXAxis().setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisLeft();
        // Six labels on the left axis; the X labels come from an AlarmAxisLabelFormatter given
        // this activity.
        leftAxis.setLabelCount(6);
        leftAxis.setDrawLabels(true);
        AlarmAxisLabelFormatter xAxisFormatter = new AlarmAxisLabelFormatter(this);
        mChart.getXAxis().setValueFormatter(xAxisFormatter);
    }

    @OnClick({R.id.ibt_toolbar_left,R.id.btConfirm})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ibt_toolbar_left:
                onBackPressed();
                break;
            case R.id.btConfirm:
                // Confirming needs a loaded detail, since its version is sent along with the id;
                // the result returns through setConfirmEnabled.
                if (alarmInfo == null || TextUtils.isEmpty(alarmId)) return;
                ViewHelper.showLoading(this, true);
                presenter.confirmAlarm(alarmId, alarmInfo.getVersion());
                break;
            default:
                break;
        }
    }
}
