/*
 * Single callback receiving a nullable PubgDownedCV result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgDownedCV;

public interface PubgDownedCVListener
{
    void onPubgDownedCVEnd(@Nullable final PubgDownedCV result);
}
