/*
 * Bundles four parts of one result into a single holder: a ConsumFee with date and fy lists plus
 * totals, an Advice with message and colour strings, a Score with pf and pj, and a FunConfig of
 * six switches. Each part is a nested static class that the holder's accessors set and read whole,
 * and no logic ties the parts together. Numbers arrive and stay as strings, so callers do any
 * parsing.
 */
package com.cyratro.model.energyunit.efficacy;

import java.util.List;

public class EfficacyMain {


    private ConsumFee fymap;
    /**
     * Inside this class the simple name Advice means the nested EfficacyMain.Advice below, not the
     * top-level Advice in the same package, so jymap holds advise_msg, level_msg and colour_status
     * rather than advice and score.
     */
    private Advice jymap;
    private Score pjmap;
    private FunConfig ysmap;

    public ConsumFee getFymap() {
        return fymap;
    }

    public Advice getJymap() {
        return jymap;
    }

    public Score getPjmap() {
        return pjmap;
    }

    public FunConfig getYsmap() {
        return ysmap;
    }

    public void setFymap(ConsumFee fymap) {
        this.fymap = fymap;
    }

    public void setJymap(Advice jymap) {
        this.jymap = jymap;
    }

    public void setPjmap(Score pjmap) {
        this.pjmap = pjmap;
    }

    public void setYsmap(FunConfig ysmap) {
        this.ysmap = ysmap;
    }

    /**
     * ConsumFee keeps dateList and fyList as parallel lists alongside single-value strings; the
     * setters store the given lists themselves, and nothing checks that the two lists have the
     * same length.
     */
    public static class ConsumFee {

        private List<String> dateList;
        private List<String> fyList;
        private String fy_unit;
        private String hb;
        private String hb_ud_status;
        private String tb;
        private String yl_unit;
        private String zfy;

        private String zyl;

        public List<String> getDateList() {
            return dateList;
        }

        public List<String> getFyList() {
            return fyList;
        }

        public String getFy_unit() {
            return fy_unit;
        }

        public String getHb() {
            return hb;
        }

        public String getHb_ud_status() {
            return hb_ud_status;
        }

        public String getTb() {
            return tb;
        }

        /**
         * tb_ud_status is declared at the bottom of the class; Java lets methods above a field's
         * declaration use it, so this getter and its setter work like the others.
         */
        public String getTb_ud_status() {
            return tb_ud_status;
        }

        public String getYl_unit() {
            return yl_unit;
        }

        public String getZfy() {
            return zfy;
        }

        public String getZyl() {
            return zyl;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }

        public void setFyList(List<String> fyList) {
            this.fyList = fyList;
        }

        public void setFy_unit(String fy_unit) {
            this.fy_unit = fy_unit;
        }

        public void setHb(String hb) {
            this.hb = hb;
        }

        public void setHb_ud_status(String hb_ud_status) {
            this.hb_ud_status = hb_ud_status;
        }

        public void setTb(String tb) {
            this.tb = tb;
        }

        public void setTb_ud_status(String tb_ud_status) {
            this.tb_ud_status = tb_ud_status;
        }

        public void setYl_unit(String yl_unit) {
            this.yl_unit = yl_unit;
        }

        public void setZfy(String zfy) {
            this.zfy = zfy;
        }

        public void setZyl(String zyl) {
            this.zyl = zyl;
        }

        private String tb_ud_status;
    }

    public static class Advice {

        /**
         * All three strings are stored as given, with no checks on their content.
         */
        private String advise_msg;
        private String level_msg;
        private String colour_status;

        public String getAdvise_msg() {
            return advise_msg;
        }

        public String getColour_status() {
            return colour_status;
        }

        public String getLevel_msg() {
            return level_msg;
        }

        public void setAdvise_msg(String advise_msg) {
            this.advise_msg = advise_msg;
        }

        public void setColour_status(String colour_status) {
            this.colour_status = colour_status;
        }

        public void setLevel_msg(String level_msg) {
            this.level_msg = level_msg;
        }
    }

    /**
     * Score stores pf and pj unchanged; both stay null until set.
     */
    public static class Score {

        private String pf;
        private String pj;

        public String getPf() {
            return pf;
        }

        public String getPj() {
            return pj;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public void setPj(String pj) {
            this.pj = pj;
        }
    }

    /**
     * FunConfig holds six independent switches; each is a primitive boolean, so a switch that is
     * never set reads false rather than null, and callers cannot tell unset from false.
     */
    public static class FunConfig {

        private boolean bsfx;
        private boolean fhtx;
        private boolean fsfx;
        private boolean fyxq;
        private boolean ltfx;
        private boolean rxfx;

        public boolean isBsfx() {
            return bsfx;
        }

        public boolean isFhtx() {
            return fhtx;
        }

        public boolean isFsfx() {
            return fsfx;
        }

        public boolean isFyxq() {
            return fyxq;
        }

        public boolean isLtfx() {
            return ltfx;
        }

        public boolean isRxfx() {
            return rxfx;
        }

        public void setBsfx(boolean bsfx) {
            this.bsfx = bsfx;
        }

        public void setFhtx(boolean fhtx) {
            this.fhtx = fhtx;
        }

        public void setFsfx(boolean fsfx) {
            this.fsfx = fsfx;
        }

        public void setFyxq(boolean fyxq) {
            this.fyxq = fyxq;
        }

        public void setLtfx(boolean ltfx) {
            this.ltfx = ltfx;
        }

        public void setRxfx(boolean rxfx) {
            this.rxfx = rxfx;
        }
    }
}
