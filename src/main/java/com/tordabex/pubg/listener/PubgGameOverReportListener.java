/*
 * Single callback receiving a nullable PubgGameOverReport result; implementations must handle
 * null.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgGameOverReport;

public interface PubgGameOverReportListener
{
    void onPubgGameOverReport(@Nullable final PubgGameOverReport result);
}
