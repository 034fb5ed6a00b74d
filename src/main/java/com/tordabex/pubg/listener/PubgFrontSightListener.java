/*
 * Single callback receiving a nullable PubgFrontSight result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgFrontSight;

public interface PubgFrontSightListener
{
    void onPubgFrontSightEnd(@Nullable final PubgFrontSight result);
}
