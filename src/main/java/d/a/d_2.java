/*
 * Extends b_2 with a method that accepts a d.a.a.b_2 disposable and a query for whether it has
 * been cancelled.
 */
package d.a;

public interface d_2<T> extends b_2<T> {
    void a(d.a.a.b_2 disposable);

    boolean isCancelled();
}
