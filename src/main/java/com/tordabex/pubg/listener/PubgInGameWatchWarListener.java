/*
 * Single callback receiving a nullable PubgInGameWatchWar result; implementations must handle
 * null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameWatchWar;

public interface PubgInGameWatchWarListener
{
    void onPubgInGameWatchWar(@Nullable final PubgInGameWatchWar result);
}
