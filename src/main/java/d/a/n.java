/*
 * An abstract scheduler base. Its a(Runnable, delay, unit) gets a worker from the abstract a(),
 * passes the runnable through a.e_2.b, and wraps it with the worker in a_2. It then hands that
 * wrapper to the worker with the given delay. a_2 records the thread running it and disposes its
 * worker when the task ends. b_2 is the worker base, offering zero-delay scheduling and a
 * wall-clock time in any unit.
 */
package d.a;

import java.util.concurrent.TimeUnit;

public abstract class n {
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public d.a.a.b_2 a(Runnable runnable) {
        // Immediate scheduling is expressed as a zero-nanosecond delay.
        return a(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public d.a.a.b_2 a(Runnable runnable, long delay, TimeUnit unit) {
        b_2 worker = a();
        Runnable decoratedRunnable = a.e_2.b(runnable);
        a_2 task = new a_2(decoratedRunnable, worker);
        worker.a(task, delay, unit);
        return task;
    }

    public abstract b_2 a();

    static final class a_2 implements d.a.a.b_2, Runnable, d.a.d.a_2 {
        public Thread c;
        public final Runnable a;
        public final b_2 b;

        public a_2(Runnable task, b_2 worker) {
            a = task;
            b = worker;
        }

        @Override
        public void a() {
            // Only when disposal happens on the thread currently running this task, and the worker
            // is a d.a.c.f.e_2, does the direct shutdown path apply.
            if (c == Thread.currentThread()) {
                b_2 worker = b;
                if (worker instanceof d.a.c.f.e_2) {
                    // Disposed from within its own run: shut the executor down directly
                    d.a.c.f.e_2 executorWorker = (d.a.c.f.e_2) worker;
                    // The b flag makes shutdown happen at most once, and the return skips the
                    // worker's own dispose.
                    if (!executorWorker.b) {
                        executorWorker.b = true;
                        executorWorker.a_4.shutdown();
                    }
                    return;
                }
            }
            b.a();
        }

        @Override
        public boolean b() {
            return b.b();
        }

        @Override
        public void run() {
            c = Thread.currentThread();
            try {
                a.run();
            } finally {
                // The finally block disposes the worker even if the task throws. c is cleared only
                // afterwards, so this self-disposal takes the same-thread path.
                a();
                c = null;
            }
        }
    }

    public abstract static class b_2 implements d.a.a.b_2 {
        public d.a.a.b_2 a(Runnable runnable) {
            return a(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        public long a(TimeUnit unit) {
            // The wall-clock time in milliseconds is converted to the requested unit with
            // truncation. For example, 1500 ms in SECONDS gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract d.a.a.b_2 a(Runnable runnable, long delay, TimeUnit unit);
    }
}
