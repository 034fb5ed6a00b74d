/*
 * Single callback receiving a nullable PubgDownedTF result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgDownedTF;

public interface PubgDownedTFListener
{
    void onPubgDownedTFEnd(@Nullable final PubgDownedTF result);
}
