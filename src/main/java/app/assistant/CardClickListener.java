/*
 * Handles a tap on an assistant card. It stamps the card with the billing singleton's current
 * subscription state, then passes the card and its position to the adapter's item click listener.
 */
package app.assistant;

import android.view.View;

import app.billing3.BillingManager;

import com.valrono.assistant.adapter.AssistantCardAdapter;
import com.valrono.assistant.entity.CardEntity;

public class CardClickListener implements View.OnClickListener{
    public final CardEntity card;
    public final int position;
    public final AssistantCardAdapter adapter;

    public CardClickListener(AssistantCardAdapter adapter, CardEntity card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BillingManager instance = BillingManager.getInstance();
        // The state is set before the callback runs, so the listener reads the state as of this
        // tap.
        card.setState(instance.getSubState());
        AssistantCardAdapter.ItemClickListener itemClickListener = adapter.itemClickListener;
        // With no listener registered, the tap only updates the card's state.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(card, position);
        }
    }
}
