/*
 * Holds the card list and a billing status for the main screen. Cards are loaded once in the
 * constructor and posted into cards. billingStatus re-posts every value from the billing manager's
 * subscription state.
 */
package com.valrono.assistant.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.cards.CardRepository;
import app.billing3.BillingManager;

import com.valrono.assistant.entity.CardEntity;

import java.util.List;

public class MainViewModel extends ViewModel
{
    public final CardRepository cardSource;
    public final MediatorLiveData<List<CardEntity>> cards;
    public final MediatorLiveData<Integer> billingStatus;
    public MainViewModel() {
        super();
        this.cardSource = new CardRepository();
        this.cards = new MediatorLiveData();
        this.billingStatus = new MediatorLiveData();
        // postValue hands the list to the main thread later, so observers see the cards on a
        // following main-loop pass rather than during construction.
        this.cards.postValue(this.cardSource.loadCards());
        this.billingStatus.addSource(BillingManager.getInstance().subStateLiveData, new Observer<Integer>()  {
            public final void onChanged(final Integer obj) {
                // Each subscription state value is re-posted unchanged, and only while
                // billingStatus has active observers.
                MainViewModel.this.getBillingStatus().postValue(obj);
            }
        });
    }
    
    public LiveData<List<CardEntity>> getCards() {
        return this.cards;
    }
    
    public MediatorLiveData<Integer> getBillingStatus() {
        return this.billingStatus;
    }
}
