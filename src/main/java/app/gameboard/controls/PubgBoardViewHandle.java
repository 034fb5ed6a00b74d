package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

/**
 * Holds a final reference to the board view and nothing else. Its shape matches
 * PubgBoardViewWrapper.
 */
public class PubgBoardViewHandle implements BoardViewHandle {
    public final PubgGameBoardView boardView;

    public PubgBoardViewHandle(PubgGameBoardView boardView) {
        this.boardView = boardView;
    }
}
