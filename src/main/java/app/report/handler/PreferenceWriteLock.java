package app.report.handler;

/**
 * Declares no fields or methods: its class object is the lock FloatWindowUtils holds while it
 * writes a preference.
 */
public class PreferenceWriteLock {
}
