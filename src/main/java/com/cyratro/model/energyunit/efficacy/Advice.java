/*
 * Holds an advice text and a score, both kept as plain strings and set or read through accessors
 * with no checks.
 */
package com.cyratro.model.energyunit.efficacy;

public class Advice {


    private String advice;
    private String score;

    public String getAdvice() {
        return advice;
    }

    public String getScore() {
        return score;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
