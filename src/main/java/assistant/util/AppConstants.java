/*
 * Static values read by the message callback: a message code, a log tag and a debug flag.
 */
package assistant.util;

public class AppConstants {
    public static int requestCode = 134;// 0x86
    public static String logTag = "e";
    public static boolean debugEnabled;
}
