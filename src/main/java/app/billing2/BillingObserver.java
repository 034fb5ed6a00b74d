/*
 * Forwards each value it observes into the view model's billingState LiveData through postValue,
 * so the observer may run on any thread.
 */
package app.billing2;

import com.valrono.assistant.viewmodel.BillingViewModel;

public final class BillingObserver<T> implements androidx.lifecycle.Observer {

    public final BillingViewModel viewModel;

    @Override
    public void onChanged(Object an) {
        // A non-Integer value throws ClassCastException here, while null passes through.
        Integer state = (Integer) an;
        viewModel.billingState.postValue(state);
    }

    public BillingObserver(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
