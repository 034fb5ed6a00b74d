/*
 * Client-side entry point for event reporting: initialize stores an application context and
 * project name, and report turns an event type plus fields into a JSON record stamped with its
 * creation time. Both pass their cross-process call to one worker thread, so the project-name
 * write and every queued insert reach the report provider in the order they were submitted. Until
 * initialize has stored a context, report drops events and getContext falls back to the
 * application singleton.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.Context;

import app.report.handler.ReportProviderClient;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libreport.bean.ReportModel;
import pubg.assistant.libreport.database.entity.ReporterEntity;

/**
 * 上报管理器（客户端）
 */
public class ReportManager {
    public Context context;
    public String projectName;
    /**
     * With a single worker thread, provider calls run one at a time and in submission order, and
     * the caller only queues them.
     */
    public Executor executor = Executors.newSingleThreadExecutor(new ReporterThreadFactory(this));

    public void initialize(Context context, String projectName) {
        this.context = context.getApplicationContext();
        // If getApplicationContext returns null, BaseApplication.instance is used instead; if that
        // is null as well, isInitialized stays false.
        if (this.context == null) {
            this.context = BaseApplication.instance;
        }
        this.projectName = projectName;
        // 设置项目名（上传至上报服务端）
        executor.execute(() -> ReportProviderClient.getInstance().putString("KEY_PROJECT", projectName));
    }

    public Context getContext() {
        if (!isInitialized()) {
            return BaseApplication.instance;
        }
        return context;
    }

    public synchronized void report(String type, HashMap<String, Object> info) {
        if (!isInitialized()) {
            return;
        }
        // A fresh random logid is set before each record is built, so every event carries its own
        // id; synchronized keeps concurrent report calls on this manager from interleaving the set
        // and the build.
        ReportModel.setUserProperties("logid", UUID.randomUUID().toString());
        String json = ReportModel.getJsonString(type, info);
        final ReporterEntity entity = new ReporterEntity();
        entity.createTime = System.currentTimeMillis();
        entity.reporterJson = json;

        // 上报数据插入至上报服务端数据库
        executor.execute(() -> ReportProviderClient.getInstance().insertReport(entity));
    }

    public final boolean isInitialized() {
        return context != null;
    }

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static ReportManager instance = new ReportManager();
    }
}
