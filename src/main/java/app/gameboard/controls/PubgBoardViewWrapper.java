package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

/**
 * Holds a final reference to the board view and nothing else. Its shape matches
 * PubgBoardViewHandle.
 */
public class PubgBoardViewWrapper implements BoardViewWrapper {
    public final PubgGameBoardView boardView;

    public PubgBoardViewWrapper(PubgGameBoardView boardView) {
        this.boardView = boardView;
    }
}
