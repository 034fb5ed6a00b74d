/*
 * Records a client-info row when a process attaches. Subclasses decide, from the process name,
 * whether to save and how to build the entity. The base class then stamps the current time and
 * inserts the row into the shared ClientInfoStore.
 */
package pubg.assistant.data;

import app.client.store.ClientInfoStore;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.data.entity.ClientInfoEntity;

public abstract class BaseClientApp extends BaseApplication {
    @Override
    public void onProcessAttached(String processName) {
        if (shouldSaveClientInfo(processName)) {
            try {
                saveClientInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract boolean shouldSaveClientInfo(String processName);

    public void saveClientInfo() {
        ClientInfoEntity clientInfo = createClientInfo();
        if (clientInfo == null) {
            throw new RuntimeException("Please override the generateClientinfo() to create a new client info");
        }

        // The update time is set here, after the subclass builds the entity, so any value the
        // subclass set is overwritten.
        clientInfo.setLastUpdateTime(System.currentTimeMillis());
        ClientInfoStore.getInstance().insert(clientInfo);
    }

    public abstract ClientInfoEntity createClientInfo();
}
