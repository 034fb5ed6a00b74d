/*
 * An empty class with no fields or methods.
 */
package app.scroll.handler;

public class PlaceholderStub {
}
