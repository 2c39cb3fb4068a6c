/*
 * Carries an alarm count as text in an ApiResponse; it starts as "0", so an unset count reads
 * zero, not null.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

public class AlarmCountResponse extends ApiResponse<AlarmCountResponse.Data>{

    public static class Data{
        private String alarmNum = "0";

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }
    }
}
