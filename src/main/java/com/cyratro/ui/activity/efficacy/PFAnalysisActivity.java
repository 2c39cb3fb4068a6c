/*
 * Shows a power-factor analysis screen: a date range picker and a pull-to-refresh layout drive
 * PFPresenter, and the presenter delivers results through showPfData. showPfData fills the fee and
 * power-factor summary, the advice text, a two-line chart of real and recommended power factor,
 * and a table. The activity keeps mutable state in public fields (dateList, pfValues,
 * normPfValues, selectedLineIndexes, chartDescList, pfData), and the handler objects built with
 * this activity in initView receive it. initView must run before any data arrives, because
 * setNoDataVisible reads dateRangePicker and the chart is configured there.
 */
package com.cyratro.ui.activity.efficacy;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ChartStyler;
import app.common.ViewHelper;
import app.datepicker.DateRangeDialog;
import app.efficacy.handlers.ChartItemClickListener;
import app.efficacy.handlers.ChartLegendAdapter;
import app.efficacy.handlers.PFAxisLabelFormatter;
import app.efficacy.handlers.PFChartValueSelectListener;
import app.efficacy.handlers.PFDateChangeListener;
import app.efficacy.handlers.PFNoOpCallbackListener;
import app.efficacy.handlers.PFRefreshListener;
import app.efficacy.handlers.PFScrollHideListener;
import app.ui.base.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.energyunit.efficacy.PFData;
import com.cyratro.ui.view.MyProgressClock;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.young.think.RecyclerTableView;

import presenter.energy.PFPresenter;

import views.PFView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Receives data through the PFView callback; the views are filled by
 * PFAnalysisActivity_ViewBinding.
 */
public class PFAnalysisActivity extends BaseActivity implements PFView {

	public static final int DEFAULT_POSITION = 0;

	@BindView(2131296855)
	public RecyclerTableView recyclerTable;
	@BindView(2131296452)
	public MyProgressClock clock;
	@BindView(2131297676)
	public TextView tvPfValue;
	@BindView(2131297677)
	public TextView tvPfValueDesc;
	@BindView(2131297555)
	public TextView tvFeeValue;
	@BindView(2131297673)
	public TextView tvFeeValueDesc;
	@BindView(2131297343)
	public TextView tvAdvice;
	@BindView(2131297732)
	public TextView tvStartTime;
	@BindView(2131297532)
	public TextView tvEndTime;
	@BindView(2131297086)
	public RecyclerView recyclerChartDesc;
	@BindView(2131296432)
	public MyLineChart chartLine;
	@BindView(2131296635)
	public View groupTable;
	@BindView(2131296617)
	public View groupLineChartContent;
	@BindView(2131297625)
	public TextView tvNodataInChart;
	@BindView(2131296835)
	public ViewGroup layoutPopContainerLine;
	@BindView(2131296837)
	public SmartRefreshLayout layoutRefresh;
	@BindView(2131297160)
	public NestedScrollView scrollview;
	@BindView(2131296783)
	public View layoutEndTime;
	@BindView(2131296850)
	public View layoutStartTime;

	public BaseQuickAdapter tableAdapter;

	/**
	 * Created lazily on the first showPfData that has chart data, and reused afterwards with
	 * notifyDataSetChanged.
	 */
	public BaseQuickAdapter chartDescAdapter;
	/**
	 * Reset to {0, 1} each time chart data is shown, which matches the labels "0" and "1" given to
	 * the two line data sets.
	 */
	public HashSet<Integer> selectedLineIndexes = new HashSet<>();
	public List<ChartDesc> cachedChartDescs = new ArrayList<>();
	/**
	 * Cleared and refilled from data.getDateList() on every accepted showPfData, whether or not
	 * the chart has points.
	 */
	public List<String> dateList = new ArrayList<>();
	public List<ChartDesc> chartDescList = new ArrayList<>();
	/**
	 * Raw strings behind the real and recommended lines; they are only replaced when at least one
	 * of the two lists produced chart entries.
	 */
	public List<String> pfValues = new ArrayList<>();
	public List<String> normPfValues = new ArrayList<>();
	public TextView popupTitle;
	public RecyclerView popupRecycler;
	/**
	 * Created in initView; null before that, so setNoDataVisible must not be called earlier.
	 */
	public DateRangeDialog dateRangePicker;
	/**
	 * Last accepted result; it stays null until the first non-null showPfData, and the full-screen
	 * button does nothing while it is null.
	 */
	public PFData pfData;
	public ViewGroup popupView;
	public String billUnit;

