/*
 * Names every thread it creates reporter_db_worker; ReportManager's single-thread executor uses it
 * for provider calls.
 */
package app.report;

import java.util.concurrent.ThreadFactory;

public class ReporterThreadFactory implements ThreadFactory {
    public ReporterThreadFactory(ReportManager reportManager) {
        super();
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "reporter_db_worker");
    }
}
