package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

public class BoardRefreshTask implements Runnable
{
    public final PubgGameBoardView boardView;

    public BoardRefreshTask(PubgGameBoardView boardView)
    {
        this.boardView = boardView;
    }

    @Override
    public void run()
    {
        // Only hides the in-game tip. Nothing here refreshes cards.
        boardView.hideInGameTip();
    }
}
