/*
 * Declares an empty public class with no members or behaviour.
 */
package assistant.util;

public class ReservedHolder {
}
