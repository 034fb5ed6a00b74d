/*
 * Reads memory figures in bytes: system-wide values from /proc/meminfo and per-process PSS through
 * ActivityManager. getFreeMemory and getTotalMemory ignore their Context and delegate to
 * readMemInfoValue.
 */
package assistant.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class MemoryUtil {
    static {
        String appDir = "Assistant" + File.separator;
        String appFileDir = "Assistant" + File.separator;
        String appLogDir = "Assistant" + File.separator + ".auto" + File.separator;
        String appRootDir = "Assistant" + File.separator;
        MemoryUtil.class.getName();
    }

    public static long getFreeMemory(Context context) {
        return readMemInfoValue("MemFree");
    }

    public static long getTotalMemory(Context context) {
        return readMemInfoValue("MemTotal");
    }

    /**
     * Returns the second whitespace-separated field of the first line containing key, converted
     * from kB to bytes, so "MemTotal:  3809040 kB" gives 3809040 * 1024. A missing key leaves
     * value null, and the resulting exception, like a read error or a number above int range,
     * returns -1.
     */
    public static long readMemInfoValue(String key) {
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 4096);
            String value = null;
            do {
                String line = bufferedReader.readLine();
                value = line;
                if (line == null) {
                    break;
                }
            } while (!value.contains(key));
            bufferedReader.close();
            return Integer.valueOf(value.split("\\s+")[1]).intValue() * 1024L;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1L;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * pids and pNames are parallel arrays, and the total PSS of entry i, in kB, is stored in bytes
     * under pNames[i]. Negative values are skipped. Duplicate names keep only the last value but
     * all count toward "appMer". Any exception, such as pNames being shorter, returns null.
     */
    public static Map<String, Long> getProcessMemoryMap(Context context, int[] pids, String[] pNames) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(pids);
            Map<String, Long> map = new HashMap<>();
            long totalMem = 0;
            for (int i = 0; i < processMemoryInfo.length; i++) {
                int totalPrivateDirty = processMemoryInfo[i].getTotalPss();
                String pName = pNames[i];
                if (totalPrivateDirty >= 0) {
                    map.put(pName, Long.valueOf(totalPrivateDirty * 1024L));
                    totalMem += totalPrivateDirty * 1024L;
                }
            }
            map.put("appMer", Long.valueOf(totalMem));
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
