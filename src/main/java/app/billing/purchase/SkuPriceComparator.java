package app.billing.purchase;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

/**
 * Sorts ascending by each SkuDetails' price in micros; elements of any other type throw ClassCastException.
 */
public final class SkuPriceComparator<T> implements Comparator {

    public static final SkuPriceComparator instance = new SkuPriceComparator();

    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare(((SkuDetails) o1).getPriceAmountMicros(), ((SkuDetails) o2).getPriceAmountMicros());
    }
}
