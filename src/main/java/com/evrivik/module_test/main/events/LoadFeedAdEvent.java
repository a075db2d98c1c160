/*
 * Event for feed ad results: what 2 carries the ad in arg3, and 3 means no ad.
 */
package com.evrivik.module_test.main.events;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;

public class LoadFeedAdEvent extends BaseEvent<TTFeedAd, String> {
}
