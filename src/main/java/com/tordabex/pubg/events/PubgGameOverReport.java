/*
 * Holds a report flag and a double named milli; they start at the Java defaults false and 0.0, and
 * toString prints them in that order.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgGameOverReport extends BaseTaskEvent {

    public boolean report;
    public double milli;

    public double getMilli() {
        return milli;
    }

    public boolean isReport() {
        return report;
    }

    public void setMilli(double milli) {
        this.milli = milli;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    @Override
    public String toString() {
        return "PubgGameOverReport{" +
                "report=" + report +
                ", milli=" + milli +
                '}';
    }
}
