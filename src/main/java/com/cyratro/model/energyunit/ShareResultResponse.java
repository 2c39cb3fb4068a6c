/*
 * Models a cost-sharing result as a list of Data entries, each pairing one TotalData summary with
 * a list of per-organization Item rows. All three types are plain holders with getters and
 * setters: nothing here computes or checks values, and the figures are carried as Strings. Data
 * also keeps a four-slot width array that this file never fills.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class ShareResultResponse extends ApiResponse<List<ShareResultResponse.Data>> {
    public static class Item {
        /**
         * Every field starts as an empty string, so the getters return "" rather than null unless
         * a setter was given null.
         */
        private String orgName = "";
        private String zygdd = "";
        private String backyl = "";//分摊后的用量，显示：分摊后总用量
        private String backfy = "";//分摊后的费用，显示：分摊后总费用

        public String getBackfy() {
            return  backfy;
        }

        public String getBackyl() {
            return  backyl;
        }

        public String getOrgName() {
            return  orgName;
        }

        public String getZygdd() {
            return  zygdd;
        }

        public void setBackfy(String backfy) {
            this.backfy = backfy;
        }

        public void setBackyl(String backyl) {
            this.backyl = backyl;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setZygdd(String zygdd) {
            this.zygdd = zygdd;
        }
    }

    public static class TotalData {
        private String orgName = "";
        /**
         * Start and end of the counted period, kept as text exactly as set.
         */
        private String countStartDate = "";
        private String countEndDate = "";
        private String zyl = "";//（总用量）
        private String zfy = "";//（总费用）
        private String energyConsumption = "";//进入分摊附间的能耗合计
        /**
         * Unlike the other fields, this and costUnit have no default and stay null until set.
         */
        private String energyConsumptionUnit;//上面对应的单位
        private String costUnit;

        public String getCostUnit() {
            return costUnit;
        }

        public String getCountEndDate() {
            return countEndDate;
        }

        public String getCountStartDate() {
            return countStartDate;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public String getEnergyConsumptionUnit() {
            return energyConsumptionUnit;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getZfy() {
            return zfy;
        }

        public String getZyl() {
            return zyl;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setCountEndDate(String countEndDate) {
            this.countEndDate = countEndDate;
        }

        public void setCountStartDate(String countStartDate) {
            this.countStartDate = countStartDate;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
            this.energyConsumptionUnit = energyConsumptionUnit;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setZfy(String zfy) {
            this.zfy = zfy;
        }

        public void setZyl(String zyl) {
            this.zyl = zyl;
        }
    }

    public static class Data {
        /**
         * Has no default, so getSumData returns null until a summary is set.
         */
        private TotalData sumData;
        /**
         * Public as well as reachable through the getter, so callers can change the list directly;
         * it starts empty, not null.
         */
        public List<Item> initList = new ArrayList<>();
        /**
         * Four width slots that start at zero. Nothing in this file writes them, so they hold only
         * what a caller stores through the array or setMaxItemWidth.
         */
        private int[] maxItemWidth = new int[4];

        public List<Item> getInitList() {
            return initList;
        }

        public int[] getMaxItemWidth() {
            return maxItemWidth;
        }

        public TotalData getSumData() {
            return sumData;
        }

        public void setInitList(List<Item> initList) {
            this.initList = initList;
        }

        public void setMaxItemWidth(int[] maxItemWidth) {
            this.maxItemWidth = maxItemWidth;
        }

        public void setSumData(TotalData sumData) {
            this.sumData = sumData;
        }
    }
}
