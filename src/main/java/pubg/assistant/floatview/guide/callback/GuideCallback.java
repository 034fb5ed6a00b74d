/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package pubg.assistant.floatview.guide.callback;

public interface GuideCallback {

}