	// Switches between the chart/table content and the no-data hint.
	public static void setNoDataVisible(PFAnalysisActivity activity, boolean noData) {
		if (noData) {
			activity.groupLineChartContent.setVisibility(View.GONE);
			activity.tvNodataInChart.setVisibility(View.VISIBLE);
			activity.groupTable.setVisibility(View.GONE);
		} else if (activity.dateRangePicker.checkRange(false)) {
			activity.groupLineChartContent.setVisibility(View.VISIBLE);
			activity.tvNodataInChart.setVisibility(View.GONE);
			activity.groupTable.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({
			 R.id
					.tvCommonFullScreen})
	public void onViewClick(View view) {
		switch (view.getId()) {

			case R.id.tvCommonFullScreen:
				// A click before any data has loaded is ignored, because there is no table to pass
				// on.
				if (pfData == null) {
					break;
				}
				Intent intent = new Intent(this, CommonFullScreenTableActivity.class);
				// The full-screen activity receives the same table data that recyclerTable shows,
				// under the "intentData" key.
				intent.putExtra("intentData", pfData.getTableData());
				startActivity(intent);
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_time_share_analysis_layout;
	}



	@Override
	public String getTitleText() {
		return ViewHelper.getStringById(R.string.pf);
	}

	@Override
	public void initData() {
		ViewHelper.setRefreshStyle(layoutRefresh);
	}


	@Override
	public void initView() {
		// Only pull-to-refresh is used; load-more is switched off.
		layoutRefresh.setEnableLoadMore(false);

		dateRangePicker = new DateRangeDialog(this, true);
		// PFDateChangeListener and PFNoOpCallbackListener both receive this activity, so they work
		// on its fields rather than on copies.
		dateRangePicker.timeListener = new PFDateChangeListener(this);
		dateRangePicker.bindStartClick(layoutStartTime);
		dateRangePicker.bindEndClick(layoutEndTime);
		dateRangePicker.setViews(tvStartTime, tvEndTime);
		dateRangePicker.stateListener = new PFNoOpCallbackListener(this);
		// Six flags for the picker's radio buttons: only the first two are enabled.
		boolean[] enabledRadioButtons = {
				true,
				true,
				false,
				false,
				false,
				false};
		// After initView, the picker and the "orgId" intent extra go to the presenter, which is
		// cast to PFPresenter because createPresenter supplies that type.
		dateRangePicker.initView(enabledRadioButtons);
		((PFPresenter) this.presenter).timeRange = dateRangePicker;
		((PFPresenter) this.presenter).energyUnitId = getIntent().getStringExtra("orgId");


		ChartStyler.styleLineChart(chartLine);
		XAxis xAxis = chartLine.getXAxis();

		// Labels stay horizontal; the label text comes from PFAxisLabelFormatter, which is given
		// this activity.
		xAxis.setLabelRotationAngle(0.0F);

		xAxis.setValueFormatter(new PFAxisLabelFormatter(this));
		chartLine.setOnChartValueSelectedListener(new PFChartValueSelectListener(this));
		// Inflated with attachToRoot false so the layout params resolve against contentContainer,
		// then attached manually to layoutPopContainerLine below.
		this.popupView = (ViewGroup) LayoutInflater.from(this).inflate(
				 R.layout.popup_chart_line_desc, this.contentContainer, false);
		this.popupTitle = (TextView) popupView.findViewById(R.id.tvTitle);

		this.popupRecycler = (RecyclerView) popupView.findViewById(R.id.recycler);

		layoutPopContainerLine.addView(popupView);
		// Refresh and scroll events are passed to handler objects that hold this activity.
		layoutRefresh.setOnRefreshListener(new PFRefreshListener(this));
		scrollview.setOnScrollChangeListener(new PFScrollHideListener(this));
	}

	@Override
	public BasePresenter createPresenter() {
		return new PFPresenter();
	}

	@Override
	public void showPfData(PFData data, boolean showSafely) {
		// The refresh spinner and loading dialog are stopped before the guard, so the loading UI
		// ends even when the result is then discarded.
		if (layoutRefresh.isRefreshing()) {
			ViewHelper.finishRefreshAndLoad(layoutRefresh);
		}
		ViewHelper.dismissDialog();
		// If showSafely is false or data is null, the method returns and every view keeps its
		// previous content.
		if (!showSafely || data == null) {
			return;
		}

		// Stored before any view is updated, so the full-screen button uses this result from now
		// on.
		this.pfData = data;
		this.billUnit = data.getToAdjustTheElectricityBillUnit();
		String wgsumUint = data.getWgsumUint();
		String zDdUint = data.getZygddUint();

		// 电费信息

		PFData.Fee fee = data.getLtdata();


		// Without fee data, the fee value, power-factor value, their descriptions and the clock
		// keep their previous values.
		if (fee != null) {

			// 1.1 电费
			String totalFee = fee.getFactorStandardCountCost();
			this.tvFeeValue.setText(totalFee);


			String fillState = fee.getCol();
			// Maps the fee's col code to a text color: "0" uses the default status color, "1"
			// orange, "2" red, and any other code also orange.
			switch (fillState) {
				case "0": {
					this.tvFeeValue.setTextColor(ViewHelper.getColorById(R.color.status_default));
					break;
				}
				case "1": {
					this.tvFeeValue.setTextColor(ViewHelper.getColorById(R.color.orange));
					break;
				}
				case "2": {
					this.tvFeeValue.setTextColor(ViewHelper.getColorById(R.color.red));
					break;
				}
				default:
					this.tvFeeValue.setTextColor(ViewHelper.getColorById(R.color.orange));
					break;
			}

			// 1.2 功率因素
			String pf = fee.getRealityPowerFactor();
			this.tvPfValue.setText(pf);


			// 1.3 基准值
			String tvfillBenchmarkValue = fee.getRecordFactorStandard();
			// The description joins the real_pf label with the benchmark_value2 label followed by
			// the record factor standard value, both passed through formatWithUnit.
			CharSequence pfDescBase = ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.real_pf), ViewHelper.getStringById(R.string.benchmark_value2) + tvfillBenchmarkValue);
			this.tvPfValueDesc.setText(pfDescBase);

			// The fee description pairs the yuan label with the bill unit stored above.
			CharSequence feeUnit = ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.yuan), billUnit);
			this.tvFeeValueDesc.setText(feeUnit);

			// The clock scale is fixed at 0..1, and the progress is the real power factor string
			// converted by parsePercent.
			this.clock.setMaxProgress(1f);
			this.clock.setProgress(ViewHelper.parsePercent(fee.getRealityPowerFactor()));
		}

