/*
 * An observer contract with callbacks for receiving a disposable, an error, completion, or a
 * single success item.
 */
package d.a;

public interface g_2<T> {
    void a(d.a.a.b_2 disposable);

    void a(Throwable throwable);

    void onComplete();

    void onSuccess(T item);
}
