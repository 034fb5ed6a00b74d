/*
 * Single callback receiving a nullable PubgGameHall result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgGameHall;

public interface PubgGameHallListener
{
    void onPubgGameHallEnd(@Nullable final PubgGameHall result);
}
