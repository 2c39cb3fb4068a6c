/*
 * Holds one row of the time-of-use cost table: the four period costs, monthly totals, a date and
 * the query range, all as strings.
 */
package com.cyratro.model.energyunit.eletricanalysis;

public class TimeEletricCostTable {
	/**
	 * EletricAnalysisTimeResponse.Data.initData serializes each row with Gson and calls
	 * getAsString on every member. Every field must therefore stay a string or primitive, because
	 * a nested object or list field would make that call throw. The empty-string defaults keep all
	 * members present, and a field set to null is left out by default serialization and so is not
	 * measured.
	 */
	private String sharpCost = "";
	//总月加电度
	private String zyjdd = "";
	private String proDate = "";
	private String valleyCost = "";
	private String flatCost = "";
	//总月峰电度
	private String zyfdd = "";
	//总月谷电度
	private String zyvdd = "";
	//总月平电度
	private String zypdd = "";
	private String peakCost = "";
	//查询开始时间
	private String countStartDate = "";
	//查询结束时间
	private String countEndDate = "";

	public String getCountEndDate() {
		return countEndDate;
	}

	public String getCountStartDate() {
		return countStartDate;
	}

	public String getFlatCost() {
		return flatCost;
	}

	public String getPeakCost() {
		return peakCost;
	}

	public String getProDate() {
		return proDate;
	}

	public String getSharpCost() {
		return sharpCost;
	}

	public String getValleyCost() {
		return valleyCost;
	}

	public String getZyfdd() {
		return zyfdd;
	}

	public String getZyjdd() {
		return zyjdd;
	}

	public String getZypdd() {
		return zypdd;
	}

	public String getZyvdd() {
		return zyvdd;
	}

	public void setCountEndDate(String countEndDate) {
		this.countEndDate = countEndDate;
	}

	public void setCountStartDate(String countStartDate) {
		this.countStartDate = countStartDate;
	}

	public void setFlatCost(String flatCost) {
		this.flatCost = flatCost;
	}

	public void setPeakCost(String peakCost) {
		this.peakCost = peakCost;
	}

	public void setProDate(String proDate) {
		this.proDate = proDate;
	}

	public void setSharpCost(String sharpCost) {
		this.sharpCost = sharpCost;
	}

	public void setValleyCost(String valleyCost) {
		this.valleyCost = valleyCost;
	}

	public void setZyfdd(String zyfdd) {
		this.zyfdd = zyfdd;
	}

	public void setZyjdd(String zyjdd) {
		this.zyjdd = zyjdd;
	}

	public void setZypdd(String zypdd) {
		this.zypdd = zypdd;
	}

	public void setZyvdd(String zyvdd) {
		this.zyvdd = zyvdd;
	}
}
