/*
 * Shows AugmentedSkuDetail entries as subscription rows built from item_inapp_sku. setItems
 * replaces the whole list and redraws it. Each holder's bind trims the title and marks the row
 * whose subscription period equals the stored "Sub_Select" string as selected. For that row it
 * records the card view in headerView, the select icon in footerView and the position in
 * selectedPosition. The SKU id picks the discount badge and price text, and each holder gets a
 * SkuClickListener when it is created.
 */
package com.valrono.assistant.adapter;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.SkuClickListener;

import com.tordabex.pubg.R;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

import util.AppUtils2;

public class SkuDetailsAdapter extends RecyclerView.Adapter<SkuDetailsAdapter.SkuDetailsViewHolder> {
    /**
     * The adapter owns this list, and setItems copies entries into it instead of keeping the
     * caller's list.
     */
    public ArrayList<AugmentedSkuDetail> items = new ArrayList<>();
    /**
     * The position of the row matched as preselected in bind, or 0 until a match or a
     * setSelectedPosition call.
     */
    public int selectedPosition;
    /**
     * The ll_card view of the row matched in bind.
     */
    public View headerView;
    /**
     * The iv_select image of the row matched in bind.
     */
    public View footerView;


    public final View getHeaderView() {
        return this.headerView;
    }

    public final void setFooterView(View view) {
        footerView = view;
    }

    public final View getFooterView() {
        return this.footerView;
    }

