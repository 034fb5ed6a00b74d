/*
 * Exposes a single shared instance, created when the holder class is first accessed. The
 * constructor ignores its provider argument, and sourceId starts at 0.
 */
package app.client;

public class ClientInfoRepository {

    public int sourceId;

    public static class ClientInfoHolder {

        public static final ClientInfoRepository INSTANCE =
            new ClientInfoRepository(null);
    }

    public ClientInfoRepository(ClientInfoProvider instance) {
    }
}
