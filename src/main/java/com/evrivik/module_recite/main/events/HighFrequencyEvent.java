package com.evrivik.module_recite.main.events;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 清除所有高频记录事件
 */
public class HighFrequencyEvent extends BaseEvent<String, Object> {
}
