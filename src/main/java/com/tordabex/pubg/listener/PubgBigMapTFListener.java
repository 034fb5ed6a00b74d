/*
 * Single callback receiving a nullable PubgBigMapTF result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgBigMapTF;

public interface PubgBigMapTFListener
{
    void onPubgBigMapTFEnd(@Nullable final PubgBigMapTF result);
}
