/*
 * Single callback receiving a nullable PubgBigMapCV; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgBigMapCV;

public interface PubgBigMapCVListener
{
    void onPubgBigMapCVEnd(@Nullable final PubgBigMapCV cv);
}
