/*
 * Single callback receiving a nullable PubgBigMapZoomPoint; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgBigMapZoomPoint;

public interface PubgBigMapZoomPointListener
{
    void onPubgBigMapZoomPoint(@Nullable final PubgBigMapZoomPoint point);
}
