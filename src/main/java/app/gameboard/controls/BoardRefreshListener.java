package app.gameboard.controls;

/**
 * Empty marker interface. BoardRefreshHandler implements it, and its refresh() method is not
 * declared here.
 */
public interface BoardRefreshListener {
}
