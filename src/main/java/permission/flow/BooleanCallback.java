/*
 * Callback that receives a single boolean; the flow manager passes it its combined allGranted
 * flag.
 */
package permission.flow;

public interface BooleanCallback {
    public void onResult(boolean granted);
}
