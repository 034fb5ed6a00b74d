/*
 * Single-method listener interface; implementers receive a no-argument onDone call.
 */
package app.map.supply;

public interface SupplyCallback {
    void onDone();
}
