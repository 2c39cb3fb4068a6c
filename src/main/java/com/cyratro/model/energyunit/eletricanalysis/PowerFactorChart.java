/*
 * Holds one power-factor chart point: a dataTime label with a ChartItem of two string values, pf
 * and glysMonth.
 */
package com.cyratro.model.energyunit.eletricanalysis;

/**
 * 功率因数分析<bR>图表 的另一个表格部分
 */
public class PowerFactorChart {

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
		 * Both values default to an empty string, so a Gson-parsed item with a missing member
		 * still returns a non-null string.
		 */
		private String pf = "";
		private String glysMonth = "";

		public String getGlysMonth() {
			return glysMonth;
		}

		public String getPf() {
			return pf;
		}

		public void setGlysMonth(String glysMonth) {
			this.glysMonth = glysMonth;
		}

		public void setPf(String pf) {
			this.pf = pf;
		}

		@Override public String toString() {
			return "ChartItem{" +
			       "pf='" + pf + '\'' +
			       ", glysMonth='" + glysMonth + '\'' +
			       '}';
		}
	}

}
