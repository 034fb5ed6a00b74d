package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

public class InGameTipHideTask implements Runnable
{
    public final PubgGameBoardView boardView;

    public InGameTipHideTask(PubgGameBoardView boardView)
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
