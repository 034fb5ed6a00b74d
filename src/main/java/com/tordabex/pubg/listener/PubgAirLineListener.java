/*
 * Single callback receiving a nullable PubgAirLine result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgAirLine;

public interface PubgAirLineListener
{
    void onPubgAirLineEnd(@Nullable final PubgAirLine result);
}
