package com.evrivik.module_recite.main.events;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 清除所有生词记录事件
 */
public  class StrangeRecordEvent extends BaseEvent<String,Object> {
}
