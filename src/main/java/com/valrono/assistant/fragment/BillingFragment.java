/*
 * Subscription screen that lists products in a RecyclerView, plays a guide video and draws the
 * title with a gradient. Product rows come from the view model's SKU LiveData through
 * BillingListObserver into an adapter subclass. A tapped row goes through onSkuDetailSelected to
 * startPurchaseFlow, which saves the choice into AppUtils2 preferences. Views are found through a
 * lazily filled id cache. That cache is emptied in onDestroyView, after the video player has been
 * reset.
 */
package com.valrono.assistant.fragment;

import util.AppUtils2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingListObserver;
import app.billing.SubscribeClickListener;
import app.billing.TrialClickListener;
import app.billing.VideoPlayerListener;
import app.billing.TextStateObserver;

import com.valrono.assistant.R;
import com.valrono.assistant.adapter.SkuDetailsAdapter;
import com.valrono.assistant.viewmodel.BillingViewModel;

import java.util.HashMap;

import pubg.assistant.common.view.video.VideoPlayer;
import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public final class BillingFragment
    extends Fragment
{
    /**
     * Assigned in onViewCreated and dereferenced in onResume, so it relies on the fragment
     * lifecycle running onViewCreated before onResume.
     */
    public BillingViewModel billingViewModel;

    public final String logTag = "MakePurchaseFragment";

    public final String guideVideoPath = "raw/guide1";
    /**
     * Raw map from an Integer view id to the View found for it. It is filled by findCachedViewById
     * and emptied in onDestroyView, so a new view hierarchy is never answered with views from an
     * old one.
     */
    public HashMap viewCache;

    /**
     * Static bridge the adapter subclass calls with the fragment's root view and the tapped row.
     * It passes them straight to startPurchaseFlow.
     */
    public static final void onSkuDetailSelected(BillingFragment fragment, View view, AugmentedSkuDetail skuDetail) {
        fragment.startPurchaseFlow(view, skuDetail);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_billing, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingViewModel viewModel = this.billingViewModel;
        // The observer is tied to this fragment as lifecycle owner, so billing-state text updates
        // stop once the fragment is destroyed.
        MediatorLiveData billingState = viewModel.getBillingState();
        billingState.observe(this, new TextStateObserver(this, billingState));
    }

    @Override
    public void onStop() {
        super.onStop();
        // findCachedViewById returns null when there is no root view and nothing cached; the check
        // keeps the cast and call from running on null.
        if(findCachedViewById(R.id.iv_video)!=null){
            ((VideoPlayer)findCachedViewById(R.id.iv_video)).setStreamTypeSystem();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        Log.d(this.logTag, "onViewCreated");
        // The anonymous subclass captures the root view passed to onViewCreated, so every row
        // click can hand that view on with its item.
        SkuDetailsAdapter adapter = new SkuDetailsAdapter() {
            @Override
            public void onSkuDetail(AugmentedSkuDetail item) {
                BillingFragment.onSkuDetailSelected(BillingFragment.this, view, item);
            }
        };
        final SkuDetailsAdapter skuRowAdapter = adapter;
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        list.setAdapter(skuRowAdapter);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        this.billingViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(BillingViewModel.class);
        this.billingViewModel.getSkuDetails().observe(this, new BillingListObserver(this, view, skuRowAdapter));
        // getView() already returns the inflated root during onViewCreated, so these cached
        // lookups find their views here.
        this.findCachedViewById(R.id.empty_view).setOnClickListener(new SubscribeClickListener(this));
        ((RelativeLayout)this.findCachedViewById(R.id.btn_free)).setOnClickListener(new TrialClickListener(this));
        ((VideoPlayer)findCachedViewById(R.id.iv_video)).setSourcePath(guideVideoPath);
        ((VideoPlayer)this.findCachedViewById(R.id.iv_video)).play();
        ((VideoPlayer)this.findCachedViewById(R.id.iv_video)).setPlayerCallBack(new VideoPlayerListener(this));
        // Vertical gradient across the height of the title text
        LinearGradient mLinearGradient = new LinearGradient(
                0,
                0,
                0,
                ((AppCompatTextView)findCachedViewById(R.id.tv_text)).getPaint().getTextSize(),
                Color.parseColor("#FFE3CC"),
                Color.parseColor("#FFC89D"),
                 Shader.TileMode.CLAMP
        );
        ((AppCompatTextView)findCachedViewById(R.id.tv_text)).getPaint().setShader(mLinearGradient);
        ((AppCompatTextView)findCachedViewById(R.id.tv_text)).invalidate();



    }

    /**
     * Persists the chosen product's subscription period, original JSON and SKU under three fixed
     * preference keys, then logs the whole detail under logTag.
     */
    public final void startPurchaseFlow(View view, @NonNull AugmentedSkuDetail skuDetails) {
        AppUtils2.putString("Sub_Select",skuDetails.getSubscriptionPeriod());
        AppUtils2.putString("currentSubOriginJson",skuDetails.getOriginalJson());
        AppUtils2.putString("sub_product_id",skuDetails.getSku());
        String tag = this.logTag;
        StringBuilder message = (new StringBuilder()).append("starting purchase flow for SkuDetail:\n ");
        Log.d(tag, message.append(skuDetails).toString());
    }

    // Looks views up in the fragment's root view once and caches them by id
    public View findCachedViewById(int id) {
        // The map is created on first lookup, so it is never null after this point.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A lookup that found nothing is cached as null, so that id is searched again on the next
        // call. For example, an id missing from the layout costs one findViewById per call.
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The player is reset before clearViewCache runs, while the cached reference to it can still
    // be reached.
    if (findCachedViewById(R.id.iv_video) != null) {
      ((VideoPlayer) findCachedViewById(R.id.iv_video)).resetPlayer();
    }
    // Dropping the cached views lets a later view hierarchy be looked up fresh instead of reusing
    // views from this one.
    clearViewCache();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (findCachedViewById(R.id.iv_video) != null) {
      ((VideoPlayer) findCachedViewById(R.id.iv_video)).resetPlayer();
    }
  }

  /**
   * Does nothing if no lookup has ever created the map.
   */
  public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
