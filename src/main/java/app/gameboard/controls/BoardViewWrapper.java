package app.gameboard.controls;

/**
 * Empty marker interface for board-view wrappers. It declares no methods.
 */
public interface BoardViewWrapper {
}
