/*
 * Adapts each cost rule entry to IPageSelectData so selection code can list rules by id, name and
 * type; the payload is a list of these entries.
 */
package com.cyratro.model.energyunit;

import com.cyratro.model.interfaces.IPageSelectData;

import app.ui.base.ApiResponse;

import java.util.List;

public class EconomicCostRuleResponse extends ApiResponse<List<EconomicCostRuleResponse.Data>> {

    public static class Data implements IPageSelectData {
        private String id = "";
        private String costName = "";
        private String type = "";

        public Data() {
        }

        /**
         * Returns null whatever was set, since the class stores no code; callers of getCode must
         * handle null.
         */
        @Override
        public String getCode() {
            return null;
        }

        public String getCostName() {
            return costName;
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * Returns costName, so getName and getCostName always agree.
         */
        @Override
        public String getName() {
            return costName;
        }

        @Override
        public String getType() {
            return type;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
