/*
 * Holds a device's billing and account details and turns its billing type and plan rows into a
 * PayInfoTable for display. Several accessor pairs share one field: deviceAmount backs the
 * account-balance and device-amount pairs, planName backs getPayPlan, getChargeType and
 * getPlanName, and zygsz backs the total-consumption and zygsz pairs. setTableData reads
 * billingType, unitName, dataUnit, unitPrice and billingData, so set those first. It builds column
 * titles for billing types 01 to 04, writes row labels into billingData, and then calls
 * initItemMaxWidth to size each column from the measured text and AppConfig.screenWidth.
 */
package com.cyratro.model.pay;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;

import app.config.AppConfig;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.common.ViewHelper;

public class PayInfo implements Serializable {
    
    private String userMobile;
    private String subsidy;
    private String subsidyState;
    private String unitPrice;
    private String deviceCode;
    private String amountState;
    private String account;
    private String clientLocation;
    private String payPlan;
    private String userRealName;
    private String accountBalance;
    /**
     * Read by both getTotalConsumption and getZygsz, and written by both of their setters.
     */
    private String zygsz;
    /**
     * Shared by getSubsidy/setSubsidy and getSubsidyAmount/setSubsidyAmount.
     */
    private String subsidyAmount;
    /**
     * Plan rows. For types 02 to 04 the rows arrive from outside and setTableData only rewrites
     * their desc; for type 01 setTableData replaces the list with a single row.
     */
    private List<PayPlanData> billingData;
    /**
     * Returned by getPayPlan, getChargeType and getPlanName, and written by setPayPlan and
     * setPlanName.
     */
    private String planName;
    private String state;
    private String channelId;
    private String billingId;
    private String totalConsumption;
    private String dataUnit;
    private String deviceName;
    private String onlineState;
    private String unit;
    private String id;
    private String subsidyAccount;
    private String billingType;
    /**
     * Null until setTableData runs with a non-empty billingType; each such run replaces it with a
     * new table.
     */
    private PayInfoTable payInfoTable;
    private String onlineStateName;
    private String locationStatus;
    private String setAlarmValue;
    private String orgId;
    private String switchState;

    private String onOffState;
    private String onOffStateCode;
    private String deviceTypeName;
    private String firstLevel;
    private String secondLevel;
    private String unitName;
    private String chargeType;
    /**
     * Backs both getAccountBalance/setAccountBalance and getDeviceAmount/setDeviceAmount.
     */
    private String deviceAmount;
    private String deviceNum;
    private String deviceType;
    private String customerName;
    private String customerPhone;
    /**
     * Set only through setOnline; unlike PayDevice, nothing here derives it from onlineState.
     */
    private boolean isOnline;
    /**
     * Reached under two getter names, getIsClearSubsidy and isClearSubsidy, and two setter names.
     */
    private boolean isClearSubsidy;

    public String getAccount() {
        return account;
    }

    /**
     * Reads deviceAmount, so setAccountBalance and setDeviceAmount both change what this returns.
     */
    public String getAccountBalance() {
        return deviceAmount;
    }

    public String getAmountState() {
        return amountState;
    }

    public List<PayPlanData> getBillingData() {
        return billingData;
    }

