/*
 * Binds a list of CardEntity objects to a RecyclerView. View type 2 gets an image card and every
 * other type gets a video card. Image cards load their icon and cover with Glide and set title and
 * description. The first video card bound supplies the single VideoPlayer that the adapter keeps,
 * starts with that card's video and gives a CardPlayerListener. Every video card is then styled by
 * BillingManager's subscription state (1, 2 or 3 unlock it, anything else locks it) and gets a
 * CardClickListener holding the card and its position.
 */
package com.valrono.assistant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.CardClickListener;
import app.assistant.CardPlayerListener;
import app.billing3.BillingManager;

import com.bumptech.glide.Glide;
import com.tordabex.pubg.R;
import com.valrono.assistant.entity.CardEntity;

import java.util.List;

import pubg.assistant.common.view.video.VideoPlayer;

public class AssistantCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the activity passed to the constructor, and Glide loads and color lookups use it.
     */
    public Context context;
    /**
     * The list is held by reference, not copied, and a null list shows as zero rows.
     */
    public List<CardEntity> cards;
    public ItemClickListener itemClickListener;
    public boolean autoPlay;
    /**
     * The player from the first video card bound, kept so other code can reach it through
     * getVideoPlayer.
     */
    public VideoPlayer videoPlayer;

    public VideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public int getItemCount() {
        return this.cards == null ? 0 : this.cards.size();
    }

    public long getItemId(int position) {
        // The row id is the card's own id, or 0 when no list is set.
        return this.cards == null ? 0L : this.cards.get(position).getId();
    }

    public int getItemViewType(int position) {
        // A card's type becomes its view type, so it reaches onCreateViewHolder as viewType.
        return this.cards.get(position).getType();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders receive a null listener; click handling is attached in onBindViewHolder instead.
        CardClickListener unnamedClass = null;
        // Only type 2 picks the image layout. For example, types 1 and 3 both produce a video
        // holder.
        if (viewType == 2) {
            View imageView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_assistant_image, parent, false);
            return new ImageViewHolder(imageView, unnamedClass);
        }
        View videoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assistant_video, parent, false);

        return new VideoViewHolder(videoView, unnamedClass);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CardEntity card = this.cards.get(position);
        if (viewHolder instanceof ImageViewHolder) {
            Glide.with(this.context).load(card.getIcon()).centerCrop()
                    .into(ImageViewHolder.getIconImage((ImageViewHolder) viewHolder));
            Glide.with(this.context).load(card.getImages()).centerCrop()
                    .into(ImageViewHolder.getCoverImage((ImageViewHolder) viewHolder));
            ImageViewHolder.getTitleView((ImageViewHolder) viewHolder).setText(card.getName());
            ImageViewHolder.getDescView((ImageViewHolder) viewHolder).setText(card.getDesc());
        } else if (viewHolder instanceof VideoViewHolder) {
            Glide.with(this.context).load(card.getIcon()).centerCrop()
                    .into(VideoViewHolder.getIconImage((VideoViewHolder) viewHolder));
            VideoPlayer temp = VideoViewHolder.getVideoView((VideoViewHolder) viewHolder);
            // The player is assigned once. Later video binds keep the player already chosen, so
            // only the first bound card's video is loaded and started.
            if (this.videoPlayer == null) {
                this.videoPlayer = temp;
                this.videoPlayer.setSourcePath(card.getVideo());
                this.videoPlayer.play();
                // The player callback is set after play() is called and receives this adapter.
                this.videoPlayer.setPlayerCallBack(new CardPlayerListener(this));
            }
            VideoViewHolder.getTitleView((VideoViewHolder) viewHolder).setText(card.getName());
            VideoViewHolder.getDescView((VideoViewHolder) viewHolder).setText(card.getDesc());
            // In state 1 the card is shown unlocked. The button reads card_button_yes, the price
            // shows getSubSelect(), the lock is hidden, the tag is shown and the background is
            // card_bg.
            if (BillingManager.getInstance().getSubState() == 1) {
                RelativeLayout cardLayout1 = VideoViewHolder
                        .getCardLayout((VideoViewHolder) viewHolder);
                cardLayout1.setVisibility(View.VISIBLE);
                VideoViewHolder.getButtonText((VideoViewHolder) viewHolder)
                        .setText(R.string.card_button_yes);
                VideoViewHolder.getPriceText((VideoViewHolder) viewHolder).setVisibility(View.VISIBLE);
                VideoViewHolder.getIconImage((VideoViewHolder) viewHolder)
                        .setImageResource(R.drawable.iv_icon);
                VideoViewHolder.getPriceText((VideoViewHolder) viewHolder)
                        .setText(BillingManager.getInstance().getSubSelect());
                VideoViewHolder.getTitleView((VideoViewHolder) viewHolder)
                        .setTextColor(ContextCompat.getColor(this.context, R.color.holo_black_light));
                VideoViewHolder.getLockImage((VideoViewHolder) viewHolder).setVisibility(View.GONE);
                VideoViewHolder.getTagImage((VideoViewHolder) viewHolder).setVisibility(View.VISIBLE);
                RelativeLayout buttonLayout = VideoViewHolder
                        .getButtonLayout((VideoViewHolder) viewHolder);
                buttonLayout.setBackgroundResource(R.drawable.card_bg);
            } else if (BillingManager.getInstance().getSubState() == 2
                    || BillingManager.getInstance().getSubState() == 3) {
                RelativeLayout cardLayout2 = VideoViewHolder
                        .getCardLayout((VideoViewHolder) viewHolder);
                cardLayout2.setVisibility(View.VISIBLE);
                VideoViewHolder.getButtonText((VideoViewHolder) viewHolder)
                        .setText(R.string.card_button_no);
                VideoViewHolder.getIconImage((VideoViewHolder) viewHolder)
                        .setImageResource(R.drawable.iv_icon);
                VideoViewHolder.getPriceText((VideoViewHolder) viewHolder).setVisibility(View.VISIBLE);
                VideoViewHolder.getPriceText((VideoViewHolder) viewHolder)
                        .setText(BillingManager.getInstance().getSubSelect());
                VideoViewHolder.getTitleView((VideoViewHolder) viewHolder)
                        .setTextColor(ContextCompat.getColor(this.context, R.color.holo_black_light));
                VideoViewHolder.getLockImage((VideoViewHolder) viewHolder).setVisibility(View.GONE);
                VideoViewHolder.getTagImage((VideoViewHolder) viewHolder).setVisibility(View.VISIBLE);
                RelativeLayout buttonLayout = VideoViewHolder
                        .getButtonLayout((VideoViewHolder) viewHolder);
                buttonLayout.setBackgroundResource(R.drawable.card_bg);
            } else {
                RelativeLayout cardLayout3 = VideoViewHolder
                        .getCardLayout((VideoViewHolder) viewHolder);
                cardLayout3.setVisibility(View.GONE);
                // Each branch sets visibility for the card layout, price, lock and tag explicitly,
                // so a recycled holder does not keep another state's look.
                VideoViewHolder.getPriceText((VideoViewHolder) viewHolder).setVisibility(View.GONE);
                VideoViewHolder.getIconImage((VideoViewHolder) viewHolder)
                        .setImageResource(R.drawable.iv_locked);
                // This branch sets the title color from a literal ARGB int, while the other
                // branches use a color resource.
                VideoViewHolder.getTitleView((VideoViewHolder) viewHolder).setTextColor(0xFFFF3B00);
                VideoViewHolder.getLockImage((VideoViewHolder) viewHolder).setVisibility(View.VISIBLE);
                VideoViewHolder.getTagImage((VideoViewHolder) viewHolder).setVisibility(View.GONE);
                RelativeLayout buttonLayout = VideoViewHolder
                        .getButtonLayout((VideoViewHolder) viewHolder);
                buttonLayout.setBackgroundResource(R.drawable.card_bg01);
            }

            // A new listener is built on every bind so that it carries the current card and
            // position.
            VideoViewHolder.getCardLayout((VideoViewHolder) viewHolder)
                    .setOnClickListener(new CardClickListener(this, card, position));
        }
    }

    public AssistantCardAdapter(Activity activity, List<CardEntity> card) {
        new MediatorLiveData<>();
        this.autoPlay = true;
        this.context = activity;
        this.cards = card;
    }

    /**
     * Caches the four views of the image layout, and its static getters let the adapter read them.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public ImageView coverImage;
        public TextView titleView;
        public TextView descView;

        public static ImageView getIconImage(ImageViewHolder holder) {
            return holder.iconImage;
        }

        public static ImageView getCoverImage(ImageViewHolder holder) {
            return holder.coverImage;
        }

        public static TextView getTitleView(ImageViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescView(ImageViewHolder holder) {
            return holder.descView;
        }

        public ImageViewHolder(View itemView, CardClickListener listener) {
            super(itemView);
            this.iconImage = itemView.findViewById(R.id.iv_icon);
            this.coverImage = itemView.findViewById(R.id.iv_image);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Caches the video layout's views, including the lock, tag, price and button views that change
     * with subscription state.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView lockImage;
        public ImageView tagImage;
        public ImageView iconImage;
        public VideoPlayer videoView;
        public TextView titleView;
        public TextView descView;
        public RelativeLayout cardLayout;
        public TextView buttonText;
        public TextView priceText;
        public RelativeLayout buttonLayout;

        public static RelativeLayout getCardLayout(VideoViewHolder holder) {
            return holder.cardLayout;
        }

        public static TextView getButtonText(VideoViewHolder holder) {
            return holder.buttonText;
        }

        public static TextView getPriceText(VideoViewHolder holder) {
            return holder.priceText;
        }

        public static ImageView getLockImage(VideoViewHolder holder) {
            return holder.lockImage;
        }

        public static ImageView getTagImage(VideoViewHolder holder) {
            return holder.tagImage;
        }

        public static RelativeLayout getButtonLayout(VideoViewHolder holder) {
            return holder.buttonLayout;
        }

        public static ImageView getIconImage(VideoViewHolder holder) {
            return holder.iconImage;
        }

        public static VideoPlayer getVideoView(VideoViewHolder holder) {
            return holder.videoView;
        }

        public static TextView getTitleView(VideoViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescView(VideoViewHolder holder) {
            return holder.descView;
        }

        public VideoViewHolder(View itemView, CardClickListener listener) {
            super(itemView);
            this.lockImage = itemView.findViewById(R.id.iv_lock);
            this.tagImage = itemView.findViewById(R.id.iv_tag);
            this.iconImage = itemView.findViewById(R.id.iv_icon);
            // In the video layout the iv_image id is a VideoPlayer, which is why it is cast here.
            this.videoView = (VideoPlayer) itemView.findViewById(R.id.iv_image);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_desc);
            this.cardLayout = itemView.findViewById(R.id.card_layout);
            this.buttonText = itemView.findViewById(R.id.button_text);
            this.priceText = itemView.findViewById(R.id.price_text);
            this.buttonLayout = itemView.findViewById(R.id.button_layout);
        }
    }

    /**
     * Callback for a tapped card, registered through setItemClickListener.
     */
    public interface ItemClickListener {
        void onItemClick(CardEntity card, int position);
    }
}
