package app.billing.purchase;

import c.b.a.a.J;

import java.util.Comparator;

/**
 * Sorts ascending by each J's a() value; elements of any other type throw ClassCastException.
 */
public final class ProductIdComparator<T> implements Comparator {

    public static final ProductIdComparator instance = new ProductIdComparator();

    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare(((J) o1).a(), ((J) o2).a());
    }
}
