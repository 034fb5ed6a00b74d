/*
 * Handles taps on a SKU row in the subscription list. When the tapped row is not the adapter's
 * selected position, it marks the row's card and check icon as selected and clears the previously
 * stored card and icon views. It then records the new views and position in the adapter. Whether
 * or not the selection changed, the SKU item is then passed to the adapter's onSkuDetail.
 */
package app.assistant;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.valrono.assistant.R;
import com.valrono.assistant.adapter.SkuDetailsAdapter;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public final class SkuClickListener implements View.OnClickListener {
    public final SkuDetailsAdapter.SkuDetailsViewHolder holder;
    public final View view;

    public SkuClickListener(SkuDetailsAdapter.SkuDetailsViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }
    @Override
    public final void onClick(View it) {
        AugmentedSkuDetail item = holder.adapter.getItem(holder.getAdapterPosition());
        // A null item ends the tap without touching selection or notifying the adapter.
        if (item != null) {
            Log.e("TAG-xiaolin", "lastPosition: " + this.holder.adapter.getSelectedPosition()+ "adapter:"+ this.holder.getAdapterPosition());
            // Tapping the row that is already selected skips the view updates but still forwards
            // the item below.
            if (this.holder.adapter.getSelectedPosition() != this.holder.getAdapterPosition()) {
                RelativeLayout llCard = this.view.findViewById(R.id.ll_card);
                llCard.setSelected(true);
                View headerView = this.holder.adapter.getHeaderView();
                // The previous card is deselected only when it is a different view, because a
                // recycled row can hand back the same view, which must stay selected.
                if (headerView != null && headerView != llCard) {
                    headerView.setSelected(false);
                }
                // The adapter's header and footer view slots hold the last selected card and icon,
                // which are read back on the next tap to deselect them.
                this.holder.adapter.setHeaderView((RelativeLayout)this.view.findViewById(R.id.ll_card));
                AppCompatImageView ivSelect = view.findViewById(R.id.iv_select);
                ivSelect.setSelected(true);
                View footerView = this.holder.adapter.getFooterView();
                if (footerView != null && footerView != ivSelect) {
                    footerView.setSelected(false);
                }
                this.holder.adapter.setFooterView((AppCompatImageView)view.findViewById(R.id.iv_select));
                // The stored position is what the next tap compares against to decide whether
                // selection changes.
                this.holder.adapter.setSelectedPosition(holder.getAdapterPosition());
            }
            this.holder.adapter.onSkuDetail(item);
        }
    }
}
