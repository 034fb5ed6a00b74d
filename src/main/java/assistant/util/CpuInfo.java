/*
 * Estimates a device performance score from core count, maximum CPU frequency, total memory,
 * screen pixel count and Android API level. getCpuCount reads the kernel cpu range files through
 * parseCpuRange and falls back to counting cpuN directories. getDeviceLevel combines that count
 * with per-core frequencies from sysfs or, failing those, the "cpu MHz" line of /proc/cpuinfo,
 * which findCpuInfoValue and parseNumberAt locate and parse. Read failures mostly turn into -1
 * rather than exceptions, and getDeviceLevel needs BaseApplication.instance to be set.
 */
package assistant.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import pubg.assistant.common.app.BaseApplication;

import util.AppUtils2;

public class CpuInfo {
    /**
     * Accepts "cpu" followed only by digits, such as cpu0 or cpu12, and rejects cpufreq or
     * cpuidle; a bare "cpu" also passes because the digit loop runs zero times.
     */
    public static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override // java.io.FileFilter
        public boolean accept(File f) {
            String name = f.getName();
            if (name.startsWith("cpu")) {
                for (int i = 3; i < name.length(); i++) {
                    if (!Character.isDigit(name.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Tries the "possible" range, then "present", then counts matching directories; returns -1 if
     * all fail, including when listFiles returns null and the caught NullPointerException results.
     */
    public static int getCpuCount() {
        int count = -1;
        try {
            count = parseCpuRange("/sys/devices/system/cpu/possible");
            if (count == -1) {
                count = parseCpuRange("/sys/devices/system/cpu/present");
            }
            if (count == -1) {
                count = new File("/sys/devices/system/cpu/").listFiles(CPU_DIR_FILTER).length;
            }
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return count;
    }

    public static int getDeviceLevel() {
        int result;
        int cpuCount = getCpuCount();
        if (cpuCount == -1) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }
        float cpuScore01 = cpuCount / 8.0f;
        int cpuGHZ = -1;
        try {
            // The bound calls getCpuCount again on each pass; when it is -1 no sysfs file is read
            // and the /proc/cpuinfo fallback below sets the frequency.
            for (int i = 0; i < getCpuCount(); i++) {
                File src = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                if (src.exists() && src.canRead()) {
                    FileInputStream inputStream = new FileInputStream(src);
                    byte[] buf = new byte[128];
                    try {
                        // The value is in kHz and only the leading digit run is parsed, so a
                        // trailing newline is ignored; an empty file parses "" and throws
                        // NumberFormatException, which skips that core. The highest core value is
                        // kept.
                        inputStream.read(buf);
                        int c = 0;
                        while (Character.isDigit(buf[c])) {
                            c++;
                        }
                        Integer freq = Integer.valueOf(Integer.parseInt(new String(buf, 0, c)));
                        if (freq.intValue() > cpuGHZ) {
                            cpuGHZ = freq.intValue();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } finally {
                        inputStream.close();
                    }
                }
            }
            if (cpuGHZ == -1) {
                FileInputStream cpuInfoStream = new FileInputStream("/proc/cpuinfo");
                try {
                    // Multiplying by 1000 converts MHz to the sysfs kHz unit, e.g. "cpu MHz :
                    // 1804.000" becomes 1804000. A missing key gives -1000, which is not above -1,
                    // so cpuGHZ stays -1.
                    int cpuInfoFreq = findCpuInfoValue("cpu MHz", cpuInfoStream) * 1000;
                    if (cpuInfoFreq > cpuGHZ) {
                        cpuGHZ = cpuInfoFreq;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cpuInfoStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            cpuGHZ = -1;
        }
        // Frequency and cores each give 0.3 at 3 GHz and 8 cores; 3 GHz with 4 cores gives 0.3 +
        // 0.15 = 0.45, about 45 points. The sum is capped at 1.0, which is 100 points.
        float speedScore = cpuGHZ / 3.0E6f * 0.3f + cpuScore01 * 0.3f;
        if (speedScore > 1.0f) {
            speedScore = 1.0f;
        }
        int cpuSpeedScore = (int) (100.0f * speedScore);
        Context context = BaseApplication.instance;
        int sdkVersion = Build.VERSION.SDK_INT;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        long totalMemoryByte = memoryInfo.totalMem;
        long GB = 1073741824;
        // Bands of up to 2, 3 and 4 GB, under 6 GB, and 6 GB or more (GB = 2^30 bytes) map to 0.2
        // through 1.0, weighted to at most 30 points.
        float memScore01 = totalMemoryByte <= 2 * GB ? 0.2f : totalMemoryByte <= 3 * GB ? 0.4f : totalMemoryByte <= 4 * GB ? 0.6f : totalMemoryByte < 6 * GB ? 0.8f : 1.0f;
        int memScore = (int) (memScore01 * 0.3f * 100.0f);
        BaseApplication baseApplication = BaseApplication.instance;
        int numCores = AppUtils2.getScreenWidth(baseApplication);
        int defaultCpuFreq = AppUtils2.getScreenHeight(baseApplication);
        // screen pixel count
        int overallCpuFreq = numCores * defaultCpuFreq;
        // Bands: up to 800x480 = 384000 gives 0.2, up to 1280x720 = 921600 gives 0.4, up to
        // 1920x1080 = 2073600 gives 0.6, up to 2560x1440 = 3686400 keeps 0.8, and anything above
        // gets 1.0; this is worth at most 5 points.
        float screenScore01 = 0.8f;
        if (overallCpuFreq <= 384000) {
            screenScore01 = 0.2f;
        } else if (overallCpuFreq <= 921600) {
            screenScore01 = 0.4f;
        } else if (overallCpuFreq <= 2073600) {
            screenScore01 = 0.6f;
        } else if (overallCpuFreq > 3686400) {
            screenScore01 = 1.0f;
        }
        int cpuGHZScore = (int) (screenScore01 * 0.05f * 100.0f);
        int androidVersion = Build.VERSION.SDK_INT;
        float androidScore01 = 0.0f;
        // API 21 to 26 scale from 1/6 to 1.0, e.g. API 24 gives 4/6, about 3 of 5 points; later
        // levels get full credit and earlier ones none.
        if (androidVersion >= 21 && androidVersion <= 26) {
            androidVersion -= 20;
            androidScore01 = androidVersion / 6.0f;
        } else if (androidVersion > 26) {
            androidScore01 = 1.0f;
        }
        int androidScore = (int) (androidScore01 * 0.05f * 100.0f);
        // With the CPU part near 0.6 the parts total about 100, but once the CPU part reaches its
        // cap the total can reach 140.
        result = memScore + cpuSpeedScore + cpuGHZScore + androidScore;
        return result;
    }

    /**
     * Reads only the first 1024 bytes in one read and matches the key at the buffer start and
     * after each newline. It parses the number after the first match and returns -1 if the key is
     * not in that chunk, no digit follows, or reading fails.
     */
    public static int findCpuInfoValue(String key, FileInputStream fileInputStream) {
        int result = -1;
        int onMatchPosition = -1;
        byte[] reads = new byte[1024];
        try {
            int length = fileInputStream.read(reads);
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (reads[i] != '\n' && i != 0) {
                    i++;
                } else {
                    int lineStart = reads[i] == '\n' ? i + 1 : i;
                    for (int j = lineStart; j < length; j++) {
                        int string_position = j - lineStart;
                        if (reads[j] != key.charAt(string_position)) {
                            break;
                        } else if (string_position == key.length() - 1) {
                            onMatchPosition = j;
                            break;
                        }
                    }
                    if (onMatchPosition != -1) {
                        break;
                    }
                    i = lineStart + 1;
                }
            }
            if (onMatchPosition != -1) {
                result = parseNumberAt(reads, onMatchPosition);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Finds the first digit between position and the next newline (byte 10), then takes the whole
     * digit run: ": 1804.000" gives 1804 because parsing stops at the dot. It returns -1 if no
     * digit appears before the newline or the end of the array.
     */
    public static int parseNumberAt(byte[] bytes, int position) {
        for (int i = position; i < bytes.length && bytes[i] != 10; i++) {
            if (Character.isDigit(bytes[i])) {
                int offset = i;
                do {
                    offset++;
                    if (offset >= bytes.length) {
                        break;
                    }
                } while (Character.isDigit(bytes[offset]));
                return Integer.parseInt(new String(bytes, 0, i, offset - i));
            }
        }
        return -1;
    }

    /**
     * Accepts only a first line of the form "0-N" and returns N + 1, so "0-7" gives 8; "0", a list
     * such as "0-3,5", an empty file or a missing file all give -1.
     */
    public static int parseCpuRange(String cpuRangeFile) {
        int cpuCount = -1;
        FileInputStream fstream = null;
        try {
            fstream = new FileInputStream(cpuRangeFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fstream));
            String cpuRange = reader.readLine();
            reader.close();
            if (cpuRange != null && cpuRange.matches("0-[\\d]+$")) {
                cpuCount = Integer.valueOf(cpuRange.substring(2)).intValue() + 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            cpuCount = -1;
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cpuCount;
    }
}
