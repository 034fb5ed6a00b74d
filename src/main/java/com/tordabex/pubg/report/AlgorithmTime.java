/*
 * Counts timing samples for one report key and keeps only the latest sample. It sends the count
 * and that sample through PubgReportManager at most once per interver milliseconds (120000, i.e.
 * two minutes), unless flushed. lastReportTime starts at 0, so the first updateCountAndTime
 * reports at once.
 */
package com.tordabex.pubg.report;

public class AlgorithmTime {

    public int countN;
    public long lastAlgorithmTime;
    public long lastReportTime;
    public int interver = 120000;
    public String reportKey;

    public AlgorithmTime(String reportKey) {
        this.reportKey = reportKey;
    }

    /**
     * Called periodically by RuntimeReportManager; it reports only if there are pending samples
     * and the interval has passed.
     */
    public void reportMoreThanInterverTime() {
        if (countN > 0 && lastAlgorithmTime > 0 && System.currentTimeMillis() - lastReportTime >= interver) {
            PubgReportManager.reportAlgorithmTime(lastAlgorithmTime, countN, reportKey);
            reset();
        }
    }

    /**
     * Flushes pending samples regardless of the interval, for when a game state ends.
     */
    public void reportLastStateTime() {
        if (countN > 0 && lastAlgorithmTime > 0) {
            PubgReportManager.reportAlgorithmTime(lastAlgorithmTime, countN, reportKey);
            reset();
        }
    }

    public void updateCountAndTime(long time) {
        countN++;
        lastAlgorithmTime = time;
        if (System.currentTimeMillis() - lastReportTime >= interver) {
            PubgReportManager.reportAlgorithmTime(lastAlgorithmTime, countN, reportKey);
            reset();
        }
    }

    /**
     * Clears the count and restarts the interval, but keeps lastAlgorithmTime.
     */
    public void reset() {
        countN = 0;
        lastReportTime = System.currentTimeMillis();
    }
}
