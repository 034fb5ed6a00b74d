/*
 * Single callback receiving a nullable PubgInGameSwim result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameSwim;

public interface PubgInGameSwimListener
{
    void onPubgInGameSwim(@Nullable final PubgInGameSwim result);
}
