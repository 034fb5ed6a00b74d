/*
 * Reads the usage events of the last 15 seconds and keeps only moves to the foreground. It orders
 * them by timestamp and appends their packages to a recent-apps queue that persists between calls.
 * It returns null when usage access, the service or the event query is unavailable. The method is
 * synchronized because every call reuses the same event object and timeline map.
 */
package app.usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import assistant.util.LimitedQueue;

import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.Arrays;
import java.util.TreeMap;

public class UsageTracker {

    /**
     * Reused as the target for getNextEvent, so no Event is allocated per record.
     */
    public UsageEvents.Event lastEvent = new UsageEvents.Event();
    /**
     * Created with a limit argument of 5 and kept across queries.
     */
    public LimitedQueue<String> recentApps = new LimitedQueue<>(5);
    /**
     * Keyed by timestamp, so when two foreground events share a millisecond, only the one read
     * later survives.
     */
    public TreeMap<Long, String> timeline = new TreeMap<>();

    @Nullable
    public synchronized LimitedQueue<String> queryRecentApps(Context context) {

        if (!FloatWindowUtils.hasUsageStatsAccess(context))
            return null;

        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null)
            return null;

        long endTime = System.currentTimeMillis();
        long beginTime = endTime - 15000; // last 15 seconds

        UsageEvents usageEvents = usm.queryEvents(beginTime, endTime);
        if (usageEvents == null)
            return null;

        // The timeline is emptied before each query, but recentApps is not, so packages from
        // earlier windows remain queued.
        timeline.clear();
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(lastEvent);

            // we only care about moving to foreground
            if (lastEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                timeline.put(lastEvent.getTimeStamp(), lastEvent.getPackageName());
            }
        }

        if (timeline.size() > 0) {
            // The latest package will always be the last entry
            long lastKey = timeline.lastKey();
            String currentApp = timeline.get(lastKey);
            // TreeMap values iterate in ascending timestamp order, so the newest foreground
            // package is appended last.
            recentApps.addAll(timeline.values());
        }
        return recentApps;
    }

    @NonNull
    @Override
    public String toString() {
        return "topApps:: " + Arrays.toString(recentApps.delegate.toArray());
    }
}
