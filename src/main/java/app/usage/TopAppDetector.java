/*
 * Returns the last usable package name from UsageTracker's recent-app queue. Entries are skipped
 * when they are empty, equal "android", contain "gamewidget", or start with the Google input
 * method prefix. Without usage stats access it returns "no_usage_permision". With access but no
 * usable entry, it returns "None".
 */
package app.usage;

import android.content.Context;
import android.text.TextUtils;

import assistant.util.LimitedQueue;

import java.util.Iterator;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.util.FloatWindowUtils;

public class TopAppDetector {

    public Context context;
    public volatile UsageTracker usageTracker;

    public TopAppDetector(Context context) {
        this.context = context;
    }

    public String getTopApp() {
        if (FloatWindowUtils.hasUsageStatsAccess(BaseApplication.instance)) {
            // The tracker is created on the first permitted call and then reused, so its queue
            // carries over between calls.
            if (usageTracker == null) {
                usageTracker = new UsageTracker();
            }
            LimitedQueue<String> limitedQueue = usageTracker.queryRecentApps(context);
            String topAppName = "None";
            if (limitedQueue != null) {
                // Every accepted entry overwrites topAppName, so the last acceptable entry in
                // queue order wins: the sequence [pkg.a, android, pkg.b] yields pkg.b.
                Iterator iter = limitedQueue.delegate.iterator();
                while (iter.hasNext()) {
                    String recentApp = (String) iter.next();
                    if (!TextUtils.isEmpty(recentApp)) {
                        if (!recentApp.equals("android")) {
                            if (!recentApp.contains("gamewidget")) {
                                if (!recentApp.startsWith("com.google.android.inputmethod")) {
                                    topAppName = recentApp;
                                }
                            }
                        }
                    }
                }
            }
            return topAppName;
        }
        return "no_usage_permision";
    }
}
