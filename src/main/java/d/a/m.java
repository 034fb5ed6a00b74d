/*
 * An observer contract with callbacks for receiving a disposable, each item, an error and
 * completion.
 */
package d.a;

public interface m<T> {
    void a(d.a.a.b_2 disposable);

    void a(T item);

    void a(Throwable throwable);

    void onComplete();
}
