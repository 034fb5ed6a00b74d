package app.report.handler;

/**
 * Declares no fields or methods, so it carries no state or behavior.
 */
public class ReportPlaceholder {
}
