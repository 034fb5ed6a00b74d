/*
 * Single callback receiving a nullable PubgInGameIcon result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameIcon;

public interface PubgInGameIconListener
{
    void onPubgInGameIconEnd(@Nullable final PubgInGameIcon result);
}
