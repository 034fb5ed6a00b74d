package com.valrono.assistant.viewmodel;

import a.e_2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.billing.purchase.BillingRepository;
import app.billing2.BillingObserver;
import app.billing3.BillingManager;

import e.b.d_2;
import e.b_2;

import f.a.G;
import f.a.K;
import f.a.n;
import f.a.v;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

/**
 * Gives the UI the subscription SKU details and the subscription state from the shared
 * BillingManager.
 */
public final class BillingViewModel extends AndroidViewModel {

  public final BillingRepository repository;


  public final String tag = "BillingViewModel";
  public final n scope;
  public MediatorLiveData<Integer> billingState;
  public final LiveData<List<AugmentedSkuDetail>> skuDetails;

  public final MediatorLiveData<Integer> getBillingState() {
    return billingState;
  }

  public BillingViewModel(Application application) {
    super(application);

    // The scope created here is the one handled in onCleared.
    this.scope = e_2.a(e_2.a(null, 1, null).plus(v.a()));
    this.billingState = new MediatorLiveData<Integer>();
    this.repository = BillingRepository.Companion.getInstance(application);
    // The repository holds the subscription SKU details behind a lazy delegate
    b_2 skuDetailsDelegate = this.repository.subsSkuDetailsDelegate;
    this.skuDetails = (LiveData<List<AugmentedSkuDetail>>) skuDetailsDelegate.getValue();

    MediatorLiveData<Integer> state = this.billingState;
    BillingManager manager = BillingManager.getInstance();

    // billingState follows the manager's subscription state for as long as this view model exists.
    state.addSource(manager.subStateLiveData, new BillingObserver<>(this));
  }


  public final LiveData<List<AugmentedSkuDetail>> getSkuDetails() {
    return skuDetails;
  }

  @Override
  public void onCleared() {
    Log.d(this.tag, "onCleared");
    // This acts only when the scope's context holds an element under G.c_4. That element then
    // receives a call with a null Throwable.
    d_2 context = this.scope.a();
    G job = context.get(G.c_4);
    if (job != null) {
      ((K) job).a((Throwable) null);
    }
  }
}
