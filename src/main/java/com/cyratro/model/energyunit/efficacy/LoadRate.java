/*
 * Plain holders for load-rate results: a list of status strings, a list of scatter points
 * (LoadItem) and a summary message (Msg). Each LoadItem carries four LoadData entries, one per
 * load band, along with a rate and identification strings. All values are kept as strings and
 * stored exactly as given, with no parsing or checks, so any number conversion is up to the code
 * that reads them.
 */
package com.cyratro.model.energyunit.efficacy;

import java.util.List;

public class LoadRate {

    /**
     * Status strings stored as passed to the setter; the list is not copied.
     */
    private List<String> allLoadRateStatus;
    /**
     * One entry per scatter point; may be null if never set.
     */
    private List<LoadItem> loadRateScatter;
    /**
     * Summary for the whole result, kept apart from the per-point data.
     */
    private Msg loadRateScatterMsg;


    public List<String> getAllLoadRateStatus() {
        return allLoadRateStatus;
    }

    public List<LoadItem> getLoadRateScatter() {
        return loadRateScatter;
    }

    public Msg getLoadRateScatterMsg() {
        return loadRateScatterMsg;
    }



    public void setAllLoadRateStatus(List<String> allLoadRateStatus) {
        this.allLoadRateStatus = allLoadRateStatus;
    }

    public void setLoadRateScatter(List<LoadItem> loadRateScatter) {
        this.loadRateScatter = loadRateScatter;
    }

    public void setLoadRateScatterMsg(Msg loadRateScatterMsg) {
        this.loadRateScatterMsg = loadRateScatterMsg;
    }



    /**
     * Summary: the unit name, its load rate, a state proportion string and the current State.
     */
    public static class Msg {
        /**
         * Nested object rather than a flat string, so callers must null-check it before reading
         * its fields.
         */
        private State currentState;
        private String energyUnitName;
        private String loadRate;
        private String stateProportion;

        public State getCurrentState() {
            return currentState;
        }

        public String getEnergyUnitName() {
            return energyUnitName;
        }

        public String getLoadRate() {
            return loadRate;
        }

        public String getStateProportion() {
            return stateProportion;
        }

        public void setCurrentState(State currentState) {
            this.currentState = currentState;
        }

        public void setEnergyUnitName(String energyUnitName) {
            this.energyUnitName = energyUnitName;
        }

        public void setLoadRate(String loadRate) {
            this.loadRate = loadRate;
        }

        public void setStateProportion(String stateProportion) {
            this.stateProportion = stateProportion;
        }
    }

    /**
     * Same eight string fields as LoadData, but a separate type, so one cannot be passed where the
     * other is expected and a field added to one must be added to the other by hand.
     */
    public static class State {
        private String advise;
        private String adviseStr;
        private String score;
        private String showCode;
        private String showColor;
        private String showName;
        private String showNameStr;
        /**
         * Raw value as a string; score is also a string and is not compared or parsed here.
         */
        private String value;

        public String getAdvise() {
            return advise;
        }

        public String getAdviseStr() {
            return adviseStr;
        }

        public String getScore() {
            return score;
        }

        public String getShowCode() {
            return showCode;
        }

        public String getShowColor() {
            return showColor;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowNameStr() {
            return showNameStr;
        }

        public String getValue() {
            return value;
        }

        public void setAdvise(String advise) {
            this.advise = advise;
        }

        public void setAdviseStr(String adviseStr) {
            this.adviseStr = adviseStr;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public void setShowColor(String showColor) {
            this.showColor = showColor;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowNameStr(String showNameStr) {
            this.showNameStr = showNameStr;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One scatter point: four LoadData bands (heavyLoad, lightLoad, normalLoad, supervolumeLoad),
     * a loadRate, identification fields and readd.
     */
    public static class LoadItem {

        private LoadData heavyLoad;

        private String identification;

        /**
         * Kept as a string, so sorting by it compares text: "10" sorts before "9".
         */
        private String identificationOrder;

        private LoadData lightLoad;

        private String loadRate;

        private LoadData normalLoad;

        /**
         * Used as it stands; only stored and returned here.
         */
        private String readd;

        /**
         * Fourth band object; any band left unset is null, so each needs its own check.
         */
        private LoadData supervolumeLoad;

        public LoadData getHeavyLoad() {
            return heavyLoad;
        }

        public String getIdentification() {
            return identification;
        }

        public String getIdentificationOrder() {
            return identificationOrder;
        }

        public LoadData getLightLoad() {
            return lightLoad;
        }

        public String getLoadRate() {
            return loadRate;
        }

        public LoadData getNormalLoad() {
            return normalLoad;
        }

        public String getReadd() {
            return readd;
        }

        public LoadData getSupervolumeLoad() {
            return supervolumeLoad;
        }


        public void setHeavyLoad(LoadData heavyLoad) {
            this.heavyLoad = heavyLoad;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public void setIdentificationOrder(String identificationOrder) {
            this.identificationOrder = identificationOrder;
        }

        public void setLightLoad(LoadData lightLoad) {
            this.lightLoad = lightLoad;
        }

        public void setLoadRate(String loadRate) {
            this.loadRate = loadRate;
        }

        public void setNormalLoad(LoadData normalLoad) {
            this.normalLoad = normalLoad;
        }

        public void setReadd(String readd) {
            this.readd = readd;
        }

        public void setSupervolumeLoad(LoadData supervolumeLoad) {
            this.supervolumeLoad = supervolumeLoad;
        }
    }

    /**
     * Per-band details: advice strings, a score, show code, colour and name strings, and a value.
     */
    public static class LoadData {
        private String advise;
        private String adviseStr;
        private String score;
        private String showCode;
        private String showColor;
        private String showName;
        private String showNameStr;
        /**
         * Value kept as text with no format check; callers parse it if they need a number.
         */
        private String value;

        public String getAdvise() {
            return advise;
        }

        public String getAdviseStr() {
            return adviseStr;
        }

        public String getScore() {
            return score;
        }

        public String getShowCode() {
            return showCode;
        }

        public String getShowColor() {
            return showColor;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowNameStr() {
            return showNameStr;
        }

        public String getValue() {
            return value;
        }

        public void setAdvise(String advise) {
            this.advise = advise;
        }

        public void setAdviseStr(String adviseStr) {
            this.adviseStr = adviseStr;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public void setShowColor(String showColor) {
            this.showColor = showColor;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowNameStr(String showNameStr) {
            this.showNameStr = showNameStr;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
