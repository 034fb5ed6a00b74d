/*
 * Hosts the billing screen and closes it in two ways. onCreate puts a BillingFragment in
 * R.id.content, makes the back image call onClick, and registers a receiver for the
 * "billing_list_close_action" broadcast. Both a back tap and that broadcast end in finish().
 * onDestroy unregisters the receiver that onCreate registered, so the two calls stay paired over
 * the activity's life.
 */
package com.valrono.assistant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordabex.pubg.R;
import com.valrono.assistant.base.BaseActivity;
import com.valrono.assistant.fragment.BillingFragment;

import java.util.HashMap;
import java.util.Objects;

public final class BillingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public BroadcastReceiver closeReceiver;
    /**
     * Maps view ids to views for findCachedView and is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onClick(View v) {
        if (v == null) {
            Objects.requireNonNull(v, "v");
            throw null;
        }
        // Every click routed here closes the screen, and only the back image is registered with
        // this listener.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        // replace removes any fragment already in R.id.content before adding the new
        // BillingFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new BillingFragment())
                .commit();

        AppCompatImageView iv_back = (AppCompatImageView) findCachedView(com.valrono.assistant.R.id.iv_back);
        iv_back.setOnClickListener(this);
        closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (context == null) {
                    Objects.requireNonNull(context, "context");
                    throw null;
                }
                if (intent == null) {
                    Objects.requireNonNull(intent, "intent");
                    throw null;
                }

                // Any intent that matches the filter closes this activity, whatever extras it
                // carries.
                BillingActivity.this.finish();
            }
        };

        registerReceiver(this.closeReceiver, new IntentFilter("billing_list_close_action"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiver receiver = this.closeReceiver;
        // The receiver is null only if onCreate never reached the assignment, and unregistering
        // without a registration would throw.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A missing entry, or a stored null, falls through to findViewById, and the result is then
        // written into the map.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
