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
import com.valrono.assistant.R$id;

import e.d.b.f_2;

import java.util.ArrayList;
import java.util.List;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

import util.AppUtils;

public class SkuDetailsAdapter extends RecyclerView.Adapter<SkuDetailsAdapter.SkuDetailsViewHolder> {
    public ArrayList<AugmentedSkuDetail> items = new ArrayList<>();
    public int selectedPosition;
    public View headerView;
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
            f_2.a("parent");
            throw null;
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_inapp_sku, parent, false);
            f_2.a(v, "itemView");
            return new SkuDetailsViewHolder(v);
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void onBindViewHolder(SkuDetailsViewHolder holder, int position) {
        if (holder == null) {
            f_2.a("holder");
            throw null;
        } else {
            holder.bind(this.getItem(position));

        }
    }

    public final void setItems(List<? extends AugmentedSkuDetail> list) {
        if (list == null) {
            f_2.a("list");
            throw null;
        } else {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void onSkuDetail(AugmentedSkuDetail item) {
        if (item == null) {
            f_2.a("item");
            throw null;
        }
    }

    public final class SkuDetailsViewHolder extends RecyclerView.ViewHolder {
        public final void bind(AugmentedSkuDetail item) {
            Log.e("TAG-dev","item:: "+item);
            if (item != null) {
                View itemView = this.itemView;
                if (itemView != null) {
                    String title = item.getTitle();
                    if (title != null) {
                        String fullTitle = item.getTitle();
                        if (fullTitle != null) {
                            title = title.substring(0, fullTitle.indexOf("(", 0));
                        } else {
                            f_2.b();
                            throw null;
                        }
                    }

                    TextView tv_name = (AppCompatTextView) itemView.findViewById(R$id.tv_name);
                    f_2.a(tv_name, "tv_name");
                    tv_name.setText(title);
                    if (item.getSubscriptionPeriod().equals(AppUtils.getStringPref("Sub_Select"))) {
                        RelativeLayout linearLayout  = (RelativeLayout) itemView.findViewById(R$id.ll_card);
                        f_2.a(linearLayout, "ll_card");
                        linearLayout.setSelected(true);
                        SkuDetailsAdapter.this.setHeaderView((View)((RelativeLayout) itemView.findViewById(R$id.ll_card)));
                        ImageView selectView = (AppCompatImageView)itemView.findViewById(R$id.iv_select);
                        f_2.a(selectView, "iv_select");
                        selectView.setSelected(true);
                        SkuDetailsAdapter.this.setFooterView((View)((AppCompatImageView)itemView.findViewById(R$id.iv_select)));
                        SkuDetailsAdapter.this.setSelectedPosition(this.getAdapterPosition());
                    }

                    if (item.getSku().equals("assistant10002")) {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(R$id.iv_icon);
                        f_2.a(iconView, "iv_icon");
                        iconView.setVisibility(View.GONE);
                        AppCompatTextView coutView= (AppCompatTextView)itemView.findViewById(R$id.tv_discount);
                        f_2.a(coutView, "tv_discount");
                        coutView.setVisibility(View.VISIBLE);
                        TextView discountView = (AppCompatTextView)itemView.findViewById(R$id.tv_discount);
                        f_2.a(discountView, "tv_discount");
                        discountView.setText((CharSequence)"30% off");
                        TextView descView = (AppCompatTextView)itemView.findViewById(R$id.tv_desc);
                        f_2.a(descView, "tv_desc");
                        String price = this.itemView.getContext().getString(R.string.subs_six_monthly_price_desc,  item.getPriceCurrencyCode(), item.getPrice());
                        descView.setText((CharSequence)Html.fromHtml(price));
                    } else if (item.getSku().equals("assistant10003")) {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(R$id.iv_icon);
                        f_2.a(iconView, "iv_icon");
                        iconView.setVisibility(View.GONE);
                        AppCompatTextView coutView = (AppCompatTextView)itemView.findViewById(R$id.tv_discount);
                        f_2.a(coutView, "tv_discount");
                        coutView.setVisibility(View.VISIBLE);
                        TextView discountView = (AppCompatTextView)itemView.findViewById(R$id.tv_discount);
                        f_2.a(discountView, "tv_discount");
                        discountView.setText((CharSequence)"75% off");
                        TextView descView = (AppCompatTextView)itemView.findViewById(R$id.tv_desc);
                        f_2.a(descView, "tv_desc");
                        String price = this.itemView
                                .getContext()
                                .getString(R.string.subs_yearly_price_desc,
                                        new Object[]{
                                                item.getPriceCurrencyCode(),
                                                item.getPrice()});
                        descView.setText((CharSequence)Html.fromHtml(price));
                    } else {
                        ImageView iconView = (AppCompatImageView)itemView.findViewById(R$id.iv_icon);
                        f_2.a(iconView, "iv_icon");
                        iconView.setVisibility(View.VISIBLE);
                        AppCompatTextView discountView = (AppCompatTextView)itemView.findViewById(R$id.tv_discount);
                        f_2.a(discountView, "tv_discount");
                        discountView.setVisibility(View.GONE);
                        TextView descView = (AppCompatTextView)itemView.findViewById(R$id.tv_desc);
                        f_2.a(descView, "tv_desc");
                        String price = this.itemView
                                .getContext()
                                .getString(R.string.subs_monthly_price_desc,
                                        new Object[]{
                                                item.getPriceCurrencyCode(),
                                                item.getPrice()});
                        descView.setText((CharSequence)Html.fromHtml(price));
                    }
                }
            }

        }

        public SkuDetailsViewHolder(View view) {
            super(view);
            view.setOnClickListener(new SkuClickListener(this, view));
        }
    }
}
