/*
 * Holds one time-of-use chart point: the dataTime label and a ChartItem with sharp, peak, flat and
 * valley cost strings. EletricAnalysisTimeResponse.Data.initData builds one of these from each bar
 * row.
 */
package com.cyratro.model.energyunit.eletricanalysis;

/**
 * 峰谷平分析 图表 的另一个表格部分
 */
public class TimeEletricCostChart {

	/**
	 * Parsed by Gson from the bar-row member whose name equals dataTime.
	 */
	private ChartItem chartItem;
	private String dataTime;

	public ChartItem getChartItem() {
		return chartItem;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setChartItem(ChartItem chartItem) {
		this.chartItem = chartItem;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	@Override public String toString() {
		return "ChartItem{" +
		       "dataTime='" + dataTime + '\'' +
		       ", chartItem=" + chartItem +
		       '}';
	}

	public static class ChartItem {

		/**
		 * Costs default to an empty string, so members missing from the JSON read back as empty
		 * rather than null.
		 */
		private String sharpCost = "";
		private String valleyCost = "";
		private String flatCost = "";
		private String peakCost = "";

		public String getFlatCost() {
			return flatCost;
		}

		public String getPeakCost() {
			return peakCost;
		}

		public String getSharpCost() {
			return sharpCost;
		}

		public String getValleyCost() {
			return valleyCost;
		}

		public void setFlatCost(String flatCost) {
			this.flatCost = flatCost;
		}

		public void setPeakCost(String peakCost) {
			this.peakCost = peakCost;
		}

		public void setSharpCost(String sharpCost) {
			this.sharpCost = sharpCost;
		}

		public void setValleyCost(String valleyCost) {
			this.valleyCost = valleyCost;
		}


	}

}
