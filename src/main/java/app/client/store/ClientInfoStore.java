/*
 * Writes client info rows to the content provider at clientInfoUri through one shared instance.
 * insert appends the insert path segment, converts the entity with ClientInfoEntity.contentValues,
 * and returns 1 when the resolver gives back a URI and 0 when it gives back null. It returns -1
 * when the application context or the entity is null.
 */
package app.client.store;

import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.client.ClientInfoProvider;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.data.entity.ClientInfoEntity;

public class ClientInfoStore implements ClientInfoProvider {

  public Uri uri = clientInfoUri;

  /**
   * Holder idiom: the instance is created when getInstance first touches this class.
   */
  private static final class InstanceHolder {

    public static final ClientInfoStore INSTANCE = new ClientInfoStore();
  }

  public ClientInfoStore() {
    String[] projection = {"pkg", "appName", "lastUpdateTime", "installTime", "status", "type", "versionCode", "group",
        "token"};
  }

  /**
   * 单例
   */
  public static ClientInfoStore getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * 新增
   */
  public int insert(@NonNull ClientInfoEntity entity) {
    ContextWrapper context = BaseApplication.instance;
    if (context != null && entity != null) {
      Uri uri2 = Uri.withAppendedPath(this.uri, "insert");
      ContentResolver resolver = context.getContentResolver();
      return resolver.insert(uri2, ClientInfoEntity.contentValues(entity)) != null ? 1 : 0;
    }
    return -1;
  }

}
