package com.evrivik.module_recite.main.events;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 清除所有复习记录事件
 */
public class ReciteRecordEvent  extends BaseEvent<String,Object> {
}
