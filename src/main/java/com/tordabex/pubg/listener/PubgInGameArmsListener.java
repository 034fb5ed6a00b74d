/*
 * Single callback receiving a nullable PubgInGameArms result; implementations must handle null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgInGameArms;

public interface PubgInGameArmsListener {

    void onPubgInGameArms(@Nullable final PubgInGameArms result);

}