		// 建议
		PFData.Advice advice = data.getJydata();
		if (advice != null) {
			String pf1 = advice.getPf();

			String txtAdvice = advice.getJy();
			// The four tags are stripped for the visible text, while applySpanTags still receives
			// the original markup; for example, "<p>a<span>b</span></p>" is displayed as "ab".
			txtAdvice = txtAdvice.replaceAll("<span>", "");
			txtAdvice = txtAdvice.replaceAll("</span>", "");
			txtAdvice = txtAdvice.replaceAll("<p>", "");
			txtAdvice = txtAdvice.replaceAll("</p>", "");
			SpannableString spanText = null;
			spanText = new SpannableString(txtAdvice);
			ViewHelper.applySpanTags(spanText, advice.getJy());
			this.tvAdvice.setText(spanText);
		}

		this.dateList.clear();
		this.dateList.addAll(data.getDateList());
		List<String> realPfData = data.getPfList();
		List<String> recordPfData = data.getNormpfList();

		List<Entry> realpfEntryList = new ArrayList<>();
		List<Entry> recordPfEntryList = new ArrayList<>();
		// Each string is parsed with parseFloatSafe into Entry(index, value), so x is the list
		// position; for example, ["0.9","0.85"] gives (0, 0.9) and (1, 0.85).
		if (realPfData != null) {
			realPfData.size();

			for (int i = 0; i < realPfData.size(); i++) {
				String dd = realPfData.get(i);

				Float realPf = ViewHelper.parseFloatSafe(dd);
				realpfEntryList.add(new Entry(i, realPf));
			}
		}

