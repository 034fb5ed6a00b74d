/*
 * Single callback receiving a nullable PubgRadarTF result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgRadarTF;

public interface PubgRadarTFListener
{
    void onPubgRadarTFEnd(@Nullable final PubgRadarTF result);
}
