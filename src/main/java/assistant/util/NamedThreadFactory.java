/*
 * Names each new thread with a fixed prefix and a counter starting at 1; the atomic increment
 * keeps numbers distinct across concurrent calls.
 */
package assistant.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        return new Thread(r, "Broadway #" + this.counter.getAndIncrement());
    }
}
