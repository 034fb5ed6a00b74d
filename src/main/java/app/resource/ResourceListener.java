/*
 * An empty marker interface that MapOverlayController implements; it declares no methods.
 */
package app.resource;

public interface ResourceListener {
}
