/*
 * Updates the stored crash records of one type for the key n.a(owner). It first ensures a cached m
 * for that key in the per-type map from n.b(owner), creating it or setting its count. It then
 * merges that record into the stored list and saves the list through n.a(owner, type, records).
 * Any exception is caught and logged.
 */
package app.sdk.bugly.tasks;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.common.info.a_2;
import com.tencent.bugly.proguard.m;
import com.tencent.bugly.proguard.n;
import com.tencent.bugly.proguard.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class CrashRecordSaveTask implements Runnable {

    public n owner;
    public int type;
    public int count;

    public CrashRecordSaveTask(final n crashRecordManager, final int type, final int count) {
        this.owner = crashRecordManager;
        this.type = type;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            // When the key is empty, nothing is cached or saved.
            if (TextUtils.isEmpty(n.a(owner))) {
                return;
            }
            // 获取存储的crash记录数据
            List<m> records = n.a(owner, this.type);
            if (records == null) {
                records = new ArrayList();
            }

            // The per-type inner map is created on first use, so the lookups below never see a
            // null map.
            if (n.b(owner).get(this.type) == null) {
                Map hashMap = new HashMap();
                n.b(owner).put(
                    this.type,
                    hashMap);
            }

            m crashRecord = null;
            // A new record takes the type, n.a, the key, the j field of a_2.b(), a fixed "2.8.6"
            // in e, the current time and the count; an existing one only gets the new count.
            if (((Map) n.b(owner).get(this.type)).get(n.a(owner)) == null) {
                crashRecord = new m();
                crashRecord.a = this.type;
                crashRecord.g = n.a;
                crashRecord.b = n.a(owner);
                crashRecord.f = a_2.b().j;
                crashRecord.e = "2.8.6";
                crashRecord.c = System.currentTimeMillis();
                crashRecord.d = this.count;
                ((Map) n.b(owner).get(this.type)).put(n.a(owner), crashRecord);
            } else {
                crashRecord = (m) ((Map) n.b(owner).get(this.type)).get(n.a(owner));
                crashRecord.d = this.count;
            }
            boolean saved = false;
            List toRemove = new ArrayList();
            for (final m item : records) {
                // 若之前没有老记录，则当前crash之前从未发生过
                if (item.g == crashRecord.g && item.b != null && item.b.equalsIgnoreCase(crashRecord.b)) {
                    saved = true;
                    item.d = crashRecord.d;
                }
                // 删除过期或者无效的crash记录
                if (item.e == null || item.e.equalsIgnoreCase(crashRecord.e)) {
                    if (item.f == null || item.f.equalsIgnoreCase(crashRecord.f)) {
                        if (item.d > 0) {
                            continue;
                        }
                    }
                }
                toRemove.add(item);
            }
            records.removeAll(toRemove);

            // 不在迭代过程中修改，迭代结束后单独处理
            if (!saved) {
                records.add(crashRecord);
            }

            // 存储统计到的crash记录
            n.a(owner, this.type, records);
        } catch (Exception e) {
            x.e("saveCrashRecord failed");
        }
    }
}
