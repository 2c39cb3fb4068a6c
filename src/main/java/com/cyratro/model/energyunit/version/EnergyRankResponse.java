/*
 * Ranking payload with two levels: a list of RankData entries for energy units, and an ExpressData
 * that holds an expression string plus a DeviceRank whose list ranks devices. Both levels use the
 * same RankData shape, whether an entry describes a unit or a device. Each entry therefore carries
 * a device id, an org id, an object name and object data, a param, precent, a type and a unit. Any
 * list or nested object may be null, so reaching the device ranking means checking
 * getEnergyUnitExpressData, then getDeviceDataRanking, then getDeviceRanking.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyRankResponse {
    /**
     * Holds the device ranking one level down; null when the payload has no expression part.
     */
    private ExpressData energyUnitExpressData;
    /**
     * The top-level ranking, kept in the order the list holds, since nothing here sorts it.
     */
    private List<RankData> energyUnitRanking;

    public ExpressData getEnergyUnitExpressData() {
        return energyUnitExpressData;
    }

    public List<RankData> getEnergyUnitRanking() {
        return energyUnitRanking;
    }

    public void setEnergyUnitExpressData(ExpressData energyUnitExpressData) {
        this.energyUnitExpressData = energyUnitExpressData;
    }

    public void setEnergyUnitRanking(List<RankData> energyUnitRanking) {
        this.energyUnitRanking = energyUnitRanking;
    }

    /**
     * Pairs the expression string with the device ranking; the two are set separately, and nothing
     * ties one to the other.
     */
    public static class ExpressData {
        private DeviceRank deviceDataRanking;
        private String expression;

        public DeviceRank getDeviceDataRanking() {
            return deviceDataRanking;
        }

        public String getExpression() {
            return expression;
        }

        public void setDeviceDataRanking(DeviceRank deviceDataRanking) {
            this.deviceDataRanking = deviceDataRanking;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }
    }

    /**
     * Wraps a single list, so the device entries sit one object deeper than the unit ranking does.
     */
    public static class DeviceRank {
        private List<RankData> deviceRanking;

        public List<RankData> getDeviceRanking() {
            return deviceRanking;
        }

        public void setDeviceRanking(List<RankData> deviceRanking) {
            this.deviceRanking = deviceRanking;
        }
    }


    /**
     * All eight fields are strings with no checks; any numeric comparison or sorting must parse
     * them first.
     */
    public static class RankData {

        private String deviceid;
        private String objectData;
        private String objectName;
        private String orgid;
        private String param;
        /**
         * Kept as a string like the rest, so a missing value reads as null, not zero.
         */
        private String precent;
        private String type;
        private String unit;

        public String getDeviceid() {
            return deviceid;
        }

        public String getObjectData() {
            return objectData;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getParam() {
            return param;
        }

        public String getPrecent() {
            return precent;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public void setObjectData(String objectData) {
            this.objectData = objectData;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setPrecent(String precent) {
            this.precent = precent;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
