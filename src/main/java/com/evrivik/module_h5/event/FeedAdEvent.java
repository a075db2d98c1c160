package com.evrivik.module_h5.event;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 说明：信息流广告加载结果事件
 *
 */
public class FeedAdEvent extends BaseEvent<TTFeedAd, Object> {

}
