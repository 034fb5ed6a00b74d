package app.billing2;

import com.valrono.assistant.viewmodel.BillingViewModel;

public final class BillingObserver<T> implements androidx.lifecycle.Observer {

    public final BillingViewModel viewModel;

    @Override
    public void onChanged(Object an) {
        Integer paramSomeEnum = (Integer) an;
        viewModel.billingState.postValue(paramSomeEnum);
    }

    public BillingObserver(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
