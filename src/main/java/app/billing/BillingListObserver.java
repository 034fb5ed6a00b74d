/*
 * Observes the list of subscription SKUs for the billing screen. A non-empty list shows the
 * RecyclerView, hides the empty view and hands the items to the adapter. An empty list does the
 * reverse and leaves the adapter's previous items in place. A null value changes nothing.
 */
package app.billing;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valrono.assistant.R;
import com.valrono.assistant.fragment.BillingFragment;
import com.valrono.assistant.adapter.SkuDetailsAdapter;

import java.util.List;

public final class BillingListObserver<T> implements Observer {
    public final BillingFragment fragment;
    public final View view;
    public final SkuDetailsAdapter subsAdapter;

    public void onChanged(Object value) {
        // Because of the raw cast, any non-List value throws ClassCastException here.
        List it = (List)value;
        if (it != null) {
            if (!it.isEmpty()) {
                RecyclerView recyclerView = this.view.findViewById(R.id.rv_list);
                recyclerView.setVisibility(View.VISIBLE);
                // The empty view is looked up through the fragment's view cache, while the list
                // comes from the root view passed in.
                View emptyView = (View)this.fragment.findCachedViewById(R.id.empty_view);
                emptyView.setVisibility(View.GONE);
                this.subsAdapter.setItems(it);
            } else {
                RecyclerView recyclerView = this.view.findViewById(R.id.rv_list);
                recyclerView.setVisibility(View.GONE);
                View emptyView = (View)this.fragment.findCachedViewById(R.id.empty_view);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public BillingListObserver(BillingFragment fragment, View view, SkuDetailsAdapter subsAdapter) {
        this.fragment = fragment;
        this.view = view;
        this.subsAdapter = subsAdapter;
    }
}
