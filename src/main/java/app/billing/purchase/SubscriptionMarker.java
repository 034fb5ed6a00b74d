/*
 * Empty marker interface with no members; it carries only a type.
 */
package app.billing.purchase;

public interface SubscriptionMarker {
}
