package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * 删除错误记录
 */
public class RecordCountEvent extends BaseEvent<Integer, Boolean> {
  // data - number of deleted rows
}
