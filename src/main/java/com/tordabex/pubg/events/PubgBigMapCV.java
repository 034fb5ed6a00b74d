/*
 * Adds nothing to PubgBigMap, so its type is the only thing that sets it apart.
 */
package com.tordabex.pubg.events;

public class PubgBigMapCV extends PubgBigMap {
}
