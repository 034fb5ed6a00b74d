/*
 * Runs a local report queue on its own HandlerThread. One message type writes a record into the
 * Room table. The other reads up to 50 rows, merges their JSON into one array, posts it through
 * ApiClient, and deletes the rows once a response arrives. Every message is handled on that single
 * looper thread, so inserts and uploads never overlap. The DAO is fetched once in the constructor
 * and cast to ReporterDaoImpl to reach its database, insertion adapter and delete statement.
 */
package app.report.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.net.ApiClient;
import app.report.dao.ReporterDao;
import app.report.dao.ReporterDaoImpl;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pubg.assistant.libreport.database.base.AppDatabase;
import pubg.assistant.libreport.database.entity.ReporterEntity;

public class ReportHandler {
    public MessageHandler handler;
    public ReporterDao dao;
    /**
     * Counts committed inserts; it is only changed on the handler thread.
     */
    public int insertedCount;

    public final class MessageHandler extends Handler {
        private static final int CMD_INSERT_DB = 1001;
        private static final int CMD_REQUEST_UPLOAD = 1002;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case CMD_INSERT_DB:
                    ReporterEntity entity1 = (ReporterEntity) msg.obj;
                    ReporterDaoImpl daoImpl = (ReporterDaoImpl) dao;
                    // The insert runs in its own transaction. If it throws, endTransaction rolls
                    // it back, the exception propagates and insertedCount is not incremented.
                    daoImpl.database.beginTransaction();
                    try {
                        daoImpl.insertionAdapter.insert(entity1);
                        daoImpl.database.setTransactionSuccessful();
                    } finally {
                        daoImpl.database.endTransaction();
                    }
                    insertedCount++;
                    break;
                case CMD_REQUEST_UPLOAD:
                    // 取出最多50条记录合并后上传
                    List<ReporterEntity> list = ((ReporterDaoImpl) dao).getLatest(50);
                    // With an empty table there is nothing to send, so the handler returns without
                    // a network call.
                    if (list.isEmpty()) {
                        return;
                    }
                    JSONArray jarray = new JSONArray();
                    // A malformed record is skipped; the records before and after it are still
                    // sent.
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            ReporterEntity item = list.get(i);
                            JSONObject jsonObject = new JSONObject(item.reporterJson);
                            jarray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // If no row parses, content is null, so nothing is posted and no row is
                    // deleted, and those rows are read again on the next request.
                    String content = jarray.length() == 0 ? null : jarray.toString();
                    try {
                        String response = null;
                        if (content != null) {
                            // -Dassistant.report.url points the upload at another collector.
                            response = ApiClient.post(System.getProperty("assistant.report.url", "https://gather.example/v2"), content);
                        }
                        // A null response or a thrown exception keeps all rows for a later
                        // attempt. On success the whole list is deleted, including rows skipped as
                        // malformed; for example, 50 rows with 3 bad ones send 47 objects and
                        // remove all 50.
                        if (response != null) {
                            deleteByTimeList(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public ReportHandler(Context context) {
        HandlerThread reportThread = new HandlerThread("ReportHandlerThread");
        reportThread.start();
        handler = new MessageHandler(reportThread.getLooper());
        // The shared database is created on first use so the DAO can be fetched from it.
        if (AppDatabase.instance == null) {
            AppDatabase.initInstance(context);
        }
        dao = AppDatabase.instance.reporterDao();
    }

    public final void requestUpload() {
        // Only queues the message; the upload itself runs later on the handler thread.
        Message message = handler.obtainMessage();
        message.what = MessageHandler.CMD_REQUEST_UPLOAD;
        handler.sendMessage(message);
    }

    // 删除已上传成功的记录
    public final void deleteByTimeList(List<ReporterEntity> list) {
        // Deletes by createTime, so any row sharing a listed row's timestamp is removed too; each
        // delete runs in its own transaction and returns the shared statement in finally.
        for (ReporterEntity item : list) {
            ReporterDaoImpl daoImpl = (ReporterDaoImpl) dao;
            // The timestamp is bound as its decimal string; for example, 1234 becomes "1234".
            String time = String.valueOf(item.createTime);
            SupportSQLiteStatement stmt = daoImpl.deleteByTimeStatement.acquire();
            daoImpl.database.beginTransaction();
            try {
                if (time == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, time);
                }
                stmt.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.deleteByTimeStatement.release(stmt);
            }
        }
    }
}
