/*
 * Provides a bounded shared thread pool and a serial executor that runs its tasks one at a time,
 * in submission order, on that pool. SerialExecutor wraps each command in a TaskWrapper, and when
 * the wrapped task finishes it calls scheduleNext to hand the next one to the pool.
 */
package assistant.util;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * CPU count minus one, clamped to 2..4: 8 CPUs give 4 core threads and a maximum of 17.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final ThreadFactory sThreadFactory = new NamedThreadFactory();
    public static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue(128);
    public static final RejectedExecutionHandler sRejectedHandler = new OldestDiscardReporter();
    /**
     * Must stay below the fields it reads, because static fields initialize in textual order and
     * ThreadPoolExecutor rejects a null queue, factory or handler.
     */
    public static final Executor THREAD_POOL_EXECUTOR = createExecutor();
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor(null);
    public static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;

    private static Executor createExecutor() {
        // Because the queue is bounded at 128, threads beyond the core size start only when it is
        // full. Idle threads, core ones included, end after 30 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, sRejectedHandler);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    static class SerialExecutor implements Executor {
        public Runnable activeTask;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        public SerialExecutor(NamedThreadFactory namedThreadFactory) {
        }

        /**
         * Locks the executor, as execute does; activeTask stays non-null while a wrapped task is
         * on the pool, so execute starts the chain only when idle.
         */
        public synchronized void scheduleNext() {
            activeTask = tasks.poll();
            if (activeTask != null) {
                THREAD_POOL_EXECUTOR.execute(activeTask);
            }
        }

        @Override
        public synchronized void execute(Runnable command) {
            tasks.offer(new TaskWrapper(SerialExecutor.this,command));
            if (activeTask == null) {
                scheduleNext();
            }
        }
    }

}
