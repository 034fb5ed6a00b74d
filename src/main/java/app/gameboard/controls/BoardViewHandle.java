package app.gameboard.controls;

/**
 * Empty marker interface that tags board-view holders. It declares no methods.
 */
public interface BoardViewHandle {
}
