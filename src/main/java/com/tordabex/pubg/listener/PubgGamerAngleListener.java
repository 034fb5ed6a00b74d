/*
 * Single callback receiving a nullable PubgGamerAngleCV result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgGamerAngleCV;

public interface PubgGamerAngleListener
{
    void onPubgGamerAngleCVEnd(@Nullable final PubgGamerAngleCV result);
}
