/*
 * Single callback receiving a nullable PubgKillCV result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgKillCV;

public interface PubgKillCVListener
{
    void onPubgKillCVEnd(@Nullable final PubgKillCV result);
}
