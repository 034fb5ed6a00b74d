/*
 * Single callback receiving a nullable PubgRadarCV result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgRadarCV;

public interface PubgRadarCVListener
{
    void onPubgRadarCVEnd(@Nullable final PubgRadarCV result);
}
