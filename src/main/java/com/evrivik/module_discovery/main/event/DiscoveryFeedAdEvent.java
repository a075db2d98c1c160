/*
 * Event posted through EventBus that carries a loaded TTFeedAd in arg3.
 */
package com.evrivik.module_discovery.main.event;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;

public class DiscoveryFeedAdEvent extends BaseEvent<TTFeedAd, Object> {
}
