/*
 * Thread that proceeds only when z.a returns true for "local_crash_lock" with a 10000 ms argument.
 * It passes the list from p_2.a(), capped at 100 entries, back to p_2.a, then calls z.b with the
 * same key.
 */
package crash.report;

import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashUploadThread extends Thread {

    public CrashUploadThread(com.tencent.bugly.crashreport.crash.c_2 crashHandler) {
        super();
        this.crashHandler = crashHandler;
    }

    @Override
    public final void run() {
        // When this check fails, the thread exits without calling z.b.
        if (!z.a(crashHandler.q, "local_crash_lock", 10000L)) {
            return;
        }
        List list = crashHandler.p_2.a();
        if (list != null && list.size() > 0) {
            x.c("Size of crash list: %s", list.size());
            int i = list.size();
            List list2;
            // With more than 100 records, the list is sorted and read backward from the end, so
            // 150 records give indices 149 down to 50, largest first.
            if (i > 100) {
                list2 = new ArrayList<>();
                Collections.sort(list);
                for (int j = 0; (long) j < 100L; j++) {
                    list2.add(list.get(i - 1 - j));
                }
            } else {
                list2 = list;
            }
            crashHandler.p_2.a(list2, 0L, false, false, false);
        }
        z.b(crashHandler.q, "local_crash_lock");
    }

    public com.tencent.bugly.crashreport.crash.c_2 crashHandler;
}
