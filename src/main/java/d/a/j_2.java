/*
 * Extends b_2 with a single method that receives a d.a.a.b_2 disposable.
 */
package d.a;

public interface j_2<T> extends b_2<T> {
    void a(d.a.a.b_2 disposable);
}
