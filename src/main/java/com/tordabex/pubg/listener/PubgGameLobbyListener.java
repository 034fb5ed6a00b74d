/*
 * Single callback receiving a nullable PubgGameLobby result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgGameLobby;

public interface PubgGameLobbyListener
{
    void onPubgGameLobby(@Nullable final PubgGameLobby result);
}
