/*
 * Exposes subscription SKU details from the billing repository and a billing state fed by the
 * billing manager's subscription state. The constructor builds a main-thread coroutine scope and
 * reads the repository's lazy SKU delegate once. It then registers the manager's live data as a
 * source of billingState through a BillingObserver holding this model. onCleared cancels the
 * scope's job.
 */
package com.valrono.assistant.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.billing.purchase.BillingRepository;
import app.billing2.BillingObserver;
import app.billing3.BillingManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public final class BillingViewModel extends AndroidViewModel {

  public final BillingRepository repository;


  public final String tag = "BillingViewModel";
  public final CoroutineScope scope;
  public MediatorLiveData<Integer> billingState;
  public final LiveData<List<AugmentedSkuDetail>> skuDetails;

  public final MediatorLiveData<Integer> getBillingState() {
    return billingState;
  }

  public BillingViewModel(Application application) {
    super(application);

    // A fresh Job is combined with the main dispatcher, so coroutines in this scope run on the
    // main thread and can all be cancelled through that one job.
    this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    this.billingState = new MediatorLiveData<Integer>();
    this.repository = BillingRepository.Companion.getInstance(application);
    // The repository holds the subscription SKU details behind a lazy delegate
    Lazy<LiveData<List<AugmentedSkuDetail>>> skuDetailsDelegate = this.repository.subsSkuDetailsDelegate;
    // Reading the delegate forces its initialisation, and skuDetails then keeps that same LiveData
    // instance for the model's lifetime.
    this.skuDetails = skuDetailsDelegate.getValue();

    MediatorLiveData<Integer> state = this.billingState;
    BillingManager manager = BillingManager.getInstance();

    // As a MediatorLiveData source, the manager's state is observed only while billingState itself
    // has active observers.
    state.addSource(manager.subStateLiveData, new BillingObserver<>(this));
  }


  public final LiveData<List<AugmentedSkuDetail>> getSkuDetails() {
    return skuDetails;
  }

  @Override
  public void onCleared() {
    Log.d(this.tag, "onCleared");
    // This acts only when the scope's context holds a Job, which is then cancelled.
    CoroutineContext context = this.scope.getCoroutineContext();
    Job job = context.get(Job.Key);
    if (job != null) {
      job.cancel(null);
    }
  }
}
