/*
 * Single callback receiving a nullable PubgGameOver result; implementations handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgGameOver;

public interface PubgGameOverListener
{
    void onPubgGameOverEnd(@Nullable final PubgGameOver result);
}
