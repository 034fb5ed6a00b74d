/*
 * Single callback receiving a nullable PubgDownedFlagTF result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgDownedFlagTF;

public interface PubgDownedFlagTFListener
{
    void onPubgDownedFlagTFEnd(@Nullable final PubgDownedFlagTF result);
}
