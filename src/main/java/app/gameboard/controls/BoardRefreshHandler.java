package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

public class BoardRefreshHandler implements BoardRefreshListener
{
    public final PubgGameBoardView boardView;

    public BoardRefreshHandler(PubgGameBoardView boardView)
    {
        this.boardView = boardView;
    }

    public void refresh()
    {
        // Cards are rebuilt before notifying. Notifying first would redraw from stale items.
        PubgGameBoardView.refreshCards(boardView);
        PubgGameBoardView.getAdapter(boardView).notifyDataSetChanged();
    }
}
