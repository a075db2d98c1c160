package com.evrivik.module_recite.main.events;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 信息流广告加载事件
 */
public class FeedAdEvent  extends BaseEvent<TTFeedAd,Object> {
}
