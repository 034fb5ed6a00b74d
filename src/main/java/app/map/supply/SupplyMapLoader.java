/*
 * Fetches the supply-map config and imports it into the local database. requestSupplyData sends
 * the remote request on the io scheduler. MapConfigObserver then passes the response or the
 * bundled file to saveSupplyData. That method clears and refills the group and marker tables only
 * when the app version changed or the config version is higher than the stored one. groupPackages,
 * filled while reading groups, supplies each marker's package, so groups are read before markers.
 */
package app.map.supply;

import android.text.TextUtils;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import util.AppUtils2;

import assistant.network.RetrofitClient;
import assistant.util.DeviceUtils;

import net.api.ConfigApi;

import pubg.assistant.floatview.util.FloatWindowUtils;

import app.resource.PrefKeys;
import app.supply.dao.SupplyDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class SupplyMapLoader {
    public static String logTag = "LoadResourcesMapService";
    /**
     * Maps group id to package; it is filled in saveSupplyData's first pass and only ever added
     * to, so ids from earlier imports remain.
     */
    public static Map<String, String> groupPackages = new HashMap();
    /**
     * Version read from the last config; stored back as the map version even when no import
     * happens.
     */
    public static int remoteVersion = 0;
    public static String supplyFileName = "supply_pubg.txt";
    public static Map<String, String> fileCache = new ConcurrentHashMap();

    public static String getSupplyFileName() {
        return supplyFileName;
    }

    public static void requestSupplyData() {
        // The result is handled by MapConfigObserver, which falls back to the bundled file on
        // empty or failed responses.
        // -Dassistant.config.url points the request at another config server.
        Observable<String> request = RetrofitClient.getInstance(System.getProperty("assistant.config.url", "https://cfg.example")).retrofit.create(ConfigApi.class).fetchConfig("900106", "pubg_supply");
        request.subscribeOn(Schedulers.io()).subscribe(new MapConfigObserver("pubg_supply"));
    }

    /**
     * Example: stored map version 3 and config version 4 set needUpdate and trigger a full
     * re-import. With version 4 stored and the same app version, nothing is deleted or inserted,
     * but both stored versions are still rewritten at the end.
     */
    public static void saveSupplyData(JSONObject config) {
        JSONArray jsonArray2;
        String currentAppVersion = FloatWindowUtils.getFloatingString(BaseApplication.appContext, PrefKeys.appVersionKey, "");
        String appVersion = DeviceUtils.getVersionName(BaseApplication.appContext);
        boolean needUpdate = false;
        try {
            // Only the first map entry's version is read; if this throws a JSONException,
            // remoteVersion keeps its earlier value and needUpdate stays false.
            int version = config.optJSONArray("map").getJSONObject(0).optInt("version");
            remoteVersion = version;
            needUpdate = version > BaseApplication.appContext.getSharedPreferences("floating", Context.MODE_PRIVATE).getLong(PrefKeys.dbMapVersionKey, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Re-import when the app was updated or the remote data is newer
        if (!appVersion.equalsIgnoreCase(currentAppVersion) || needUpdate) {
            // Both tables are emptied, each in its own transaction, before any insert, so rows
            // from the previous import are gone before the new ones are written.
            SupplyDaoImpl groupDao = (SupplyDaoImpl) PubgDatabase.getInstance().getSupplyDao();
            SupportSQLiteStatement deleteGroups = groupDao.groupDeleteAllStatement.acquire();
            groupDao.database.beginTransaction();
            try {
                deleteGroups.executeUpdateDelete();
                groupDao.database.setTransactionSuccessful();
            } finally {
                groupDao.database.endTransaction();
                groupDao.groupDeleteAllStatement.release(deleteGroups);
            }
            SupplyDaoImpl infoDao = (SupplyDaoImpl) PubgDatabase.getInstance().getSupplyDao();
            SupportSQLiteStatement deleteInfos = infoDao.infoDeleteAllStatement.acquire();
            infoDao.database.beginTransaction();
            try {
                deleteInfos.executeUpdateDelete();
                infoDao.database.setTransactionSuccessful();
            } finally {
                infoDao.database.endTransaction();
                infoDao.infoDeleteAllStatement.release(deleteInfos);
            }
            if (config != null && (jsonArray2 = config.optJSONArray("map")) != null && jsonArray2.length() > 0) {
                List<SupplyGroupEntity> allGroupData = new ArrayList<>();
                int i = 0;
                while (true) {
                    if (i >= jsonArray2.length()) {
                        // Groups of every map entry that had groups are stored
                        try {
                            // Each group is inserted in its own transaction, and an exception ends
                            // the whole loop, skipping the remaining groups; groups with an empty
                            // id are not stored.
                            for (SupplyGroupEntity groupEntity : allGroupData) {
                                if (!TextUtils.isEmpty(groupEntity.id)) {
                                    SupplyDaoImpl dao = (SupplyDaoImpl) PubgDatabase.getInstance().getSupplyDao();
                                    dao.database.beginTransaction();
                                    try {
                                        dao.groupInsertionAdapter.insert(groupEntity);
                                        dao.database.setTransactionSuccessful();
                                    } finally {
                                        dao.database.endTransaction();
                                    }
                                }
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        break;
                    }
                    try {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        JSONArray jsonArray3 = jsonObject.optJSONArray("group");
                        // A missing group array makes this line throw, and the catch below skips
                        // the entry.
                        String supplyGroupListStr = jsonArray3.toString();
                        List<SupplyGroupEntity> supplyGroupList = new Gson().fromJson(supplyGroupListStr, new SupplyGroupListType().getType());
                        if (supplyGroupList == null || supplyGroupList.isEmpty()) {
                            // Skips this entry and moves on to the next one.
                            i++;
                            continue;
                        }
                        allGroupData.addAll(supplyGroupList);
                        for (SupplyGroupEntity supply : supplyGroupList) {
                            if (!TextUtils.isEmpty(supply.id)) {
                                groupPackages.put(supply.getId(), supply.getPkg());
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    i++;
                }
                // Second pass: markers with a non-empty id and groupId are stored with their
                // package copied from groupPackages, which is null for a group not seen.
                for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                    try {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                        JSONArray jsonArray4 = jsonObject2.optJSONArray("marker");
                        String supplyInfoJson = jsonArray4.toString();
                        List<SupplyInfoEntity> supplyInfoList = new Gson().fromJson(supplyInfoJson, new SupplyInfoListType().getType());
                        // An empty or null marker list ends this pass, so later entries' markers
                        // are not read.
                        if (supplyInfoList == null || supplyInfoList.isEmpty()) {
                            break;
                        }
                        Iterator<SupplyInfoEntity> it = supplyInfoList.iterator();
                        while (it.hasNext()) {
                            SupplyInfoEntity infoEntity = it.next();
                            if (!TextUtils.isEmpty(infoEntity.id) && !TextUtils.isEmpty(infoEntity.groupId)) {
                                infoEntity.setPkg(groupPackages.get(infoEntity.groupId));
                                SupplyDaoImpl dao = (SupplyDaoImpl) PubgDatabase.getInstance().getSupplyDao();
                                dao.database.beginTransaction();
                                try {
                                    dao.infoInsertionAdapter.insert(infoEntity);
                                    dao.database.setTransactionSuccessful();
                                } finally {
                                    dao.database.endTransaction();
                                }
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
        // Runs whether or not an import happened, so the next call compares against these values.
        BaseApplication.appContext.getSharedPreferences("floating", Context.MODE_PRIVATE).edit().putLong(PrefKeys.dbMapVersionKey, remoteVersion).apply();
        FloatWindowUtils.putFloatingString(BaseApplication.appContext, PrefKeys.appVersionKey, DeviceUtils.getVersionName(BaseApplication.appContext));
    }

    /**
     * Reads a text file by name and parses it; returns null when parsing throws a JSONException.
     */
    public static JSONObject parseJsonObject(String fileName) {
        JSONObject jsonObject = null;
        String json = AppUtils2.readTextFile(fileName);
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
