/*
 * Serves SharedPreferences from any file named by the caller through ContentProvider.call, so
 * other processes can read, write, test, remove and clear keys. Each request names the file in
 * EXTRA_FILE_NAME and the key in EXTRA_KEY, with the value for writes in EXTRA_VALUE1 and the
 * default for reads in EXTRA_DEFAULT_VALUE1. Every put also notifies observers of a URI built from
 * getProviderUri, the file name and the key, so a listener can watch a single key. The table-style
 * methods do nothing and return 0 or null.
 */
package pubg.assistant.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ApplicationProvider extends ContentProvider
{
	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Nullable
	@Override
	public Uri insert(Uri uri, ContentValues contentValues)
	{
		return null;
	}

	/**
	 * 获取 Uri
	 */
	public static Uri getProviderUri(Context context)
	{
		return Uri.parse("content://" + context.getPackageName() + ".app_preference");
	}

	@Override
	public int update(Uri uri, ContentValues contentValues, String s, String[] strings)
	{
		return 0;
	}

	@Override
	public int delete(Uri uri, String s, String[] strings)
	{
		return 0;
	}

	@Nullable
	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Nullable
	@Override
	public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1)
	{
		return null;
	}

	@Nullable
	@Override
	public Bundle call(String method, String arg, Bundle extras)
	{
		if (getContext() == null)
			return null;

		final Bundle result = new Bundle();
		final String fileName = extras.getString("EXTRA_FILE_NAME");
		// The file is opened by name on each call, so one provider serves any number of preference
		// files.
		final SharedPreferences preferences = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);

		if ("METHOD_CONTAINS1".equals(method))
		{
			final boolean ret = preferences.contains(extras.getString("EXTRA_KEY"));
			// The answer is stored under the queried key itself, not under EXTRA_VALUE1 as the
			// getters use.
			result.putBoolean(extras.getString("EXTRA_KEY"), ret);
		}
		else if ("METHOD_CLEAR1".equals(method))
		{
			// Writes use apply, which finishes asynchronously; clear and remove send no change
			// notification, unlike the puts.
			preferences.edit().clear().apply();
		}
		else if ("METHOD_REMOVE1".equals(method))
		{
			preferences.edit().remove(extras.getString("EXTRA_KEY")).apply();
		}
		else if ("METHOD_GET_INT1".equals(method))
		{
			// When the caller gives no default, Bundle supplies its own: 0 for numbers, false for
			// booleans and null for strings.
			result.putInt("EXTRA_VALUE1", preferences.getInt(extras.getString("EXTRA_KEY"), extras.getInt("EXTRA_DEFAULT_VALUE1")));
		}
		else if ("METHOD_GET_STRING1".equals(method))
		{
			result.putString("EXTRA_VALUE1", preferences.getString(extras.getString("EXTRA_KEY"), extras.getString("EXTRA_DEFAULT_VALUE1")));
		}
		else if ("METHOD_GET_LONG1".equals(method))
		{
			result.putLong("EXTRA_VALUE1", preferences.getLong(extras.getString("EXTRA_KEY"), extras.getLong("EXTRA_DEFAULT_VALUE1")));
		}
		else if ("METHOD_GET_FLOAT".equals(method))
		{
			result.putFloat("EXTRA_VALUE1", preferences.getFloat(extras.getString("EXTRA_KEY"), extras.getFloat("EXTRA_DEFAULT_VALUE1")));
		}
		else if ("METHOD_GET_BOOLEAN".equals(method))
		{
			result.putBoolean("EXTRA_VALUE1", preferences.getBoolean(extras.getString("EXTRA_KEY"), extras.getBoolean("EXTRA_DEFAULT_VALUE1")));
		}
		else if ("METHOD_PUT_INT".equals(method))
		{
			preferences.edit().putInt(extras.getString("EXTRA_KEY"), extras.getInt("EXTRA_VALUE1")).apply();
			final Uri uri = Uri.parse(getProviderUri(getContext()).toString() + "/" + fileName + "/" + extras.getString("EXTRA_KEY"));
			getContext().getContentResolver().notifyChange(uri, null);
		}
		else if ("METHOD_PUT_STRING".equals(method))
		{
			preferences.edit().putString(extras.getString("EXTRA_KEY"), extras.getString("EXTRA_VALUE1")).apply();
			final Uri uri = Uri.parse(getProviderUri(getContext()).toString() + "/" + fileName + "/" + extras.getString("EXTRA_KEY"));
			getContext().getContentResolver().notifyChange(uri, null);
		}
		else if ("METHOD_PUT_LONG".equals(method))
		{
			preferences.edit().putLong(extras.getString("EXTRA_KEY"), extras.getLong("EXTRA_VALUE1")).apply();
			final Uri uri = Uri.parse(getProviderUri(getContext()).toString() + "/" + fileName + "/" + extras.getString("EXTRA_KEY"));
			getContext().getContentResolver().notifyChange(uri, null);
		}
		else if ("METHOD_PUT_FLOAT".equals(method))
		{
			preferences.edit().putFloat(extras.getString("EXTRA_KEY"), extras.getFloat("EXTRA_VALUE1")).apply();
			final Uri uri = Uri.parse(getProviderUri(getContext()).toString() + "/" + fileName + "/" + extras.getString("EXTRA_KEY"));
			getContext().getContentResolver().notifyChange(uri, null);
		}
		else if ("METHOD_PUT_BOOLEAN".equals(method))
		{
			preferences.edit().putBoolean(extras.getString("EXTRA_KEY"), extras.getBoolean("EXTRA_VALUE1")).apply();
			final Uri uri = Uri.parse(getProviderUri(getContext()).toString() + "/" + fileName + "/" + extras.getString("EXTRA_KEY"));
			getContext().getContentResolver().notifyChange(uri, null);
		}

		// Puts, removes, clears and unknown methods all return an empty Bundle.
		return result;
	}
}