    public String getBillingId() {
        return billingId;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Reads planName, the same value as getPayPlan and getPlanName.
     */
    public String getChargeType() {
        return planName;
    }

    public String getClientLocation() {
        return clientLocation;
    }

    /**
     * Reads userRealName, the value that setCustomerName and setUserRealName both write.
     */
    public String getCustomerName() {
        return userRealName;
    }

    public String getCustomerPhone() {
        return userMobile;
    }

    public String getDataUnit() {
        return dataUnit;
    }

    public String getDeviceAmount() {
        return deviceAmount;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Alias of getDeviceCode; setDeviceNum also writes deviceCode.
     */
    public String getDeviceNum() {
        return deviceCode;
    }

    /**
     * Alias of getDeviceTypeName; setDeviceType also writes deviceTypeName.
     */
    public String getDeviceType() {
        return deviceTypeName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public String getId() {
        return id;
    }

    public boolean getIsClearSubsidy() {
        return isClearSubsidy;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public String getOnOffState() {
        return onOffState;
    }

    public String getOnOffStateCode() {
        return onOffStateCode;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getOnlineStateName() {
        return onlineStateName;
    }

    public String getOrgId() {
        return orgId;
    }

    public PayInfoTable getPayInfoTable() {
        return payInfoTable;
    }

    public String getPayPlan() {
        return planName;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public String getSetAlarmValue() {
        return setAlarmValue;
    }

    public String getState() {
        return state;
    }

    /**
     * Reads subsidyAmount, so it returns the same value as getSubsidyAmount.
     */
    public String getSubsidy() {
        return subsidyAmount;
    }

    public String getSubsidyAccount() {
        return subsidyAccount;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public String getSubsidyState() {
        return subsidyState;
    }

    public String getSwitchState() {
        return switchState;
    }

    /**
     * Reads zygsz, so it returns the same value as getZygsz.
     */
    public String getTotalConsumption() {
        return zygsz;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getZygsz() {
        return zygsz;
    }

    public boolean isClearSubsidy() {
        return isClearSubsidy;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountBalance(String accountBalance) {
        this.deviceAmount = accountBalance;
    }

    public void setAmountState(String amountState) {
        this.amountState = amountState;
    }

    public void setBillingData(List<PayPlanData> billingDatas) {
        this.billingData = billingDatas;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setClearSubsidy(boolean clearSubsidy) {
        isClearSubsidy = clearSubsidy;
    }

    public void setClientLocation(String clientLocation) {
        this.clientLocation = clientLocation;
    }

    public void setCustomerName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setCustomerPhone(String phone) {
        this.userMobile = phone;
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public void setDeviceAmount(String deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceCode = deviceNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceTypeName = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClearSubsidy(boolean isClearSubsidy) {
        this.isClearSubsidy = isClearSubsidy;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setOnOffState(String onOffState) {
        this.onOffState = onOffState;
    }

    public void setOnOffStateCode(String onOffStateCode) {
        this.onOffStateCode = onOffStateCode;
    }

    public void setOnline(boolean online) {
        this.isOnline = online;
    }

    public void setOnlineState(String onlineStatus) {
        this.onlineState = onlineStatus;
    }

    public void setOnlineStateName(String onlineStateName) {
        this.onlineStateName = onlineStateName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPayInfoTable(PayInfoTable payInfoTable) {
        this.payInfoTable = payInfoTable;
    }

    public void setPayPlan(String payPlan) {
        this.planName = payPlan;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public void setSetAlarmValue(String setAlarmValue) {
        this.setAlarmValue = setAlarmValue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubsidy(String subsidy) {
        this.subsidyAmount = subsidy;
    }

    public void setSubsidyAccount(String subsidyAccount) {
        this.subsidyAccount = subsidyAccount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public void setSubsidyState(String subsidyState) {
        this.subsidyState = subsidyState;
    }

    public void setSwitchState(String switchState) {
        this.switchState = switchState;
    }

    /**
     * Measures each title and cell text and widens the matching column slot in the table's width
     * array. Tiny columns are raised to a floor, and all columns are scaled up when the total
     * falls short of AppConfig.screenWidth. The array is changed in place.
     */
    private void initItemMaxWidth(PayInfoTable payInfoTable) {

        // A TextView at 13sp is created only to measure text, so the widths reflect text drawn at
        // that size.
        final TextView textView = new TextView(App.appContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        WeakReference<TextView> reference = new WeakReference<TextView>(textView);

        List<String> titleList = payInfoTable.getTitleList();
        List<PayPlanData> dataList = payInfoTable.getDataList();
        int[] maxItemWidths = payInfoTable.getMaxItemWidths();
        // When called from setTableData, currChargeType equals billingType, so the type-01 test
        // and the billingType tests below see the same code.
        String currChargeType = payInfoTable.getCurrChargeType();

        // If the titles, rows or width array is missing, sizing is skipped and the widths keep
        // their current values.
        if (titleList != null && dataList != null && maxItemWidths != null) {
            // Each title's measured width is offered to slot i, the column that title heads.
            for (int i = 0; i < titleList.size(); i++) {
                String title = titleList.get(i);
                int width = ViewHelper.measureText(reference.get(), title);
                ViewHelper.updateMaxWidth(width, i, maxItemWidths, 0);
            }

            // 每一列的最大宽度设置
            if ("01".equals(currChargeType)) {
                // Type 01 has one row, built by setTableData, whose desc is the unit price, so
                // only that text is measured; an empty dataList makes get(0) throw
                // IndexOutOfBoundsException.
                String desc = dataList.get(0).getDesc();
                int width = ViewHelper.measureText(reference.get(), desc);
                ViewHelper.updateMaxWidth(width, 0, maxItemWidths, 0);
            } else if ("02".equals(billingType)) {
                // Tiered columns follow the titles: the row label goes to slot 0, then the first,
                // second and third values go to slots 1 to 3.
                for (PayPlanData data : dataList) {
                    int descWidth = ViewHelper.measureText(reference.get(), data.getDesc());
                    ViewHelper.updateMaxWidth(descWidth, 0, maxItemWidths, 0);

                    int firstWidth = ViewHelper.measureText(reference.get(), data.getFirst());
                    ViewHelper.updateMaxWidth(firstWidth, 1, maxItemWidths, 0);

                    int secondWidth = ViewHelper.measureText(reference.get(), data.getSecond());
                    ViewHelper.updateMaxWidth(secondWidth, 2, maxItemWidths, 0);

                    int thirdWidth = ViewHelper.measureText(reference.get(), data.getThird());
                    ViewHelper.updateMaxWidth(thirdWidth, 3, maxItemWidths, 0);
                }
            } else if ("03".equals(billingType)) {
                // Time-of-use columns: the period label goes to slot 0, then the sharp, peak, flat
                // and valley prices go to slots 1 to 4.
                for (PayPlanData data : dataList) {
                    int descWidth = ViewHelper.measureText(reference.get(), data.getDesc());
                    ViewHelper.updateMaxWidth(descWidth, 0, maxItemWidths, 0);

                    int sharpWidth = ViewHelper.measureText(reference.get(), data.getSharpPrice());
                    ViewHelper.updateMaxWidth(sharpWidth, 1, maxItemWidths, 0);

                    int peakWidth = ViewHelper.measureText(reference.get(), data.getPeakPrice());
                    ViewHelper.updateMaxWidth(peakWidth, 2, maxItemWidths, 0);

                    int flatWidth = ViewHelper.measureText(reference.get(), data.getFlatPrice());
                    ViewHelper.updateMaxWidth(flatWidth, 3, maxItemWidths, 0);

                    int valleyWidth = ViewHelper.measureText(reference.get(), data.getValleyPrice());
                    ViewHelper.updateMaxWidth(valleyWidth, 4, maxItemWidths, 0);
                }
            } else if ("04".equals(billingType)) {
                // Tier plus time-of-use fills all six slots that setTableData allocates: label,
                // region, then the four prices.
                for (PayPlanData data : dataList) {
                    int descWidth = ViewHelper.measureText(reference.get(), data.getDesc());
                    ViewHelper.updateMaxWidth(descWidth, 0, maxItemWidths, 0);

                    int regionWidth = ViewHelper.measureText(reference.get(), data.getRegion());
                    ViewHelper.updateMaxWidth(regionWidth, 1, maxItemWidths, 0);

                    int sharpWidth = ViewHelper.measureText(reference.get(), data.getSharpPrice());
                    ViewHelper.updateMaxWidth(sharpWidth, 2, maxItemWidths, 0);

                    int peakWidth = ViewHelper.measureText(reference.get(), data.getPeakPrice());
                    ViewHelper.updateMaxWidth(peakWidth, 3, maxItemWidths, 0);

                    int flatWidth = ViewHelper.measureText(reference.get(), data.getFlatPrice());
                    ViewHelper.updateMaxWidth(flatWidth, 4, maxItemWidths, 0);

                    int valleyWidth = ViewHelper.measureText(reference.get(), data.getValleyPrice());
                    ViewHelper.updateMaxWidth(valleyWidth, 5, maxItemWidths, 0);
                }
            }

            // Floor of 10dp converted to pixels. Slots still at 0, meaning columns this billing
            // type does not use, are left at 0 and add nothing to the total.
            int minWidth = AutoSizeUtils.dp2px(App.appContext, 10);
            for (int i = 0; i < maxItemWidths.length; i++) {
                if (maxItemWidths[i] != 0 && maxItemWidths[i] < minWidth)
                    maxItemWidths[i] = minWidth;
            }

            float itemTotalWidth = 0;
            for (int i = 0; i < maxItemWidths.length; i++) {
                itemTotalWidth += maxItemWidths[i];
            }

            String s1 = Arrays.toString(maxItemWidths);

            // The combined column width is measured against the screen width; narrower tables are
            // stretched to fill it.
            int minTotal = AppConfig.screenWidth;

            // 总宽度不足时按比例放大各列
            int allWidth = minTotal;
            if (itemTotalWidth < allWidth) {
                // The +5 px sets the target just past the screen width, which absorbs the loss
                // from the int cast below. Example: widths 100 and 200 on a 1080 px screen total
                // 300, so scale is 1085/300 ≈ 3.617; the columns become 361 and 723, totalling
                // 1084. With an all-zero array the scale is infinite, 0 × Infinity is NaN, and the
                // cast turns NaN into 0, so every slot stays 0.
                float scale = (allWidth + 5) / itemTotalWidth;
                for (int i = 0; i < maxItemWidths.length; i++) {
                    int value = maxItemWidths[i];
                    int newValue = (int) (value * scale);
                    maxItemWidths[i] = newValue;
                }
            }

            String sj = Arrays.toString(maxItemWidths);

            // Stores the same array that was changed in place above.
            payInfoTable.setMaxItemWidths(maxItemWidths);
        }
    }

    public void setZygsz(String zygsz) {
        this.zygsz = zygsz;
    }

    /**
     * Returns without touching payInfoTable when billingType is null or empty, so any earlier
     * table stays.
     */
    public void setTableData() {
        if (TextUtils.isEmpty(billingType))
            return;

        payInfoTable = new PayInfoTable();
        payInfoTable.setCurrChargeType(billingType);

        List<String> titleList = new ArrayList<>();
        payInfoTable.setTitleList(titleList);

        // Six slots cover the widest layout, type 04; slots that a type does not fill stay 0.
        int[] maxItemWidth = new int[6];

        // Unit-price heading text built as unitName/dataUnit; through string concatenation a null
        // part appears as the text null.
        String unitPriceTitle = unitName + "/" + dataUnit;
        String unitTxt = App.appContext.getString(R.string.info_unit_price_txt);
        String unitPriceFormat = ViewHelper.formatWithUnit(unitTxt, unitPriceTitle);

        // 单一计费
        if ("01".equals(billingType)) {
            // Type 01 discards any existing billingData and builds one row whose desc is
            // unitPrice, under a single column headed by the unit-price label.
            titleList.add(unitPriceFormat);
            PayPlanData data = new PayPlanData();
            data.setDesc(unitPrice);
            billingData = new ArrayList<>();
            billingData.add(data);
        }
        // 阶梯计费
        else if ("02".equals(billingType)) {
            // Blank heading over the row-label column, followed by the three tier headings.
            titleList.add("");
            titleList.add(App.appContext.getString(R.string.device_list_first));
            titleList.add(App.appContext.getString(R.string.device_list_second));
            titleList.add(App.appContext.getString(R.string.device_list_third));
            // Labels rows only when there are at least two: row 0 gets the step-level label with
            // dataUnit and row 1 gets the unit-price heading. With fewer rows, every desc is left
            // as it was.
            if (billingData != null && billingData.size() >= 2) {
                PayPlanData stepData = billingData.get(0);
                String levelTxt = App.appContext.getString(R.string.step_level);
                String ladderTitle = ViewHelper.formatWithUnit(levelTxt, dataUnit);
                stepData.setDesc(ladderTitle);
                PayPlanData priceData = billingData.get(1);
                priceData.setDesc(unitPriceFormat);
            }
        }
        // 分时计费
        else if ("03".equals(billingType)) {
            titleList.add(App.appContext.getString(R.string.charge_period));
            titleList.add(App.appContext.getString(R.string.label_sharp));
            titleList.add(App.appContext.getString(R.string.label_peak));
            titleList.add(App.appContext.getString(R.string.label_flat));
            titleList.add(App.appContext.getString(R.string.label_valley));
            // Only row 0 is labeled, with the unit-price heading; any later rows keep their own
            // desc.
            if (billingData != null && billingData.size() >= 1) {
                PayPlanData pricePeriod = billingData.get(0);
                pricePeriod.setDesc(unitPriceFormat);
            }
        }
        // 阶梯加分时计费
        else if ("04".equals(billingType)) {
            titleList.add("");
            String levelTxt = App.appContext.getString(R.string.step_level);
            // The tier column heading carries dataUnit, and each of the four price headings below
            // carries unitName/dataUnit.
            titleList.add(ViewHelper.formatWithUnit(levelTxt, dataUnit));

            unitTxt = App.appContext.getString(R.string.label_sharp);
            titleList.add(ViewHelper.formatWithUnit(unitTxt, unitPriceTitle));

            unitTxt = App.appContext.getString(R.string.label_peak);
            titleList.add(ViewHelper.formatWithUnit(unitTxt, unitPriceTitle));

            unitTxt = App.appContext.getString(R.string.label_flat);
            titleList.add(ViewHelper.formatWithUnit(unitTxt, unitPriceTitle));

            unitTxt = App.appContext.getString(R.string.label_valley);
            titleList.add(ViewHelper.formatWithUnit(unitTxt, unitPriceTitle));
            // Labels rows only when there are at least three, marking them first, second and
            // third; with fewer rows, none is labeled.
            if (billingData != null && billingData.size() >= 3) {
                PayPlanData stepData = billingData.get(0);
                stepData.setDesc(App.appContext.getString(R.string.device_list_first));
                PayPlanData priceData = billingData.get(1);
                priceData.setDesc(App.appContext.getString(R.string.device_list_second));
                priceData = billingData.get(2);
                priceData.setDesc(App.appContext.getString(R.string.device_list_third));
            }
        }
        // Both the width array and the rows are attached before sizing, because initItemMaxWidth
        // reads them back from the table. When billingData is null for types 02 to 04, sizing is
        // skipped and every width stays 0.
        payInfoTable.setMaxItemWidths(maxItemWidth);
        payInfoTable.setDataList(billingData);
        initItemMaxWidth(payInfoTable);
    }

    public void setTotalConsumption(String totalConsumption) {
        this.zygsz = totalConsumption;
    }

    public void setUnit(String unit) {
            this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

}
