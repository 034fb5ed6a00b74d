/*
 * Supplies the content URI that ClientInfoStore builds its requests on.
 */
package app.client;

import android.net.Uri;

public interface ClientInfoProvider {

	Uri clientInfoUri = Uri.parse("content://com.valrono.assistant/client_info");
}
