/*
 * Links Room's invalidation tracker to SkuDetailLiveData: when any watched table changes, it marks
 * the live data invalid so it computes again.
 */
package app.supply.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

public class SkuDetailInvalidationObserver extends InvalidationTracker.Observer {

    public final SkuDetailLiveData liveData;

    public SkuDetailInvalidationObserver(SkuDetailLiveData liveData, String firstTable, String... rest) {
        super(firstTable, rest);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        liveData.invalidate();
    }
}
