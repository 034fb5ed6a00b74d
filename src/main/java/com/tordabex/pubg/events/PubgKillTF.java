package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

/**
 * 击杀数识别结果; callers read only the scene identity and the timing.
 */
public class PubgKillTF extends BaseTaskEvent {
}
