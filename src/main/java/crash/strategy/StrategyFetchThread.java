/*
 * Background thread that fetches a map through p.a().a and stores its "device" and "gateway" byte
 * arrays as strings on the a_2 object for strategyManager.g. It then reloads strategyManager.f
 * from a_2.d() and passes f to strategyManager.a.
 */
package crash.strategy;

import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

import java.util.Map;

public final class StrategyFetchThread extends Thread {

    public StrategyFetchThread(com.tencent.bugly.crashreport.common.strategy.a_2 strategyManager) {
        super();
        this.strategyManager = strategyManager;
    }

    @Override
    public final void run() {
        try {
            Map response = p.a().a(com.tencent.bugly.crashreport.common.strategy.a_2.a, null, true);
            if (response != null) {
                byte[] resDev = (byte[]) response.get("device");
                byte[] resNet = (byte[]) response.get("gateway");
                if (resDev != null) {
                    // new String(byte[]) decodes with the platform default charset.
                    com.tencent.bugly.crashreport.common.info.a_2.a(strategyManager.g).e(new String(resDev));
                }
                if (resNet != null) {
                    com.tencent.bugly.crashreport.common.info.a_2.a(strategyManager.g).d(new String(resNet));
                }
            }
            // If the fetch above throws, this reload is skipped and f keeps its earlier value.
            strategyManager.f = com.tencent.bugly.crashreport.common.strategy.a_2.d();
            if (strategyManager.f != null) {
                if (!z.a((String) null) && z.c((String) null)) {
                    strategyManager.f.r = null;
                    strategyManager.f.s = null;
                }
            }
        } catch (Throwable e) {
            if (!x.a(e)) {
                e.printStackTrace();
            }
        }
        // This call sits outside the try, so it runs even after a failure, using whatever f holds
        // at that point.
        strategyManager.a(strategyManager.f, false);
    }

    public com.tencent.bugly.crashreport.common.strategy.a_2 strategyManager;
}
