package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;

/**
 * 错误记录
 */
public class IncorrectRecordEvent extends BaseEvent<IncorrectRecordEntity, Boolean> {
}
