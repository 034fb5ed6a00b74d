/*
 * Exposes a call-only ContentProvider through which other processes hand report entities to a
 * ReportHandler made in onCreate, ask it to upload, and read or write strings in the
 * "reporter_preference" file. Delete, update, insert, query and getType do nothing and return 0,
 * null or an empty type. Each call returns a Bundle that is empty except for METHOD_GET_STRING, or
 * null when there is no context or no extras.
 */
package pubg.assistant.libreport.database.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.report.handler.ReportHandler;
import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.libreport.database.entity.ReporterEntity;

public class ReporterContentProvider extends ContentProvider
{
	/**
	 * Created once in onCreate and shared by every call; both insert and flush go through it.
	 */
	public ReportHandler reporterDatabase;

	public ReporterContentProvider()
	{
	}

	@Override
	public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public String getType(@NonNull Uri uri)
	{
		return "";
	}

	@Nullable
	@Override
	public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras)
	{
		if (getContext() == null || extras == null)
			return null;

		final Bundle result = new Bundle();
		final SharedPreferences preferences = getContext().getSharedPreferences("reporter_preference", Context.MODE_PRIVATE);

		// An unrecognised method name matches no case and gets the empty Bundle back.
		switch (method)
		{
			case "DB_METHOD_INSERT":// 插入
				ReporterEntity entity = (ReporterEntity) extras.getSerializable("extra_report_entity");
				if (entity != null)
				{
					final ReportHandler reportHandler = reporterDatabase;
					// The entity is not written here but queued as a message on the handler, which
					// tells this kind of request apart by its what value.
					final Message message = reportHandler.handler.obtainMessage();
					message.what = 1001;
					message.obj = entity;
					// 累计满 20 条时先刷新
					if (reportHandler.insertedCount >= 20)
					{
						// The counter is cleared before the upload is requested, and the incoming
						// entity is still sent afterwards rather than dropped.
						reportHandler.insertedCount = 0;
						reportHandler.requestUpload();
					}
					reportHandler.handler.sendMessage(message);
				}
				break;
			case "METHOD_PUT_STRING":
				FloatWindowUtils.putPreferenceValue(preferences, extras.getString("EXTRA_KEY"), extras.getString("EXTRA_VALUE1"));
				break;
			// The default comes from EXTRA_DEFAULT_VALUE1 and the answer goes back under
			// EXTRA_VALUE1, the same key METHOD_PUT_STRING takes its value from.
			case "METHOD_GET_STRING":
				// 查询字符串
				result.putString("EXTRA_VALUE1", preferences.getString(extras.getString("EXTRA_KEY"), extras.getString("EXTRA_DEFAULT_VALUE1")));
				break;
			case "DB_METHOD_FLUSH":
				reporterDatabase.requestUpload();
				break;
		}

		return result;
	}

	@Nullable
	@Override
	public Uri insert(@NonNull Uri uri, @Nullable ContentValues values)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		reporterDatabase = new ReportHandler(getContext());
		return true;
	}

	@Nullable
	@Override
	public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder)
	{
		return null;
	}

	@Override
	public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs)
	{
		return 0;
	}
}
