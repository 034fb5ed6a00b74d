package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgSmallMapCV;

public interface PubgSmallMapListener
{
    /**
     * Single callback receiving a nullable PubgSmallMapCV result; implementations must handle
     * null.
     */
    void onPubgSmallMapEnd(@Nullable final PubgSmallMapCV result);
}
