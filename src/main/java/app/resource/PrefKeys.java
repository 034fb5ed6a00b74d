/*
 * Holds the package prefix used by group queries and two preference keys.
 */
package app.resource;

public class PrefKeys {
    public static String gamePackage = "com.tencent.ig";
    public static String appVersionKey = "app_version";
    public static String dbMapVersionKey = "db_map_version";

}
