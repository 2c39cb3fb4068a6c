/*
 * Models the home screen response. Data gathers consumption chart series, alarm counts, platform
 * totals, a pending count and real-time readings, each held in a nested bean. After the fields are
 * filled, initData must be called once. It copies the real-time list out of its RealTimeData
 * wrapper and builds each ConsumptionInfo's ordered chart map from its list of single-entry maps.
 * Until then getRealCharDataMap returns null, and getRealTimeDataList returns whatever was set
 * directly.
 */
package com.cyratro.model.home;

import app.ui.base.ApiResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeResponse extends ApiResponse<HomeResponse.Data> {


    /**
     * Payload of the home response. Most getters return fields as stored, while realTimeDataList
     * and each entry's chart map are derived in initData.
     */
    public static class Data {

        private List<ConsumptionInfo> consumptionMap;

        private AlarmInfoMap alarmInfoMap;


        private List<RealTimeDataBean> realTimeDataList;

        private RealTimeData realTimeData;
        private PlatFormMap platFormMap;
        /**
         * Defaults to an empty string, so the getter returns "" rather than null when nothing sets
         * it.
         */
        private String upcomingNum = "";

        /**
         * Builds each entry's realCharDataMap from its itemData in reverse order, keyed by the
         * first key of each map. Example: itemData [{"01":"5"},{"02":"7"},{"03":"9"}] becomes the
         * ordered map {03=9, 02=7, 01=5}. A null or empty consumptionMap leaves everything
         * untouched.
         */
        private void initCharData() {
            // 初始化图表相关数据
            if (consumptionMap != null && consumptionMap.size() != 0) {
                for (ConsumptionInfo consumptionInfo : consumptionMap) {
                    LinkedHashMap<String, String> charDataMap = new LinkedHashMap<String, String>();
                    List<HashMap<String, String>> itemList = consumptionInfo.getItemData();
                    // Reverses the entry's own stored list, not a copy, because getItemData
                    // returns the field itself. A second run of initData therefore flips it back
                    // and yields the original order. A null itemData throws NullPointerException
                    // here.
                    Collections.reverse(itemList);
                    //转化为map
                    for (HashMap<String, String> map : itemList) {
                        // Only the first key of each map is read, so each map must hold at least
                        // one entry or next() throws NoSuchElementException. Further keys are
                        // ignored, and with several keys the one read follows HashMap iteration
                        // order.
                        String key = map.keySet().iterator().next();
                        // LinkedHashMap keeps the reversed insertion order. If two maps share a
                        // key, the later value replaces the earlier one, but the key keeps its
                        // first position.
                        charDataMap.put(key, map.get(key));
                    }
                    consumptionInfo.setRealCharDataMap(charDataMap);
                }
            }
        }

        public AlarmInfoMap getAlarmInfoMap() {
            return alarmInfoMap;
        }

        public List<ConsumptionInfo> getConsumptionMap() {
            return consumptionMap;
        }

        public PlatFormMap getPlatFormMap() {
            return platFormMap;
        }

        public RealTimeData getRealTimeData() {
            return realTimeData;
        }

        public List<RealTimeDataBean> getRealTimeDataList() {
            return realTimeDataList;
        }

        public String getUpcomingNum() {
            return upcomingNum;
        }

        /**
         * Call this after the fields are set. When realTimeData is present, its list reference
         * replaces realTimeDataList; otherwise a list set through setRealTimeDataList is kept. The
         * chart maps are then built.
         */
        public void initData() {
            if (realTimeData != null) {
                realTimeDataList = realTimeData.getData();
            }
            initCharData();
        }

        public void setAlarmInfoMap(AlarmInfoMap alarmInfoMap) {
            this.alarmInfoMap = alarmInfoMap;
        }

        public void setConsumptionMap(List<ConsumptionInfo> consumptionMap) {
            this.consumptionMap = consumptionMap;
        }

        public void setPlatFormMap(PlatFormMap platFormMap) {
            this.platFormMap = platFormMap;
        }

        public void setRealTimeData(RealTimeData realTimeData) {
            this.realTimeData = realTimeData;
        }

        /**
         * A list set here is overwritten by initData whenever realTimeData is non-null.
         */
        public void setRealTimeDataList(List<RealTimeDataBean> realTimeDataList) {
            this.realTimeDataList = realTimeDataList;
        }

        public void setUpcomingNum(String upcomingNum) {
            this.upcomingNum = upcomingNum;
        }

    }

    //首页图表数据结构
    public static class ConsumptionInfo {

        private String unit = "";
        private String dayData = "";
        private String monthData = "";
        private String yearData = "";
        private String name = "";
        private String dataCode = "";
        /**
         * Chart points as a list of maps, each read for a single key and value by initCharData,
         * which also reverses this list in place.
         */
        private List<HashMap<String, String>> itemData;
        /**
         * Null until initData runs.
         */
        private LinkedHashMap<String, String> realCharDataMap; //重排列图表数据

        public String getDataCode() {
            return dataCode;
        }

        public String getDayData() {
            return dayData;
        }

        public List<HashMap<String, String>> getItemData() {
            return itemData;
        }

        public String getMonthData() {
            return monthData;
        }

        public String getName() {
            return name;
        }

        public LinkedHashMap<String, String> getRealCharDataMap() {
            return realCharDataMap;
        }

        public String getUnit() {
            return unit;
        }

        public String getYearData() {
            return yearData;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDayData(String dayData) {
            this.dayData = dayData;
        }

        public void setItemData(List<HashMap<String, String>> itemData) {
            this.itemData = itemData;
        }

        public void setMonthData(String monthData) {
            this.monthData = monthData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRealCharDataMap(LinkedHashMap<String, String> realCharDataMap) {
            this.realCharDataMap = realCharDataMap;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setYearData(String yearData) {
            this.yearData = yearData;
        }

    }

    /**
     * Wrapper around the real-time list. It is also the payload type of HomeRealTimeResponse, and
     * initData lifts its list into Data.realTimeDataList.
     */
    public static class RealTimeData {
        private List<RealTimeDataBean> data;

        public List<RealTimeDataBean> getData() {
            return data;
        }

        public void setData(List<RealTimeDataBean> data) {
            this.data = data;
        }
    }

    //实时数据
    public static class RealTimeDataBean {

        private String dataIcon = "";
        private String dataName = "";
        private String realValue = "";
        private String dataUnit = "";
        /**
         * Unlike the other fields of this bean, maxValue and maxTime have no default and are null
         * unless set.
         */
        private String maxValue;
        private String maxTime;

        public String getDataIcon() {
            return dataIcon;
        }

        public String getDataName() {
            return dataName;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public String getRealValue() {
            return realValue;
        }

        public void setDataIcon(String dataIcon) {
            this.dataIcon = dataIcon;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }


    }

    //概要信息设备储存信息
    public static class PlatFormMap {

        /**
         * Both fields start as null, unlike the empty-string defaults used by most other beans
         * here.
         */
        private String channel;
        private String device;

        public String getChannel() {
            return channel;
        }

        public String getDevice() {
            return device;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDevice(String device) {
            this.device = device;
        }

    }

    //概要信息告警信息
    public static class AlarmInfoMap {

        /**
         * Counts are held as strings and default to empty strings, so they must be parsed before
         * any arithmetic.
         */
        private String channelOnLineNum = "";
        private String deviceOffLineNum = "";
        private String exceedTheTimeLimitDeviceNum = "";

        public String getChannelOnLineNum() {
            return channelOnLineNum;
        }

        public String getDeviceOffLineNum() {
            return deviceOffLineNum;
        }

        public String getExceedTheTimeLimitDeviceNum() {
            return exceedTheTimeLimitDeviceNum;
        }

        public void setChannelOnLineNum(String channelOnLineNum) {
            this.channelOnLineNum = channelOnLineNum;
        }

        public void setDeviceOffLineNum(String deviceOffLineNum) {
            this.deviceOffLineNum = deviceOffLineNum;
        }

        public void setExceedTheTimeLimitDeviceNum(String exceedTheTimeLimitDeviceNum) {
            this.exceedTheTimeLimitDeviceNum = exceedTheTimeLimitDeviceNum;
        }
    }
}
