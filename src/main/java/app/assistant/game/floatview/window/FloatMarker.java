/*
 * An interface with no members, so implementing it adds no methods to a type.
 */
package app.assistant.game.floatview.window;

public interface FloatMarker {
}
