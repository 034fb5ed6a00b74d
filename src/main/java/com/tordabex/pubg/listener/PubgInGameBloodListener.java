/*
 * Single callback receiving a nullable PubgInGameBlood result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameBlood;

public interface PubgInGameBloodListener
{
    void onPubgInGameBlood(@Nullable final PubgInGameBlood result);
}
