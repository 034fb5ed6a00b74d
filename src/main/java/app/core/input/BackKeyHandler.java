package app.core.input;

/**
 * Receives the back key that a permission screen consumes.
 */
public interface BackKeyHandler {
    void onBackKeyPressed();
}
