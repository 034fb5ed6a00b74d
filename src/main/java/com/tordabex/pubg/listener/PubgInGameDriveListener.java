/*
 * Single callback receiving a nullable PubgInGameDrive result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameDrive;

public interface PubgInGameDriveListener
{
    void onPubgInGameDriver(@Nullable final PubgInGameDrive result);
}
