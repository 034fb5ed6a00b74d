package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgSmallMap;

public interface PubgSmallMapTemplateListener
{
    /**
     * Single callback receiving a nullable PubgSmallMap result; implementations must handle null.
     */
    void onPubgHasSmallMapEnd(@Nullable final PubgSmallMap result);
}