		if (recordPfData != null) {
			recordPfData.size();


			for (int i = 0; i < recordPfData.size(); i++) {
				String dd = recordPfData.get(i);
				Float xPf = ViewHelper.parseFloatSafe(dd);
				recordPfEntryList.add(new Entry(i, xPf));
			}
		}

		// One non-empty list is enough to draw the chart; a missing or empty list just leaves its
		// line without points.
		boolean hasLineChartData = realpfEntryList.size() > 0 || recordPfEntryList.size() > 0;
		if (!hasLineChartData) {
			// In the no-data case pfValues, normPfValues, the legend and the old chart data are
			// left untouched.
			this.tvNodataInChart.setVisibility(View.VISIBLE);
			this.groupLineChartContent.setVisibility(View.GONE);
		} else {

			this.pfValues.clear();
			if (realPfData != null) {
				this.pfValues.addAll(realPfData);
			}

			this.normPfValues.clear();
			if (recordPfData != null) {
				this.normPfValues.addAll(recordPfData);
			}


			this.tvNodataInChart.setVisibility(View.GONE);
			this.groupLineChartContent.setVisibility(View.VISIBLE);

			selectedLineIndexes.clear();
			for (int i = 0; i < 2; i++) {
				selectedLineIndexes.add(i);
			}

			// The legend is rebuilt in place; the existing adapter holds this same list, so
			// notifyDataSetChanged is enough to refresh it.
			chartDescList.clear();
			chartDescList.add(new ChartDesc(ViewHelper.getStringById(R.string.real_pf), R.color.blue));
			chartDescList.add(new ChartDesc(ViewHelper.getStringById(R.string.recommend_pf), R.color.lineChart3Blue));

			List<ChartDesc> legendList = chartDescList;
			if (chartDescAdapter == null) {
				this.chartDescAdapter = new ChartLegendAdapter(this, R.layout.item_time_share_chart_legend, legendList);
				this.chartDescAdapter.setOnItemClickListener(new ChartItemClickListener(this));
				recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
				recyclerChartDesc.setAdapter(this.chartDescAdapter);
			} else {
				this.chartDescAdapter.notifyDataSetChanged();
			}

			// The labels "0" and "1" are the same values as the indexes put into
			// selectedLineIndexes above.
			LineDataSet line1DataSet = new LineDataSet(realpfEntryList, "0");
			LineDataSet line2DataSet = new LineDataSet(recordPfEntryList, "1");
			ChartStyler.styleLineDataSet(line1DataSet, R.color.blue, false);
			ChartStyler.styleLineDataSet(line2DataSet, R.color.lineChart3Blue, false);
			LineData lineData = new LineData(line1DataSet, line2DataSet);
			lineData.setHighlightEnabled(true);

			// The x range follows the longer list, so lists of unequal length still fit on one
			// axis.
			int actualLineDotNum = Math.max(realpfEntryList.size(), recordPfEntryList.size());

			this.chartLine.clear();
			AxisBase xAxis = chartLine.getXAxis();
			// Half-unit padding centres every point in its own slot; with 14 points the axis runs
			// from -0.5 to 13.5 with 14 labels.
			xAxis.setAxisMinimum(-0.5f);
			xAxis.setAxisMaximum(actualLineDotNum - 0.5f);
			xAxis.setLabelCount(actualLineDotNum);
			// fitScreen resets any earlier zoom; the minimum x scale of n/7 then limits each
			// screen width to about 7 points (14 points gives a scale of 2).
			this.chartLine.fitScreen();
			this.chartLine.setScaleMinima(actualLineDotNum / 7f, 0);
			// Clears any highlight left from the previous data before the new data is set.
			this.chartLine.highlightValues(null);
			this.chartLine.setData(lineData);

		}
		// The table is shown and filled even when the chart shows its no-data hint.
		this.groupTable.setVisibility(View.VISIBLE);

		recyclerTable.setPureTableData(data.getTableData());
	}
}
