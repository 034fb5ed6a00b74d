/*
 * A base whose final method a passes the observer to d.a.c.b.b_2.a twice, with null-related
 * messages, then delegates to the abstract b. A NullPointerException from b is rethrown as is. Any
 * other throwable goes to a.e_2.d and is rethrown wrapped in a NullPointerException.
 */
package d.a;

public abstract class f_2<T> implements h_2<T> {
    public final void a(g_2<? super T> observer) {
        d.a.c.b.b_2.a(observer, "observer is null");
        d.a.c.b.b_2.a(observer, "observer returned by the RxJavaPlugins hook is null");
        try {
            b(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            a.e_2.d(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            // Setting the cause keeps the original failure in the wrapped exception's stack trace.
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    public abstract void b(g_2<? super T> observer);
}
