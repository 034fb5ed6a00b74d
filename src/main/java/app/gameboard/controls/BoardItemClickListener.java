package app.gameboard.controls;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.RequiresApi;

import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;

public class BoardItemClickListener implements AdapterView.OnItemClickListener
{
    public final PubgGameBoardView boardView;

    public BoardItemClickListener(PubgGameBoardView boardView)
    {
        this.boardView = boardView;
    }

    /**
     * Callers must not reach this on API levels below JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The clicked position indexes the board's card list, so that list must stay in the
        // adapter's order. Only the card title is passed on.
        PubgGameBoardView.showOthersTab(boardView, PubgGameBoardView.getCards(boardView).get(i).title, true);
    }
}
