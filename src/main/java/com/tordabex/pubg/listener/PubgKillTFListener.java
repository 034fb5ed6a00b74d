/*
 * Single callback receiving a nullable PubgKillTF result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgKillTF;

public interface PubgKillTFListener
{
    void onPubgKillTFEnd(@Nullable final PubgKillTF result);
}