    public final AugmentedSkuDetail getItem(int position) {
        // An empty list yields null, which makes bind skip all its work; otherwise ArrayList.get
        // checks the range.
        return this.items.isEmpty() ? null : (AugmentedSkuDetail)this.items.get(position);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final void setHeaderView(View view) {
        this.headerView = view;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public SkuDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Objects.requireNonNull(parent, "parent");
            throw null;
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_inapp_sku, parent, false);
            Objects.requireNonNull(v, "itemView");
            return new SkuDetailsViewHolder(v);
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void onBindViewHolder(SkuDetailsViewHolder holder, int position) {
        if (holder == null) {
            Objects.requireNonNull(holder, "holder");
            throw null;
        } else {
            holder.bind(this.getItem(position));

        }
    }

    public final void setItems(List<? extends AugmentedSkuDetail> list) {
        if (list == null) {
            Objects.requireNonNull(list, "list");
            throw null;
        } else {
            // The list is fully replaced and then notifyDataSetChanged runs, so every visible row
            // is bound again.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void onSkuDetail(AugmentedSkuDetail item) {
        if (item == null) {
            Objects.requireNonNull(item, "item");
            throw null;
        }
    }

    public final class SkuDetailsViewHolder extends RecyclerView.ViewHolder {
        public final SkuDetailsAdapter adapter = SkuDetailsAdapter.this;

        public final void bind(AugmentedSkuDetail item) {
            Log.e("TAG-dev","item:: "+item);
            if (item != null) {
                View itemView = this.itemView;
                if (itemView != null) {
                    String title = item.getTitle();
                    if (title != null) {
                        String fullTitle = item.getTitle();
                        if (fullTitle != null) {
                            // The title is cut just before the first "(". For example, "Monthly
                            // plan (Assistant)" becomes "Monthly plan " with its trailing space.
                            title = title.substring(0, fullTitle.indexOf("(", 0));
                        } else {
                            Objects.requireNonNull(fullTitle);
                            throw null;
                        }
                    }

                    TextView tv_name = (AppCompatTextView) itemView.findViewById(com.valrono.assistant.R.id.tv_name);
                    Objects.requireNonNull(tv_name, "tv_name");
                    tv_name.setText(title);
                    // Only a row whose period equals the stored "Sub_Select" value is marked.
                    // Other rows are not cleared here.
                    if (item.getSubscriptionPeriod().equals(AppUtils2.getString("Sub_Select"))) {
                        RelativeLayout linearLayout  = itemView.findViewById(com.valrono.assistant.R.id.ll_card);
                        Objects.requireNonNull(linearLayout, "ll_card");
                        linearLayout.setSelected(true);
                        // Stores the matched row's views and position on the adapter. If several
                        // rows match, the last one bound wins.
                        SkuDetailsAdapter.this.setHeaderView((RelativeLayout) itemView.findViewById(com.valrono.assistant.R.id.ll_card));
                        ImageView selectView = (AppCompatImageView)itemView.findViewById(com.valrono.assistant.R.id.iv_select);
                        Objects.requireNonNull(selectView, "iv_select");
                        selectView.setSelected(true);
                        SkuDetailsAdapter.this.setFooterView((AppCompatImageView)itemView.findViewById(com.valrono.assistant.R.id.iv_select));
                        SkuDetailsAdapter.this.setSelectedPosition(this.getAdapterPosition());
                    }

                    // The SKU id picks the style. "assistant10002" shows "30% off" with the
                    // six-monthly text, "assistant10003" shows "75% off" with the yearly text, and
                    // any other id shows the icon with no badge and the monthly text.
                    if (item.getSku().equals("assistant10002")) {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(com.valrono.assistant.R.id.iv_icon);
                        Objects.requireNonNull(iconView, "iv_icon");
                        iconView.setVisibility(View.GONE);
                        AppCompatTextView coutView= itemView.findViewById(com.valrono.assistant.R.id.tv_discount);
                        Objects.requireNonNull(coutView, "tv_discount");
                        coutView.setVisibility(View.VISIBLE);
                        TextView discountView = (AppCompatTextView)itemView.findViewById(com.valrono.assistant.R.id.tv_discount);
                        Objects.requireNonNull(discountView, "tv_discount");
                        discountView.setText("30% off");
                        TextView descView = (AppCompatTextView)itemView.findViewById(com.valrono.assistant.R.id.tv_desc);
                        Objects.requireNonNull(descView, "tv_desc");
                        // The currency code and price fill the string resource in that order, and
                        // Html.fromHtml renders any markup in the formatted string.
                        String price = this.itemView.getContext().getString(R.string.subs_six_monthly_price_desc,  item.getPriceCurrencyCode(), item.getPrice());
                        descView.setText(Html.fromHtml(price));
                    } else if (item.getSku().equals("assistant10003")) {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(com.valrono.assistant.R.id.iv_icon);
                        Objects.requireNonNull(iconView, "iv_icon");
                        iconView.setVisibility(View.GONE);
                        AppCompatTextView coutView = itemView.findViewById(com.valrono.assistant.R.id.tv_discount);
                        Objects.requireNonNull(coutView, "tv_discount");
                        coutView.setVisibility(View.VISIBLE);
                        TextView discountView = (AppCompatTextView)itemView.findViewById(com.valrono.assistant.R.id.tv_discount);
                        Objects.requireNonNull(discountView, "tv_discount");
                        discountView.setText("75% off");
                        TextView descView = (AppCompatTextView)itemView.findViewById(com.valrono.assistant.R.id.tv_desc);
                        Objects.requireNonNull(descView, "tv_desc");
                        String price = this.itemView
                                .getContext()
                                .getString(R.string.subs_yearly_price_desc,
                                        new Object[]{
                                                item.getPriceCurrencyCode(),
                                                item.getPrice()});
                        descView.setText(Html.fromHtml(price));
                    } else {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(com.valrono.assistant.R.id.iv_icon);
                        Objects.requireNonNull(iconView, "iv_icon");
                        iconView.setVisibility(View.VISIBLE);
                        AppCompatTextView discountView = itemView.findViewById(com.valrono.assistant.R.id.tv_discount);
                        Objects.requireNonNull(discountView, "tv_discount");
                        discountView.setVisibility(View.GONE);
                        TextView descView = (AppCompatTextView)itemView.findViewById(com.valrono.assistant.R.id.tv_desc);
                        Objects.requireNonNull(descView, "tv_desc");
                        String price = this.itemView
                                .getContext()
                                .getString(R.string.subs_monthly_price_desc,
                                        new Object[]{
                                                item.getPriceCurrencyCode(),
                                                item.getPrice()});
                        descView.setText(Html.fromHtml(price));
                    }
                }
            }

        }

        public SkuDetailsViewHolder(View view) {
            super(view);
            // The listener is attached once per holder at creation, not on each bind, and it
            // receives this holder and its view.
            view.setOnClickListener(new SkuClickListener(this, view));
        }
    }
}
